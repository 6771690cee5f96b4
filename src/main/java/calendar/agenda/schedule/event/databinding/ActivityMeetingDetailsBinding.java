/*
 * Declares the views of the meeting details layout as public final fields, plus the static
 * factories that inflate or bind that layout into this binding type. Each factory without a
 * component calls its overload with DataBindingUtil's default component. Those overloads pass
 * R.layout.activity_meeting_details to ViewDataBinding's inflateInternal or bind, which creates
 * the concrete binding, and that binding calls this constructor with the views it found. The
 * fields are set once there and are final, so the views cannot be replaced after the binding is
 * made.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityMeetingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout AdContainer;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout availabilityLayout;

  @NonNull
  public final ImageView googleMeetIcon;

  @NonNull
  public final LinearLayout googleMeetLayout;

  @NonNull
  public final LinearLayout googleMeetPhoneLayout;

  @NonNull
  public final TextView googleMeetTitle;

  @NonNull
  public final TextView guestCount;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationTag;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final TextView loginMail;

  @NonNull
  public final LinearLayout loginMailLayout;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final ShapeableImageView mapPreview;

  @NonNull
  public final TextView meetUrl;

  @NonNull
  public final TextView meetingAlert;

  @NonNull
  public final TextView meetingName;

  @NonNull
  public final TextView meetingNotes;

  @NonNull
  public final ImageView meetingTitleIcon;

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
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final LinearLayout repeatMeetingLayout;

  @NonNull
  public final ImageView sendEmail;

  @NonNull
  public final ImageView setRemindarLayout;

  @NonNull
  public final ImageView shareGoogleMeetUrl;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes 41 views after the component, root and local field count, in the same order as the
   * fields above. The names are ordered by character code, so AdContainer comes before
   * actionDelete, and mScrollView comes before mapPreview because a capital S sorts below a
   * lowercase a. Many parameters are ImageView, TextView or LinearLayout, so a call with two of
   * them swapped still compiles but puts views in the wrong fields.
   */
  protected ActivityMeetingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout AdContainer, ImageView actionDelete, ImageView actionEdit,
      FrameLayout adLayout, LinearLayout availabilityLayout, ImageView googleMeetIcon,
      LinearLayout googleMeetLayout, LinearLayout googleMeetPhoneLayout, TextView googleMeetTitle,
      TextView guestCount, ImageView icBack, ImageView ivLocation, ImageView ivNotes,
      ImageView ivNotification, TextView location, LinearLayout locationLayout,
      TextView locationTag, ImageView loginIcon, TextView loginMail,
      LinearLayout loginMailLayout, ScrollView mScrollView, ShapeableImageView mapPreview,
      TextView meetUrl, TextView meetingAlert, TextView meetingName, TextView meetingNotes,
      ImageView meetingTitleIcon, TextView morePhoneNumber, LinearLayout notesLayout,
      ImageView peopleIcon, LinearLayout peopleListLayout, LinearLayout peopleListView,
      ImageView phoneIcon, TextView phoneNumber, TextView phoneTitle,
      LinearLayout repeatMeetingLayout, ImageView sendEmail, ImageView setRemindarLayout,
      ImageView shareGoogleMeetUrl, LinearLayout toolbarLayout, TextView toolbarTitle) {
    // The parent keeps the component and root; the local field count is the number of observable
    // fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.AdContainer = AdContainer;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.adLayout = adLayout;
    this.availabilityLayout = availabilityLayout;
    this.googleMeetIcon = googleMeetIcon;
    this.googleMeetLayout = googleMeetLayout;
    this.googleMeetPhoneLayout = googleMeetPhoneLayout;
    this.googleMeetTitle = googleMeetTitle;
    this.guestCount = guestCount;
    this.icBack = icBack;
    this.ivLocation = ivLocation;
    this.ivNotes = ivNotes;
    this.ivNotification = ivNotification;
    this.location = location;
    this.locationLayout = locationLayout;
    this.locationTag = locationTag;
    this.loginIcon = loginIcon;
    this.loginMail = loginMail;
    this.loginMailLayout = loginMailLayout;
    this.mScrollView = mScrollView;
    this.mapPreview = mapPreview;
    this.meetUrl = meetUrl;
    this.meetingAlert = meetingAlert;
    this.meetingName = meetingName;
    this.meetingNotes = meetingNotes;
    this.meetingTitleIcon = meetingTitleIcon;
    this.morePhoneNumber = morePhoneNumber;
    this.notesLayout = notesLayout;
    this.peopleIcon = peopleIcon;
    this.peopleListLayout = peopleListLayout;
    this.peopleListView = peopleListView;
    this.phoneIcon = phoneIcon;
    this.phoneNumber = phoneNumber;
    this.phoneTitle = phoneTitle;
    this.repeatMeetingLayout = repeatMeetingLayout;
    this.sendEmail = sendEmail;
    this.setRemindarLayout = setRemindarLayout;
    this.shareGoogleMeetUrl = shareGoogleMeetUrl;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes the component as an untyped Object; the three-argument version
   * supplies the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_meeting_details and returns the binding created
    // for its root, typed as this class.
    return ViewDataBinding.<ActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.activity_meeting_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends in inflateInternal with a null parent and false, so the returned root is
    // detached and the caller must add it, for example as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.activity_meeting_details, null, false, component);
  }

  @NonNull
  public static ActivityMeetingDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_meeting_details, so the views are found in an
    // existing tree instead of a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind picks the binding from the layout id and the view, and the result is cast
    // to this type.
    return (ActivityMeetingDetailsBinding)bind(component, view, R.layout.activity_meeting_details);
  }
}
