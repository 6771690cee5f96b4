/*
 * View-binding holder for the add_task_popup_window layout, whose root is a ConstraintLayout. The
 * inflate overloads build the view tree and pass it to bind. bind looks up six child views by id
 * and constructs the holder only if every one is found, after which the fields give typed access
 * to those views without casts. A missing id ends in a NullPointerException that names the
 * resource.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class AddTaskPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private AddTaskPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout mCLCreateNew,
      @NonNull ConstraintLayout mCLNoCategory, @NonNull RecyclerView mRVCategory,
      @NonNull TextView mTVEdit, @NonNull TextView mTVProperty) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.mCLCreateNew = mCLCreateNew;
    this.mCLNoCategory = mCLNoCategory;
    this.mRVCategory = mRVCategory;
    this.mTVEdit = mTVEdit;
    this.mTVProperty = mTVProperty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so parent must be non-null when attachToParent is
    // true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.add_task_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id that was not
    // found. The return inside the block runs only when all six lookups succeed.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.mCLCreateNew;
      ConstraintLayout mCLCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (mCLCreateNew == null) {
        break missingId;
      }

      id = R.id.mCLNoCategory;
      ConstraintLayout mCLNoCategory = ViewBindings.findChildViewById(rootView, id);
      if (mCLNoCategory == null) {
        break missingId;
      }

      id = R.id.mRVCategory;
      RecyclerView mRVCategory = ViewBindings.findChildViewById(rootView, id);
      if (mRVCategory == null) {
        break missingId;
      }

      id = R.id.mTVEdit;
      TextView mTVEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTVEdit == null) {
        break missingId;
      }

      id = R.id.mTVProperty;
      TextView mTVProperty = ViewBindings.findChildViewById(rootView, id);
      if (mTVProperty == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AddTaskPopupWindowBinding((ConstraintLayout) rootView, imageView6, mCLCreateNew,
          mCLNoCategory, mRVCategory, mTVEdit, mTVProperty);
    }
    // getResourceName turns the failing id into its resource name for the message. For example, a
    // failed mTVEdit lookup reports the name of R.id.mTVEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
