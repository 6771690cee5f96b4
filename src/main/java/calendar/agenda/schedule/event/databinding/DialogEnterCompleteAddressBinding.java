/*
 * Gives typed access to the fifteen named views of the dialog_enter_complete_address layout, whose
 * root is a FrameLayout: four EditText fields, three TextInputLayout containers, six TextViews, an
 * ImageView and a HorizontalScrollView. inflate creates the tree from the layout resource and
 * hands it to bind. bind looks up each view in a fixed order and builds the binding only when all
 * of them exist. The first missing view stops the lookups and is reported by resource name in a
 * NullPointerException. The binding holds only references, so any text typed into the EditText
 * fields lives in those views, not in this object.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogEnterCompleteAddressBinding implements ViewBinding {
 @NonNull
 private final FrameLayout rootView;

 @NonNull
 public final EditText addArea;

 @NonNull
 public final EditText addFlatNo;

 @NonNull
 public final EditText addLandmark;

 @NonNull
 public final EditText addOtherField;

 /**
  * TextInputLayout is a Material Components widget, so inflating this layout expects a Material
  * theme on the inflating context.
  */
 @NonNull
 public final TextInputLayout areaInputLayout;

 @NonNull
 public final ImageView closeDialog;

 @NonNull
 public final TextInputLayout flatNoInputLayout;

 @NonNull
 public final TextView homeTag;

 @NonNull
 public final TextView hotelTag;

 @NonNull
 public final TextInputLayout landmarkInputLayout;

 @NonNull
 public final TextView officeTag;

 @NonNull
 public final TextView otherTag;

 @NonNull
 public final TextView saveAddress;

 @NonNull
 public final HorizontalScrollView scrollView;

 @NonNull
 public final TextView workTag;

 /**
  * The parameters follow the same order as the call in bind. Several parameters share a type, so
  * swapping two arguments would still compile but would bind views to the wrong fields.
  */
 private DialogEnterCompleteAddressBinding(@NonNull FrameLayout rootView, @NonNull EditText addArea,
     @NonNull EditText addFlatNo, @NonNull EditText addLandmark, @NonNull EditText addOtherField,
     @NonNull TextInputLayout areaInputLayout, @NonNull ImageView closeDialog,
     @NonNull TextInputLayout flatNoInputLayout, @NonNull TextView homeTag,
     @NonNull TextView hotelTag, @NonNull TextInputLayout landmarkInputLayout,
     @NonNull TextView officeTag, @NonNull TextView otherTag, @NonNull TextView saveAddress,
     @NonNull HorizontalScrollView scrollView, @NonNull TextView workTag) {
   this.rootView = rootView;
   this.addArea = addArea;
   this.addFlatNo = addFlatNo;
   this.addLandmark = addLandmark;
   this.addOtherField = addOtherField;
   this.areaInputLayout = areaInputLayout;
   this.closeDialog = closeDialog;
   this.flatNoInputLayout = flatNoInputLayout;
   this.homeTag = homeTag;
   this.hotelTag = hotelTag;
   this.landmarkInputLayout = landmarkInputLayout;
   this.officeTag = officeTag;
   this.otherTag = otherTag;
   this.saveAddress = saveAddress;
   this.scrollView = scrollView;
   this.workTag = workTag;
 }

 @Override
 @NonNull
 public FrameLayout getRoot() {
   // Returns the same FrameLayout that bind received. If the caller inflated without attaching, it
   // must add this view to a container itself.
   return rootView;
 }

 @NonNull
 public static DialogEnterCompleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
   // With a null parent, the root's layout_ attributes from the file are not turned into layout
   // params until the view is added to a container.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static DialogEnterCompleteAddressBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The inflater never attaches here; attachToParent is handled by addView below. A true value
   // needs a non-null parent, and bind always receives the inflated root.
   View root = inflater.inflate(R.layout.dialog_enter_complete_address, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static DialogEnterCompleteAddressBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   missingId: {
     // The lookups run in alphabetical order of id name, and that order decides which view is
     // reported when several are absent.
     id = R.id.addArea;
     EditText addArea = ViewBindings.findChildViewById(rootView, id);
     if (addArea == null) {
       break missingId;
     }

     id = R.id.addFlatNo;
     EditText addFlatNo = ViewBindings.findChildViewById(rootView, id);
     if (addFlatNo == null) {
       break missingId;
     }

     id = R.id.addLandmark;
     EditText addLandmark = ViewBindings.findChildViewById(rootView, id);
     if (addLandmark == null) {
       break missingId;
     }

     id = R.id.addOtherField;
     EditText addOtherField = ViewBindings.findChildViewById(rootView, id);
     if (addOtherField == null) {
       break missingId;
     }

     id = R.id.areaInputLayout;
     // findChildViewById returns whatever type the variable declares. A view with this id that is
     // not a TextInputLayout therefore fails here with ClassCastException, not with the
     // missing-view message.
     TextInputLayout areaInputLayout = ViewBindings.findChildViewById(rootView, id);
     if (areaInputLayout == null) {
       break missingId;
     }

     id = R.id.closeDialog;
     ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
     if (closeDialog == null) {
       break missingId;
     }

     id = R.id.flatNoInputLayout;
     TextInputLayout flatNoInputLayout = ViewBindings.findChildViewById(rootView, id);
     if (flatNoInputLayout == null) {
       break missingId;
     }

     id = R.id.homeTag;
     TextView homeTag = ViewBindings.findChildViewById(rootView, id);
     if (homeTag == null) {
       break missingId;
     }

     id = R.id.hotelTag;
     TextView hotelTag = ViewBindings.findChildViewById(rootView, id);
     if (hotelTag == null) {
       break missingId;
     }

     id = R.id.landmarkInputLayout;
     TextInputLayout landmarkInputLayout = ViewBindings.findChildViewById(rootView, id);
     if (landmarkInputLayout == null) {
       break missingId;
     }

     id = R.id.officeTag;
     TextView officeTag = ViewBindings.findChildViewById(rootView, id);
     if (officeTag == null) {
       break missingId;
     }

     id = R.id.otherTag;
     TextView otherTag = ViewBindings.findChildViewById(rootView, id);
     if (otherTag == null) {
       break missingId;
     }

     id = R.id.saveAddress;
     TextView saveAddress = ViewBindings.findChildViewById(rootView, id);
     if (saveAddress == null) {
       break missingId;
     }

     id = R.id.scrollView;
     HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
     if (scrollView == null) {
       break missingId;
     }

     id = R.id.workTag;
     TextView workTag = ViewBindings.findChildViewById(rootView, id);
     if (workTag == null) {
       break missingId;
     }

     // Every local passed here was checked above, which is what backs the NonNull marks on the
     // constructor. The root cast requires the layout's top view to be a FrameLayout.
     return new DialogEnterCompleteAddressBinding((FrameLayout) rootView, addArea, addFlatNo,
         addLandmark, addOtherField, areaInputLayout, closeDialog, flatNoInputLayout, homeTag,
         hotelTag, landmarkInputLayout, officeTag, otherTag, saveAddress, scrollView, workTag);
   }
   // Reached only through a break. Example: if every view up to hotelTag is present and
   // landmarkInputLayout is absent, the message ends with id/landmarkInputLayout, and the ids
   // after it are never checked.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
