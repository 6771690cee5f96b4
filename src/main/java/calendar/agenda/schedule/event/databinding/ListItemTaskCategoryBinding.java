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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the list_item_task_category layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ListItemTaskCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addCategory;

  @NonNull
  public final EditText addDetails;

  @NonNull
  public final ImageView addSubTaskView;

  @NonNull
  public final TextView addTask;

  @NonNull
  public final EditText addTitle;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final TextView categoryItem;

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
  public final LinearLayout dateLayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout mCLCreateNew;

  @NonNull
  public final ConstraintLayout mCLNoCategory;

  @NonNull
  public final RecyclerView mRVCategory;

  @NonNull
  public final TextView mTVEdit;

  @NonNull
  public final TextView mTVProperty;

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
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView txtSubSave;

  protected ListItemTaskCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCategory,
      EditText addDetails,
      ImageView addSubTaskView,
      TextView addTask,
      EditText addTitle,
      LinearLayout bottomlayout,
      TextView categoryItem,
      LinearLayout categoryLayout,
      RecyclerView categoryList,
      LinearLayout completeSubTask,
      LinearLayout completeSubTaskLayout,
      RecyclerView completeSubTaskList,
      ImageView completedSubTaskArrow,
      LinearLayout dateLayout,
      ImageView imageView6,
      ConstraintLayout mCLCreateNew,
      ConstraintLayout mCLNoCategory,
      RecyclerView mRVCategory,
      TextView mTVEdit,
      TextView mTVProperty,
      ImageView showTagView,
      ImageView showTimeView,
      ImageView subTaskIcon,
      RecyclerView subTaskList,
      TextView textView10,
      LinearLayout titleLayout,
      TextView txtSubSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCategory = addCategory;
    this.addDetails = addDetails;
    this.addSubTaskView = addSubTaskView;
    this.addTask = addTask;
    this.addTitle = addTitle;
    this.bottomlayout = bottomlayout;
    this.categoryItem = categoryItem;
    this.categoryLayout = categoryLayout;
    this.categoryList = categoryList;
    this.completeSubTask = completeSubTask;
    this.completeSubTaskLayout = completeSubTaskLayout;
    this.completeSubTaskList = completeSubTaskList;
    this.completedSubTaskArrow = completedSubTaskArrow;
    this.dateLayout = dateLayout;
    this.imageView6 = imageView6;
    this.mCLCreateNew = mCLCreateNew;
    this.mCLNoCategory = mCLNoCategory;
    this.mRVCategory = mRVCategory;
    this.mTVEdit = mTVEdit;
    this.mTVProperty = mTVProperty;
    this.showTagView = showTagView;
    this.showTimeView = showTimeView;
    this.subTaskIcon = subTaskIcon;
    this.subTaskList = subTaskList;
    this.textView10 = textView10;
    this.titleLayout = titleLayout;
    this.txtSubSave = txtSubSave;
  }

  @NonNull
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTaskCategoryBinding>inflateInternal(inflater, R.layout.list_item_task_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTaskCategoryBinding>inflateInternal(inflater, R.layout.list_item_task_category, null, false, component);
  }

  public static ListItemTaskCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTaskCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTaskCategoryBinding)bind(component, view, R.layout.list_item_task_category);
  }
}
