/*
 * Exposes the eighteen named views of the dialog_event_filter layout as typed fields on one
 * object. There are eight ImageView and LinearLayout pairs plus two TextViews, all under a
 * FrameLayout root. inflate creates the tree from the layout resource and passes it to bind. bind
 * fetches each view by id in a fixed sequence and constructs the binding only if none is missing.
 * A missing view aborts with a NullPointerException that carries its resource name, so a layout
 * edit that drops or renames an id fails when binding rather than later, at first use of the
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogEventFilterBinding implements ViewBinding {
 /**
  * Only getRoot exposes this root; the other fields are the views found beneath it.
  */
 @NonNull
 private final FrameLayout rootView;

 @NonNull
 public final TextView applySorting;

 @NonNull
 public final ImageView birthdayImage;

 @NonNull
 public final LinearLayout birthdayLayout;

 @NonNull
 public final TextView cancelSorting;

 @NonNull
 public final ImageView dateRangeImage;

 @NonNull
 public final LinearLayout dateRangeViewLayout;

 @NonNull
 public final ImageView dayImage;

 @NonNull
 public final LinearLayout dayLayout;

 @NonNull
 public final ImageView defaultImage;

 @NonNull
 public final LinearLayout defaultLayout;

 @NonNull
 public final ImageView eventImage;

 @NonNull
 public final LinearLayout eventLayout;

 @NonNull
 public final ImageView holidayImage;

 @NonNull
 public final LinearLayout holidayLayout;

 @NonNull
 public final ImageView monthImage;

 @NonNull
 public final LinearLayout monthViewLayout;

 @NonNull
 public final ImageView yearImage;

 @NonNull
 public final LinearLayout yearViewLayout;

 /**
  * Nineteen parameters: the root comes first, and the rest follow the same alphabetical id order
  * used by the lookups in bind. The argument list there must keep this order, because pairs of
  * same-typed neighbours would otherwise swap silently.
  */
 private DialogEventFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView applySorting,
     @NonNull ImageView birthdayImage, @NonNull LinearLayout birthdayLayout,
     @NonNull TextView cancelSorting, @NonNull ImageView dateRangeImage,
     @NonNull LinearLayout dateRangeViewLayout, @NonNull ImageView dayImage,
     @NonNull LinearLayout dayLayout, @NonNull ImageView defaultImage,
     @NonNull LinearLayout defaultLayout, @NonNull ImageView eventImage,
     @NonNull LinearLayout eventLayout, @NonNull ImageView holidayImage,
     @NonNull LinearLayout holidayLayout, @NonNull ImageView monthImage,
     @NonNull LinearLayout monthViewLayout, @NonNull ImageView yearImage,
     @NonNull LinearLayout yearViewLayout) {
   this.rootView = rootView;
   this.applySorting = applySorting;
   this.birthdayImage = birthdayImage;
   this.birthdayLayout = birthdayLayout;
   this.cancelSorting = cancelSorting;
   this.dateRangeImage = dateRangeImage;
   this.dateRangeViewLayout = dateRangeViewLayout;
   this.dayImage = dayImage;
   this.dayLayout = dayLayout;
   this.defaultImage = defaultImage;
   this.defaultLayout = defaultLayout;
   this.eventImage = eventImage;
   this.eventLayout = eventLayout;
   this.holidayImage = holidayImage;
   this.holidayLayout = holidayLayout;
   this.monthImage = monthImage;
   this.monthViewLayout = monthViewLayout;
   this.yearImage = yearImage;
   this.yearViewLayout = yearViewLayout;
 }

 @Override
 @NonNull
 public FrameLayout getRoot() {
   // Every other field of this binding is a view inside this FrameLayout.
   return rootView;
 }

 @NonNull
 public static DialogEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
   // The root is returned detached and without layout params from a parent; the caller decides
   // where it goes.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static DialogEventFilterBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The parent only informs the root's layout params; attaching is done separately by addView so
   // that bind always gets the inflated root. A true attachToParent needs a non-null parent.
   View root = inflater.inflate(R.layout.dialog_event_filter, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static DialogEventFilterBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   missingId: {
     // The labelled block replaces eighteen separate throws. A break jumps past the constructor
     // call straight to the reporting code after the block.
     id = R.id.applySorting;
     TextView applySorting = ViewBindings.findChildViewById(rootView, id);
     if (applySorting == null) {
       break missingId;
     }

     id = R.id.birthdayImage;
     // The returned view is cast to the declared type of the local, so an id that exists on a view
     // of another type throws ClassCastException instead of breaking out.
     ImageView birthdayImage = ViewBindings.findChildViewById(rootView, id);
     if (birthdayImage == null) {
       break missingId;
     }

     id = R.id.birthdayLayout;
     LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
     if (birthdayLayout == null) {
       break missingId;
     }

     id = R.id.cancelSorting;
     TextView cancelSorting = ViewBindings.findChildViewById(rootView, id);
     if (cancelSorting == null) {
       break missingId;
     }

     id = R.id.dateRangeImage;
     ImageView dateRangeImage = ViewBindings.findChildViewById(rootView, id);
     if (dateRangeImage == null) {
       break missingId;
     }

     id = R.id.dateRangeViewLayout;
     LinearLayout dateRangeViewLayout = ViewBindings.findChildViewById(rootView, id);
     if (dateRangeViewLayout == null) {
       break missingId;
     }

     id = R.id.dayImage;
     ImageView dayImage = ViewBindings.findChildViewById(rootView, id);
     if (dayImage == null) {
       break missingId;
     }

     id = R.id.dayLayout;
     LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
     if (dayLayout == null) {
       break missingId;
     }

     id = R.id.defaultImage;
     ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
     if (defaultImage == null) {
       break missingId;
     }

     id = R.id.defaultLayout;
     LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
     if (defaultLayout == null) {
       break missingId;
     }

     id = R.id.eventImage;
     ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
     if (eventImage == null) {
       break missingId;
     }

     id = R.id.eventLayout;
     LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
     if (eventLayout == null) {
       break missingId;
     }

     id = R.id.holidayImage;
     ImageView holidayImage = ViewBindings.findChildViewById(rootView, id);
     if (holidayImage == null) {
       break missingId;
     }

     id = R.id.holidayLayout;
     LinearLayout holidayLayout = ViewBindings.findChildViewById(rootView, id);
     if (holidayLayout == null) {
       break missingId;
     }

     id = R.id.monthImage;
     ImageView monthImage = ViewBindings.findChildViewById(rootView, id);
     if (monthImage == null) {
       break missingId;
     }

     id = R.id.monthViewLayout;
     LinearLayout monthViewLayout = ViewBindings.findChildViewById(rootView, id);
     if (monthViewLayout == null) {
       break missingId;
     }

     id = R.id.yearImage;
     ImageView yearImage = ViewBindings.findChildViewById(rootView, id);
     if (yearImage == null) {
       break missingId;
     }

     id = R.id.yearViewLayout;
     LinearLayout yearViewLayout = ViewBindings.findChildViewById(rootView, id);
     if (yearViewLayout == null) {
       break missingId;
     }

     // Reached only after all eighteen lookups succeeded. The cast requires the layout's top view
     // to be a FrameLayout.
     return new DialogEventFilterBinding((FrameLayout) rootView, applySorting, birthdayImage,
         birthdayLayout, cancelSorting, dateRangeImage, dateRangeViewLayout, dayImage, dayLayout,
         defaultImage, defaultLayout, eventImage, eventLayout, holidayImage, holidayLayout,
         monthImage, monthViewLayout, yearImage, yearViewLayout);
   }
   // Example: if only yearViewLayout is absent, seventeen lookups pass, the last one breaks with
   // id equal to R.id.yearViewLayout, and the message ends with id/yearViewLayout.
   String missingId = rootView.getResources().getResourceName(id);
   // The exception keeps the NonNull return contract of bind: callers get either a complete
   // binding or a failure, never a partial object.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
