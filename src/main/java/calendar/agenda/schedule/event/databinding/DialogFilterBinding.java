/*
 * Binds the dialog_filter layout, a LinearLayout root with nine named descendants: four
 * LinearLayouts and five ImageViews, exposed as final fields. Callers either call inflate, which
 * builds the tree and then calls bind, or call bind on a tree they already hold. bind checks each
 * id in a fixed order and constructs the object only when every view was found. Otherwise it
 * throws, naming the first absent id. The fields are fixed at construction, so a binding always
 * refers to the tree it was built from.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogFilterBinding implements ViewBinding {
 /**
  * Unlike the other layouts bound in this package, the root here is a LinearLayout, and getRoot
  * returns that type.
  */
 @NonNull
 private final LinearLayout rootView;

 @NonNull
 public final LinearLayout birthdayLayout;

 @NonNull
 public final ImageView birthdaySelect;

 @NonNull
 public final ImageView closeDialog;

 @NonNull
 public final LinearLayout eventLayout;

 @NonNull
 public final ImageView eventSelect;

 @NonNull
 public final LinearLayout holidayLayout;

 @NonNull
 public final ImageView holidaySelect;

 @NonNull
 public final LinearLayout taskLayout;

 @NonNull
 public final ImageView taskSelect;

 /**
  * The argument order must match the call at the end of bind. Its four same-typed neighbour pairs
  * would compile even if they were swapped.
  */
 private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout birthdayLayout,
     @NonNull ImageView birthdaySelect, @NonNull ImageView closeDialog,
     @NonNull LinearLayout eventLayout, @NonNull ImageView eventSelect,
     @NonNull LinearLayout holidayLayout, @NonNull ImageView holidaySelect,
     @NonNull LinearLayout taskLayout, @NonNull ImageView taskSelect) {
   this.rootView = rootView;
   this.birthdayLayout = birthdayLayout;
   this.birthdaySelect = birthdaySelect;
   this.closeDialog = closeDialog;
   this.eventLayout = eventLayout;
   this.eventSelect = eventSelect;
   this.holidayLayout = holidayLayout;
   this.holidaySelect = holidaySelect;
   this.taskLayout = taskLayout;
   this.taskSelect = taskSelect;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
   // The root comes back unattached, with no layout params taken from a parent.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The inflater never attaches; addView does it below when asked, which needs a non-null parent.
   View root = inflater.inflate(R.layout.dialog_filter, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static DialogFilterBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   missingId: {
     // Checks run alphabetically by id name. The first null sets which name the exception reports.
     id = R.id.birthdayLayout;
     LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
     if (birthdayLayout == null) {
       break missingId;
     }

     id = R.id.birthdaySelect;
     ImageView birthdaySelect = ViewBindings.findChildViewById(rootView, id);
     if (birthdaySelect == null) {
       break missingId;
     }

     id = R.id.closeDialog;
     ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
     if (closeDialog == null) {
       break missingId;
     }

     id = R.id.eventLayout;
     LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
     if (eventLayout == null) {
       break missingId;
     }

     id = R.id.eventSelect;
     ImageView eventSelect = ViewBindings.findChildViewById(rootView, id);
     if (eventSelect == null) {
       break missingId;
     }

     id = R.id.holidayLayout;
     LinearLayout holidayLayout = ViewBindings.findChildViewById(rootView, id);
     if (holidayLayout == null) {
       break missingId;
     }

     id = R.id.holidaySelect;
     ImageView holidaySelect = ViewBindings.findChildViewById(rootView, id);
     if (holidaySelect == null) {
       break missingId;
     }

     id = R.id.taskLayout;
     LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
     if (taskLayout == null) {
       break missingId;
     }

     id = R.id.taskSelect;
     ImageView taskSelect = ViewBindings.findChildViewById(rootView, id);
     if (taskSelect == null) {
       break missingId;
     }

     // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
     // root is not a LinearLayout.
     return new DialogFilterBinding((LinearLayout) rootView, birthdayLayout, birthdaySelect,
         closeDialog, eventLayout, eventSelect, holidayLayout, holidaySelect, taskLayout,
         taskSelect);
   }
   // Example: if taskLayout is absent, id equals R.id.taskLayout here, taskSelect is never
   // searched, and the message ends with id/taskLayout.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
