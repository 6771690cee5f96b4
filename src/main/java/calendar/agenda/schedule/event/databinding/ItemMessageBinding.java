/*
 * Binds the item_message layout, whose LinearLayout root holds a close image and a message text
 * view. inflate loads the layout and passes its root to bind, which requires both views and
 * otherwise throws a NullPointerException naming the missing id.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImv;

  @NonNull
  public final TextView messageTxv;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImv,
      @NonNull TextView messageTxv) {
    this.rootView = rootView;
    this.closeImv = closeImv;
    this.messageTxv = messageTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so this method decides attachment itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_imv;
      // close_imv is looked up first, so if it is absent message_txv is never searched for and the
      // error names close_imv.
      ImageView closeImv = ViewBindings.findChildViewById(rootView, id);
      if (closeImv == null) {
        break missingId;
      }

      id = R.id.message_txv;
      TextView messageTxv = ViewBindings.findChildViewById(rootView, id);
      if (messageTxv == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, closeImv, messageTxv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
