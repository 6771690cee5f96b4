/*
 * Declares the typed view handles for the activity_event_details screen and the static ways to
 * obtain them. The inflate overloads build the view tree from R.layout.activity_event_details and
 * return the binding a concrete subclass fills in, while bind wraps a tree that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component, so every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * Subclasses look the views up and pass them into the protected constructor, which only stores
 * them.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_event_details layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityEventDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView EventTitleIcon;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final LinearLayout alertEventLayout;

  @NonNull
  public final TextView eventAlert;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventNotes;

  @NonNull
  public final TextView eventRepeat;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final LinearLayout googleMeetLayout;

  @NonNull
  public final LinearLayout googleMeetPhoneLayout;

  @NonNull
  public final TextView guestCount;

  @NonNull
  public final ImageView holidayIcon;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationTag;

  @NonNull
  public final LinearLayout loutDetails;

  @NonNull
  public final LinearLayout loutLstHoliday;

  @NonNull
  public final ImageView mapPreview;

  @NonNull
  public final TextView meetUrl;

  @NonNull
  public final TextView morePhoneNumber;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final ImageView peopleIcon;

  @NonNull
  public final LinearLayout peopleListLayout;

  @NonNull
  public final LinearLayout peopleListView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RelativeLayout relativeBanner;

  @NonNull
  public final LinearLayout repeatEventLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAllDay;

  /**
   * Arguments arrive in a fixed order that subclasses must match exactly. _localFieldCount tells
   * the superclass how many observable fields it tracks, and each view argument is stored as
   * given.
   */
  protected ActivityEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView EventTitleIcon,
      ImageView actionDelete,
      ImageView actionEdit,
      View adBoarder,
      View adBoarder1,
      LinearLayout alertEventLayout,
      TextView eventAlert,
      TextView eventName,
      TextView eventNotes,
      TextView eventRepeat,
      TextView eventTime,
      FrameLayout frameBannerContainer,
      LinearLayout googleMeetLayout,
      LinearLayout googleMeetPhoneLayout,
      TextView guestCount,
      ImageView holidayIcon,
      ImageView icBack,
      ImageView ivLocation,
      ImageView ivNotes,
      ImageView ivNotification,
      ImageView ivRepeat,
      TextView location,
      LinearLayout locationLayout,
      TextView locationTag,
      LinearLayout loutDetails,
      LinearLayout loutLstHoliday,
      ImageView mapPreview,
      TextView meetUrl,
      TextView morePhoneNumber,
      LinearLayout notesLayout,
      ImageView peopleIcon,
      LinearLayout peopleListLayout,
      LinearLayout peopleListView,
      TextView phoneNumber,
      RelativeLayout relativeBanner,
      LinearLayout repeatEventLayout,
      TextView toolbarTitle,
      TextView txtAllDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EventTitleIcon = EventTitleIcon;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.alertEventLayout = alertEventLayout;
    this.eventAlert = eventAlert;
    this.eventName = eventName;
    this.eventNotes = eventNotes;
    this.eventRepeat = eventRepeat;
    this.eventTime = eventTime;
    this.frameBannerContainer = frameBannerContainer;
    this.googleMeetLayout = googleMeetLayout;
    this.googleMeetPhoneLayout = googleMeetPhoneLayout;
    this.guestCount = guestCount;
    this.holidayIcon = holidayIcon;
    this.icBack = icBack;
    this.ivLocation = ivLocation;
    this.ivNotes = ivNotes;
    this.ivNotification = ivNotification;
    this.ivRepeat = ivRepeat;
    this.location = location;
    this.locationLayout = locationLayout;
    this.locationTag = locationTag;
    this.loutDetails = loutDetails;
    this.loutLstHoliday = loutLstHoliday;
    this.mapPreview = mapPreview;
    this.meetUrl = meetUrl;
    this.morePhoneNumber = morePhoneNumber;
    this.notesLayout = notesLayout;
    this.peopleIcon = peopleIcon;
    this.peopleListLayout = peopleListLayout;
    this.peopleListView = peopleListView;
    this.phoneNumber = phoneNumber;
    this.relativeBanner = relativeBanner;
    this.repeatEventLayout = repeatEventLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtAllDay = txtAllDay;
  }

  /**
   * Inflates into a parent using whatever component DataBindingUtil holds as its default. With
   * attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and returns the result as
    // this type. The component is typed Object here and is cast to a DataBindingComponent before
    // use.
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(inflater, R.layout.activity_event_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere; the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot give the same parent-less inflation as the overload
    // above.
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(inflater, R.layout.activity_event_details, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_event_details, for example one set
   * through setContentView, using the default component.
   */
  public static ActivityEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_event_details tree, since the binding is looked up
    // by this layout id and then cast to this type.
    return (ActivityEventDetailsBinding)bind(component, view, R.layout.activity_event_details);
  }
}
