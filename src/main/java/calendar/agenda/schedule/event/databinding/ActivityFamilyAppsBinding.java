/*
 * Gives typed access to the six ID'd views of the activity_family_apps layout, whose root must be
 * a ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each child by ID and either builds the holder or throws, naming the first ID not found.
 * Callers read the public fields and use getRoot as the view to display.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ActivityFamilyAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCLPublication;

  @NonNull
  public final ConstraintLayout mCLToolBar;

  @NonNull
  public final ImageView mIVBack;

  @NonNull
  public final Button mIVSelection;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView textView3;

  private ActivityFamilyAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLPublication, @NonNull ConstraintLayout mCLToolBar,
      @NonNull ImageView mIVBack, @NonNull Button mIVSelection,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.mCLPublication = mCLPublication;
    this.mCLToolBar = mCLToolBar;
    this.mIVBack = mIVBack;
    this.mIVSelection = mIVSelection;
    this.mRecyclerView = mRecyclerView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against one and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the layout's
    // own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_family_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAppsBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Views are checked in this fixed order, so when several are missing only the first is
    // reported.
    missingId: {
      id = R.id.mCLPublication;
      ConstraintLayout mCLPublication = ViewBindings.findChildViewById(rootView, id);
      if (mCLPublication == null) {
        break missingId;
      }

      id = R.id.mCLToolBar;
      ConstraintLayout mCLToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mCLToolBar == null) {
        break missingId;
      }

      id = R.id.mIVBack;
      ImageView mIVBack = ViewBindings.findChildViewById(rootView, id);
      if (mIVBack == null) {
        break missingId;
      }

      id = R.id.mIVSelection;
      Button mIVSelection = ViewBindings.findChildViewById(rootView, id);
      if (mIVSelection == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ActivityFamilyAppsBinding((ConstraintLayout) rootView, mCLPublication, mCLToolBar,
          mIVBack, mIVSelection, mRecyclerView, textView3);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
