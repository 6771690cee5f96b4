/*
 * Declares typed fields for the 25 views of activity_task_details on top of the data-binding base
 * class, and a concrete subclass passes the views in through the protected constructor. The static
 * inflate and bind methods all hand off to the data-binding library. inflate goes through
 * inflateInternal with that layout id, and bind goes through ViewDataBinding.bind. Both use
 * DataBindingUtil's default component when none is given. No variable setters are declared, so the
 * binding offers only the view fields.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.nex3z.flowlayout.FlowLayout;

public abstract class ActivityTaskDetailsBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor; viewReminder and viewSubTask are typed
   * as plain View, so only View methods are available on them.
   */
  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout completeSubTask;

  @NonNull
  public final LinearLayout completeSubTaskLayout;

  @NonNull
  public final RecyclerView completeSubTaskList;

  @NonNull
  public final ImageView completedSubTaskArrow;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView meetingTitleIcon;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final ImageView subTaskIcon;

  @NonNull
  public final LinearLayout subTaskLayout;

  @NonNull
  public final RecyclerView subTaskList;

  @NonNull
  public final FlowLayout tagList;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskNotes;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewReminder;

  @NonNull
  public final View viewSubTask;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it tracks for this
   * binding; the view arguments follow field-name order and must match the subclass's super call
   * exactly.
   */
  protected ActivityTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionDelete, ImageView actionEdit, FrameLayout adLayout,
      LinearLayout completeSubTask, LinearLayout completeSubTaskLayout,
      RecyclerView completeSubTaskList, ImageView completedSubTaskArrow, ImageView icBack,
      ImageView ivNotes, ImageView ivNotification, ImageView meetingTitleIcon,
      LinearLayout notesLayout, LinearLayout reminderLayout, TextView reminderTitle,
      ImageView subTaskIcon, LinearLayout subTaskLayout, RecyclerView subTaskList,
      FlowLayout tagList, TextView taskName, TextView taskNotes, TextView taskTime,
      LinearLayout toolbarLayout, TextView toolbarTitle, View viewReminder, View viewSubTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.adLayout = adLayout;
    this.completeSubTask = completeSubTask;
    this.completeSubTaskLayout = completeSubTaskLayout;
    this.completeSubTaskList = completeSubTaskList;
    this.completedSubTaskArrow = completedSubTaskArrow;
    this.icBack = icBack;
    this.ivNotes = ivNotes;
    this.ivNotification = ivNotification;
    this.meetingTitleIcon = meetingTitleIcon;
    this.notesLayout = notesLayout;
    this.reminderLayout = reminderLayout;
    this.reminderTitle = reminderTitle;
    this.subTaskIcon = subTaskIcon;
    this.subTaskLayout = subTaskLayout;
    this.subTaskList = subTaskList;
    this.tagList = tagList;
    this.taskName = taskName;
    this.taskNotes = taskNotes;
    this.taskTime = taskTime;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewReminder = viewReminder;
    this.viewSubTask = viewSubTask;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses DataBindingUtil's default component, which the
    // @Nullable parameter allows to be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_task_details into root according to attachToRoot and
    // returns the binding created for that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityTaskDetailsBinding>inflateInternal(inflater, R.layout.activity_task_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityTaskDetailsBinding>inflateInternal(inflater, R.layout.activity_task_details, null, false, component);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_task_details, since the layout id passed
    // below selects how it is bound.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding class for the layout id; the result is cast to this
    // abstract type.
    return (ActivityTaskDetailsBinding)bind(component, view, R.layout.activity_task_details);
  }
}
