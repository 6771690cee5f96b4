/*
 * Declares the view fields of the meeting list layout and the static factories that inflate or
 * bind that layout and return this binding type. Each factory without a component argument fills
 * in DataBindingUtil's default component and calls its overload. That overload passes
 * R.layout.activity_meeting to ViewDataBinding's inflateInternal or bind.
 * ActivityMeetingBindingImpl then finds the views and passes them, in this constructor's parameter
 * order, to be stored in the final fields.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityMeetingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FloatingActionButton addMeeting;

  @NonNull
  public final ConstraintLayout constraintFab;

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final LinearLayout googleLoginLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ShapeableImageView iconMiddle;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final LottieAnimationView lottieAddMeeting;

  @NonNull
  public final View loutNoData;

  @NonNull
  public final ConstraintLayout meetingLayout;

  @NonNull
  public final RecyclerView meetingListView;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores each view in its field unchanged; several parameters share a type, such as the three
   * ShapeableImageView ones, so a call with two of them swapped still compiles but puts views in
   * the wrong fields.
   */
  protected ActivityMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adLayout, FrameLayout adViewContainer, FloatingActionButton addMeeting,
      ConstraintLayout constraintFab, ShapeableImageView currentDate,
      LinearLayout googleLoginLayout, ImageView icBack, ShapeableImageView iconBackground,
      ShapeableImageView iconMiddle, ConstraintLayout loginLayout,
      LottieAnimationView lottieAddMeeting, View loutNoData, ConstraintLayout meetingLayout,
      RecyclerView meetingListView, TextView meetingTitle, ProgressBar progress,
      LinearLayout toolbarLayout, TextView toolbarTitle) {
    // The local field count tells the parent how many observable fields the binding tracks;
    // ActivityMeetingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adViewContainer = adViewContainer;
    this.addMeeting = addMeeting;
    this.constraintFab = constraintFab;
    this.currentDate = currentDate;
    this.googleLoginLayout = googleLoginLayout;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.iconMiddle = iconMiddle;
    this.loginLayout = loginLayout;
    this.lottieAddMeeting = lottieAddMeeting;
    this.loutNoData = loutNoData;
    this.meetingLayout = meetingLayout;
    this.meetingListView = meetingListView;
    this.meetingTitle = meetingTitle;
    this.progress = progress;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the inflated
   * view itself.
   */
  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so the inflated tree yields the layout's concrete
    // binding, typed as this class.
    return ViewDataBinding.<ActivityMeetingBinding>inflateInternal(inflater, R.layout.activity_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // For example, inflate(inflater) becomes inflateInternal(inflater, R.layout.activity_meeting,
    // null, false, defaultComponent), so the result has no parent until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingBinding>inflateInternal(inflater, R.layout.activity_meeting, null, false, component);
  }

  @NonNull
  public static ActivityMeetingBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_meeting instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the parent which binding to build for the view, and the result is cast
    // to this type.
    return (ActivityMeetingBinding)bind(component, view, R.layout.activity_meeting);
  }
}
