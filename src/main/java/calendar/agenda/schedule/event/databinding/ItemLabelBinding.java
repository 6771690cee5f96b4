/*
 * Holds typed references to the views of the item_label layout so callers can reach them without
 * repeated id lookups. Both inflate overloads load the layout and hand the new root to bind. bind
 * looks up each child by id and builds the binding only when all four are found; otherwise it
 * throws, naming the first missing id. getRoot returns the FrameLayout the layout was inflated
 * into.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hiddenImv;

  @NonNull
  public final ImageView labelImv;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final TextView labelTxv;

  private ItemLabelBinding(@NonNull FrameLayout rootView, @NonNull ImageView hiddenImv,
      @NonNull ImageView labelImv, @NonNull ConstraintLayout labelLayout,
      @NonNull TextView labelTxv) {
    this.rootView = rootView;
    this.hiddenImv = hiddenImv;
    this.labelImv = labelImv;
    this.labelLayout = labelLayout;
    this.labelTxv = labelTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is left
    // to the next step. So when attachToParent is true, the parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hidden_imv;
      // Lookups run in a fixed order, so if both hidden_imv and label_imv were absent, only
      // hidden_imv would be named in the error.
      ImageView hiddenImv = ViewBindings.findChildViewById(rootView, id);
      if (hiddenImv == null) {
        break missingId;
      }

      id = R.id.label_imv;
      ImageView labelImv = ViewBindings.findChildViewById(rootView, id);
      if (labelImv == null) {
        break missingId;
      }

      id = R.id.label_layout;
      ConstraintLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_txv;
      TextView labelTxv = ViewBindings.findChildViewById(rootView, id);
      if (labelTxv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemLabelBinding((FrameLayout) rootView, hiddenImv, labelImv, labelLayout,
          labelTxv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
