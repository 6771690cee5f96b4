/*
 * Binds layout_zodiac_cat_data to four typed child fields plus its ConstraintLayout root. The
 * inflate overloads create the tree and pass it to bind. bind looks each child up by id in a fixed
 * order, then either builds the instance or throws naming the first id it failed to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class LayoutZodiacCatDataBinding implements ViewBinding {
  /**
   * Private, and typed ConstraintLayout because bind casts the root to that class; callers get it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCLCatTitle;

  @NonNull
  public final ImageView mIVZodiacCat;

  @NonNull
  public final TextView mTVZodiacCat;

  @NonNull
  public final TextView mTVZodiacData;

  private LayoutZodiacCatDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLCatTitle, @NonNull ImageView mIVZodiacCat,
      @NonNull TextView mTVZodiacCat, @NonNull TextView mTVZodiacData) {
    this.rootView = rootView;
    this.mCLCatTitle = mCLCatTitle;
    this.mIVZodiacCat = mIVZodiacCat;
    this.mTVZodiacCat = mTVZodiacCat;
    this.mTVZodiacData = mTVZodiacData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZodiacCatDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZodiacCatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root rather than parent.
    // Attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.layout_zodiac_cat_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZodiacCatDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id. If mTVZodiacCat is
    // missing, for instance, mTVZodiacData is never searched for and the error names mTVZodiacCat.
    // Only the root's children are searched, not the root itself.
    missingId: {
      id = R.id.mCLCatTitle;
      ConstraintLayout mCLCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCLCatTitle == null) {
        break missingId;
      }

      id = R.id.mIVZodiacCat;
      ImageView mIVZodiacCat = ViewBindings.findChildViewById(rootView, id);
      if (mIVZodiacCat == null) {
        break missingId;
      }

      id = R.id.mTVZodiacCat;
      TextView mTVZodiacCat = ViewBindings.findChildViewById(rootView, id);
      if (mTVZodiacCat == null) {
        break missingId;
      }

      id = R.id.mTVZodiacData;
      TextView mTVZodiacData = ViewBindings.findChildViewById(rootView, id);
      if (mTVZodiacData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutZodiacCatDataBinding((ConstraintLayout) rootView, mCLCatTitle, mIVZodiacCat,
          mTVZodiacCat, mTVZodiacData);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
