/*
 * Declares the add-task screen's 23 view fields and the static calls that inflate or attach a
 * binding for the activity_add_task layout. Each inflate overload ends in inflateInternal and each
 * bind overload in the base bind, all with that layout id, and the overloads without a component
 * argument supply DataBindingUtil's default one. ActivityAddTaskBindingImpl finds the views and
 * passes them in through the protected constructor.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_add_task layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityAddTaskBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addCategory;

  @NonNull
  public final ImageView addSubTask;

  @NonNull
  public final TextView addTask;

  @NonNull
  public final EditText addTitle;

  @NonNull
  public final TextView categoryItem;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView closeTask;

  @NonNull
  public final LinearLayout completeSubTask;

  @NonNull
  public final LinearLayout completeSubTaskLayout;

  @NonNull
  public final RecyclerView completeSubTaskList;

  @NonNull
  public final ImageView completedSubTaskArrow;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final ImageView icBack;

  /**
   * A LinearLayout with the id rootLayout, found at slot 15; it is not the binding's root, which
   * getRoot returns and which ActivityAddTaskBindingImpl holds as slot 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView saveEvent;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final ImageView subStaskIcon;

  @NonNull
  public final RecyclerView subTaskList;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView txtSubSave;

  /**
   * The 23 view parameters must come in this order, which is the order ActivityAddTaskBindingImpl
   * passes its slots 1 to 23; _localFieldCount is the number of observed fields, 0 for this
   * layout.
   */
  protected ActivityAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCategory,
      ImageView addSubTask,
      TextView addTask,
      EditText addTitle,
      TextView categoryItem,
      RecyclerView categoryList,
      ImageView clockIcon,
      ImageView closeTask,
      LinearLayout completeSubTask,
      LinearLayout completeSubTaskLayout,
      RecyclerView completeSubTaskList,
      ImageView completedSubTaskArrow,
      LinearLayout dateLayout,
      ImageView icBack,
      LinearLayout rootLayout,
      TextView saveEvent,
      TextView startDate,
      TextView startTime,
      LinearLayout startTimeLayout,
      ImageView subStaskIcon,
      RecyclerView subTaskList,
      ImageView tagIcon,
      TextView txtSubSave) {
    // _root is stored by the base class and is what getRoot returns; the final fields below are
    // each set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCategory = addCategory;
    this.addSubTask = addSubTask;
    this.addTask = addTask;
    this.addTitle = addTitle;
    this.categoryItem = categoryItem;
    this.categoryList = categoryList;
    this.clockIcon = clockIcon;
    this.closeTask = closeTask;
    this.completeSubTask = completeSubTask;
    this.completeSubTaskLayout = completeSubTaskLayout;
    this.completeSubTaskList = completeSubTaskList;
    this.completedSubTaskArrow = completedSubTaskArrow;
    this.dateLayout = dateLayout;
    this.icBack = icBack;
    this.rootLayout = rootLayout;
    this.saveEvent = saveEvent;
    this.startDate = startDate;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.subStaskIcon = subStaskIcon;
    this.subTaskList = subTaskList;
    this.tagIcon = tagIcon;
    this.txtSubSave = txtSubSave;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed unchanged to inflateInternal along with the activity_add_task layout id.
    return ViewDataBinding.<ActivityAddTaskBinding>inflateInternal(inflater, R.layout.activity_add_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the binding's root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddTaskBinding>inflateInternal(inflater, R.layout.activity_add_task, null, false, component);
  }

  public static ActivityAddTaskBinding bind(@NonNull View view) {
    // view must be the root view of an inflated activity_add_task layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding through the base class for the activity_add_task layout id
    // and casts it to this type.
    return (ActivityAddTaskBinding)bind(component, view, R.layout.activity_add_task);
  }
}
