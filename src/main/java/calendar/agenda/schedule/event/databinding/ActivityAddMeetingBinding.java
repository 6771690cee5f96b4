/*
 * Holds typed references to the views of the activity_add_meeting layout, with one public final
 * field per view that has an id. A subclass builds it through the protected constructor, passing
 * the views in their declared order. The static inflate and bind methods create instances by
 * delegating to ViewDataBinding with R.layout.activity_add_meeting. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads. As a result, every path ends in inflateInternal or in the superclass bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Callers never construct this class directly; they get an instance from inflate or bind, typed as
 * this class.
 */
public abstract class ActivityAddMeetingBinding extends ViewDataBinding {

      /**
       * Each field refers to one view of the inflated layout and never changes after construction.
       * The types are exact: closeMeeting is a ShapeableImageView, and location is a TextView
       * here, unlike the EditText of the same name in ActivityAddEventBinding.
       */
      public final TextView addPeopeleName;

      public final ImageView addPeople;

      public final LinearLayout addPeopleLayout;

      public final EditText addTitle;

      public final LinearLayout availabilityLayout;

      public final LinearLayout bottomLayout;

      public final ImageView clearLocation;

      public final ShapeableImageView closeMeeting;

      public final LinearLayout createEventLayout;

      public final ImageView durationIcon;

      public final EditText edtNotes;

      public final ImageView ivCloseNoty;

      public final ImageView ivNotes;

      public final TextView location;

      public final ImageView locationIcon;

      public final LinearLayout locationLayout;

      public final TextView locationTag;

      public final ImageView loginIcon;

      public final TextView loginMail;

      public final LinearLayout loginMailLayout;

      public final TextView meetingAvailability;

      public final LinearLayout meetingAvailabilityLayout;

      public final TextView meetingDuration;

      public final LinearLayout meetingDurationLayout;

      public final LinearLayout middleLayout;

      public final TextView moreOptions;

      public final LinearLayout noteayout;

      public final TextView notification;

      public final ImageView notificationIcon;

      public final LinearLayout notificationLayout;

      public final RelativeLayout relativeToolBar;

      public final TextView saveEvent;

  /**
   * The view arguments are positional, and many share a type, such as the LinearLayout and
   * TextView ones. Passing them out of order compiles but binds the wrong views.
   */
  protected ActivityAddMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPeopeleName, ImageView addPeople, LinearLayout addPeopleLayout,
      EditText addTitle, LinearLayout availabilityLayout, LinearLayout bottomLayout,
      ImageView clearLocation, ShapeableImageView closeMeeting, LinearLayout createEventLayout,
      ImageView durationIcon, EditText edtNotes, ImageView ivCloseNoty, ImageView ivNotes,
      TextView location, ImageView locationIcon, LinearLayout locationLayout,
      TextView locationTag, ImageView loginIcon, TextView loginMail, LinearLayout loginMailLayout,
      TextView meetingAvailability, LinearLayout meetingAvailabilityLayout,
      TextView meetingDuration, LinearLayout meetingDurationLayout, LinearLayout middleLayout,
      TextView moreOptions, LinearLayout noteayout, TextView notification,
      ImageView notificationIcon, LinearLayout notificationLayout, RelativeLayout relativeToolBar,
      TextView saveEvent) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPeopeleName = addPeopeleName;
    this.addPeople = addPeople;
    this.addPeopleLayout = addPeopleLayout;
    this.addTitle = addTitle;
    this.availabilityLayout = availabilityLayout;
    this.bottomLayout = bottomLayout;
    this.clearLocation = clearLocation;
    this.closeMeeting = closeMeeting;
    this.createEventLayout = createEventLayout;
    this.durationIcon = durationIcon;
    this.edtNotes = edtNotes;
    this.ivCloseNoty = ivCloseNoty;
    this.ivNotes = ivNotes;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.locationTag = locationTag;
    this.loginIcon = loginIcon;
    this.loginMail = loginMail;
    this.loginMailLayout = loginMailLayout;
    this.meetingAvailability = meetingAvailability;
    this.meetingAvailabilityLayout = meetingAvailabilityLayout;
    this.meetingDuration = meetingDuration;
    this.meetingDurationLayout = meetingDurationLayout;
    this.middleLayout = middleLayout;
    this.moreOptions = moreOptions;
    this.noteayout = noteayout;
    this.notification = notification;
    this.notificationIcon = notificationIcon;
    this.notificationLayout = notificationLayout;
    this.relativeToolBar = relativeToolBar;
    this.saveEvent = saveEvent;
  }

  @NonNull
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, then forwards to the overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding for its top view.
    // When attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<ActivityAddMeetingBinding>inflateInternal(inflater, R.layout.activity_add_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attach set to false, so the tree comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityAddMeetingBinding>inflateInternal(inflater, R.layout.activity_add_meeting, null, false, component);
  }

  public static ActivityAddMeetingBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_add_meeting, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns. The layout id tells
    // it which binding class to produce.
    return (ActivityAddMeetingBinding)bind(component, view, R.layout.activity_add_meeting);
  }
}
