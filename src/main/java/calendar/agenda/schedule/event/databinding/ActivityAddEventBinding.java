/*
 * Holds typed references to the views of the activity_add_event layout, so callers can reach them
 * without looking each view up by id. The abstract class keeps one final field per view. A
 * subclass such as ActivityAddEventBindingImpl fills these fields once, through the protected
 * constructor, after mapping the inflated view tree into its arguments. The static inflate and
 * bind methods are the entry points: inflate builds the tree from R.layout.activity_add_event, and
 * bind wraps a tree that already exists. Both pass the work to ViewDataBinding, which returns the
 * concrete binding.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Subclasses must pass the views in the exact constructor order. The fields are public and final,
 * so callers can read them but never replace them.
 */
public abstract class ActivityAddEventBinding extends ViewDataBinding {

      /**
       * Each field below points at one view of the inflated layout and stays the same object for
       * the life of this binding. Most names match the layout ids, but edtNotes and ivNotes are
       * filled from the ids edt_notes and iv_notes.
       */
      public final ImageView addCategory;

      public final EditText addTitle;

      public final SwitchCompat allDayEvent;

      public final RecyclerView categoryList;

      public final ImageView clearLocation;

      public final ImageView clockIcon;

      public final ImageView closeEvent;

      public final EditText edtNotes;

      public final TextView endDate;

      public final TextView endTime;

      public final ShapeableImageView imgEndDate;

      public final ShapeableImageView imgEndTime;

      public final ShapeableImageView imgStartDate;

      public final ShapeableImageView imgStartTime;

      public final ImageView ivNotes;

      public final LinearLayout linearEndDate;

      public final LinearLayout linearEndTime;

      public final LinearLayout linearSave;

      public final LinearLayout linearStartDate;

      public final LinearLayout linearStartTime;

      public final EditText location;

      public final ImageView locationIcon;

      public final LinearLayout locationLayout;

      public final TextView locationTag;

      public final ImageView loginIcon;

      public final TextView loginMail;

      public final LinearLayout loginMailLayout;

      public final FrameLayout nativeAdLayout;

      public final LinearLayout noteayout;

      public final TextView saveEvent;

      public final TextView startDate;

      public final TextView startTime;

      public final ImageView tagIcon;

      public final LinearLayout timeSelectViewLayout;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * ActivityAddEventBindingImpl passes 0. The view arguments are assigned in the order they
   * arrive. Swapping two arguments of the same type still compiles, but binds the wrong view.
   */
  protected ActivityAddEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCategory, EditText addTitle, SwitchCompat allDayEvent, RecyclerView categoryList,
      ImageView clearLocation, ImageView clockIcon, ImageView closeEvent, EditText edtNotes,
      TextView endDate, TextView endTime, ShapeableImageView imgEndDate,
      ShapeableImageView imgEndTime, ShapeableImageView imgStartDate,
      ShapeableImageView imgStartTime, ImageView ivNotes, LinearLayout linearEndDate,
      LinearLayout linearEndTime, LinearLayout linearSave, LinearLayout linearStartDate,
      LinearLayout linearStartTime, EditText location, ImageView locationIcon,
      LinearLayout locationLayout, TextView locationTag, ImageView loginIcon, TextView loginMail,
      LinearLayout loginMailLayout, FrameLayout nativeAdLayout, LinearLayout noteayout,
      TextView saveEvent, TextView startDate, TextView startTime, ImageView tagIcon,
      LinearLayout timeSelectViewLayout) {
    // Hands the component, the root view and the field count to ViewDataBinding, which owns rebind
    // scheduling for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCategory = addCategory;
    this.addTitle = addTitle;
    this.allDayEvent = allDayEvent;
    this.categoryList = categoryList;
    this.clearLocation = clearLocation;
    this.clockIcon = clockIcon;
    this.closeEvent = closeEvent;
    this.edtNotes = edtNotes;
    this.endDate = endDate;
    this.endTime = endTime;
    this.imgEndDate = imgEndDate;
    this.imgEndTime = imgEndTime;
    this.imgStartDate = imgStartDate;
    this.imgStartTime = imgStartTime;
    this.ivNotes = ivNotes;
    this.linearEndDate = linearEndDate;
    this.linearEndTime = linearEndTime;
    this.linearSave = linearSave;
    this.linearStartDate = linearStartDate;
    this.linearStartTime = linearStartTime;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.locationTag = locationTag;
    this.loginIcon = loginIcon;
    this.loginMail = loginMail;
    this.loginMailLayout = loginMailLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.noteayout = noteayout;
    this.saveEvent = saveEvent;
    this.startDate = startDate;
    this.startTime = startTime;
    this.tagIcon = tagIcon;
    this.timeSelectViewLayout = timeSelectViewLayout;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds, then forwards to the overload
   * that takes a component.
   */
  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding for its top view.
    // When attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<ActivityAddEventBinding>inflateInternal(inflater, R.layout.activity_add_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEventBinding>inflateInternal(inflater, R.layout.activity_add_event, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_add_event, using the default component.
   */
  public static ActivityAddEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type. The layout
    // id tells it which binding class to produce.
    return (ActivityAddEventBinding)bind(component, view, R.layout.activity_add_event);
  }
}
