/*
 * Declares typed fields for each view with an id in the dialog_add_task layout, plus the static
 * entry points that create a binding for it through the Android data binding library. The class is
 * abstract: a subclass collects the views and passes them to the protected constructor, which
 * forwards the root and local field count to ViewDataBinding before storing each view. The inflate
 * and bind overloads either take a binding component or use the default one. All of them end in
 * ViewDataBinding helpers tied to R.layout.dialog_add_task, which create the concrete binding that
 * is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.nex3z.flowlayout.FlowLayout;

public abstract class DialogAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCategory;

  @NonNull
  public final EditText addDetails;

  @NonNull
  public final TextView addSubTaskView;

  @NonNull
  public final LinearLayout addTask;

  @NonNull
  public final EditText addTitle;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final LinearLayout completeSubTask;

  @NonNull
  public final LinearLayout completeSubTaskLayout;

  @NonNull
  public final RecyclerView completeSubTaskList;

  @NonNull
  public final ImageView completedSubTaskArrow;

  @NonNull
  public final FlowLayout dateLayout;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The outermost view of the layout; the subclass fills it from the same slot it uses for the
   * binding's root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView showTagView;

  @NonNull
  public final ImageView showTimeView;

  @NonNull
  public final ImageView subTaskIcon;

  @NonNull
  public final RecyclerView subTaskList;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView txtSubSave;

  @NonNull
  public final View viewBar;

  /**
   * _root is the inflated root and _localFieldCount the number of observed fields, both passed on
   * unchanged. The view arguments arrive in the same order as the fields they are stored into.
   */
  protected DialogAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCategory, EditText addDetails, TextView addSubTaskView, LinearLayout addTask,
      EditText addTitle, LinearLayout bottomlayout, LinearLayout categoryLayout,
      RecyclerView categoryList, LinearLayout completeSubTask, LinearLayout completeSubTaskLayout,
      RecyclerView completeSubTaskList, ImageView completedSubTaskArrow, FlowLayout dateLayout,
      LinearLayout mainLayout, FrameLayout rootLayout, ImageView showTagView,
      ImageView showTimeView, ImageView subTaskIcon, RecyclerView subTaskList, TextView textView10,
      ConstraintLayout titleLayout, TextView txtSubSave, View viewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCategory = addCategory;
    this.addDetails = addDetails;
    this.addSubTaskView = addSubTaskView;
    this.addTask = addTask;
    this.addTitle = addTitle;
    this.bottomlayout = bottomlayout;
    this.categoryLayout = categoryLayout;
    this.categoryList = categoryList;
    this.completeSubTask = completeSubTask;
    this.completeSubTaskLayout = completeSubTaskLayout;
    this.completeSubTaskList = completeSubTaskList;
    this.completedSubTaskArrow = completedSubTaskArrow;
    this.dateLayout = dateLayout;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.showTagView = showTagView;
    this.showTimeView = showTimeView;
    this.subTaskIcon = subTaskIcon;
    this.subTaskList = subTaskList;
    this.textView10 = textView10;
    this.titleLayout = titleLayout;
    this.txtSubSave = txtSubSave;
    this.viewBar = viewBar;
  }

  @NonNull
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_add_task into root, attaching only when attachToRoot is
    // true, and returns the binding the library creates for it, typed as this class.
    return ViewDataBinding.<DialogAddTaskBinding>inflateInternal(inflater, R.layout.dialog_add_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component path as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root nothing is attached, and the layout's root gets no LayoutParams from a
    // parent.
    return ViewDataBinding.<DialogAddTaskBinding>inflateInternal(inflater, R.layout.dialog_add_task, null, false, component);
  }

  public static DialogAddTaskBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from dialog_add_task, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for this view and layout id; the cast
    // narrows it to this type.
    return (DialogAddTaskBinding)bind(component, view, R.layout.dialog_add_task);
  }
}
