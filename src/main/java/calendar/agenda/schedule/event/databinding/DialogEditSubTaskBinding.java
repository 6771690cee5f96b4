/*
 * Gives typed access to the nine named child views of the dialog_edit_sub_task layout, whose root
 * is a RelativeLayout. inflate builds the view tree from the layout resource and passes it to
 * bind; bind can also be called on a tree the caller already has. bind looks up every required
 * child and runs the private constructor only after all of them are found, so a binding never
 * holds a null field. The object keeps only references to views, so it stays valid for as long as
 * that view tree does, and a missing child ends binding with an exception that names it.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogEditSubTaskBinding implements ViewBinding {
 /**
  * Kept private and exposed through getRoot, which is the accessor the ViewBinding interface
  * requires.
  */
 @NonNull
 private final RelativeLayout rootView;

 @NonNull
 public final LinearLayout addSubTask;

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
 public final ImageView subTaskIcon;

 @NonNull
 public final RecyclerView subTaskList;

 @NonNull
 public final TextView taskCount;

 /**
  * Private so that every instance comes from bind, which has already confirmed that each argument
  * is non-null.
  */
 private DialogEditSubTaskBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addSubTask,
     @NonNull ImageView closeTask, @NonNull LinearLayout completeSubTask,
     @NonNull LinearLayout completeSubTaskLayout, @NonNull RecyclerView completeSubTaskList,
     @NonNull ImageView completedSubTaskArrow, @NonNull ImageView subTaskIcon,
     @NonNull RecyclerView subTaskList, @NonNull TextView taskCount) {
   this.rootView = rootView;
   this.addSubTask = addSubTask;
   this.closeTask = closeTask;
   this.completeSubTask = completeSubTask;
   this.completeSubTaskLayout = completeSubTaskLayout;
   this.completeSubTaskList = completeSubTaskList;
   this.completedSubTaskArrow = completedSubTaskArrow;
   this.subTaskIcon = subTaskIcon;
   this.subTaskList = subTaskList;
   this.taskCount = taskCount;
 }

 @Override
 @NonNull
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static DialogEditSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
   // With no parent, the inflater cannot build layout params for the root, and the root stays
   // unattached until the caller adds it somewhere.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static DialogEditSubTaskBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The parent is passed only so the inflater can create matching layout params for the root.
   // Attaching is always false here and is done by addView below, so bind receives the inflated
   // root, not the parent. Passing true for attachToParent requires a non-null parent.
   View root = inflater.inflate(R.layout.dialog_edit_sub_task, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static DialogEditSubTaskBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   missingId: {
     // Each step sets id before searching, so when a break happens id still holds the id that was
     // not found.
     id = R.id.addSubTask;
     LinearLayout addSubTask = ViewBindings.findChildViewById(rootView, id);
     if (addSubTask == null) {
       break missingId;
     }

     id = R.id.closeTask;
     ImageView closeTask = ViewBindings.findChildViewById(rootView, id);
     if (closeTask == null) {
       break missingId;
     }

     id = R.id.completeSubTask;
     LinearLayout completeSubTask = ViewBindings.findChildViewById(rootView, id);
     if (completeSubTask == null) {
       break missingId;
     }

     id = R.id.completeSubTaskLayout;
     LinearLayout completeSubTaskLayout = ViewBindings.findChildViewById(rootView, id);
     if (completeSubTaskLayout == null) {
       break missingId;
     }

     id = R.id.completeSubTaskList;
     RecyclerView completeSubTaskList = ViewBindings.findChildViewById(rootView, id);
     if (completeSubTaskList == null) {
       break missingId;
     }

     id = R.id.completedSubTaskArrow;
     ImageView completedSubTaskArrow = ViewBindings.findChildViewById(rootView, id);
     if (completedSubTaskArrow == null) {
       break missingId;
     }

     id = R.id.subTaskIcon;
     ImageView subTaskIcon = ViewBindings.findChildViewById(rootView, id);
     if (subTaskIcon == null) {
       break missingId;
     }

     id = R.id.subTaskList;
     RecyclerView subTaskList = ViewBindings.findChildViewById(rootView, id);
     if (subTaskList == null) {
       break missingId;
     }

     id = R.id.taskCount;
     TextView taskCount = ViewBindings.findChildViewById(rootView, id);
     if (taskCount == null) {
       break missingId;
     }

     // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
     // given root is not a RelativeLayout.
     return new DialogEditSubTaskBinding((RelativeLayout) rootView, addSubTask, closeTask,
         completeSubTask, completeSubTaskLayout, completeSubTaskList, completedSubTaskArrow,
         subTaskIcon, subTaskList, taskCount);
   }
   // Example: if addSubTask and closeTask are found but completeSubTask is not, id still equals
   // R.id.completeSubTask here, and the message ends with id/completeSubTask.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
