/*
 * Gives typed access to the nine views of the item_note_list layout: a FrameLayout root holding a
 * card view, title, date and info text views, an items layout, a chip group, a reminder chip, an
 * action button and an image view. inflate creates the layout and delegates to bind, which finds
 * the nine views in a fixed order. bind stops at the first one that is absent and throws with its
 * resource name. The binding is constructed only when all are found, so every public field is
 * non-null afterwards.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ItemNoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView dateTxv;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final ChipGroup labelGroup;

  @NonNull
  public final Chip reminderChip;

  @NonNull
  public final ImageView swipeImv;

  @NonNull
  public final TextView titleTxv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemNoteListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionBtn,
      @NonNull MaterialCardView cardView, @NonNull TextView dateTxv, @NonNull TextView infoTxv,
      @NonNull LinearLayout itemsLayout, @NonNull ChipGroup labelGroup,
      @NonNull Chip reminderChip, @NonNull ImageView swipeImv, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cardView = cardView;
    this.dateTxv = dateTxv;
    this.infoTxv = infoTxv;
    this.itemsLayout = itemsLayout;
    this.labelGroup = labelGroup;
    this.reminderChip = reminderChip;
    this.swipeImv = swipeImv;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from it without
    // attaching. The explicit addView keeps attachment under this method's control, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_btn;
      // Example: if the layout had action_btn and card_view but lacked date_txv, the first two
      // lookups succeed and id is set to R.id.date_txv. The break then skips construction, and the
      // exception names that id.
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date_txv;
      TextView dateTxv = ViewBindings.findChildViewById(rootView, id);
      if (dateTxv == null) {
        break missingId;
      }

      id = R.id.info_txv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.label_group;
      ChipGroup labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.reminder_chip;
      Chip reminderChip = ViewBindings.findChildViewById(rootView, id);
      if (reminderChip == null) {
        break missingId;
      }

      id = R.id.swipe_imv;
      ImageView swipeImv = ViewBindings.findChildViewById(rootView, id);
      if (swipeImv == null) {
        break missingId;
      }

      id = R.id.title_txv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The root cast requires item_note_list to have a FrameLayout at its top.
      return new ItemNoteListBinding((FrameLayout) rootView, actionBtn, cardView, dateTxv, infoTxv,
          itemsLayout, labelGroup, reminderChip, swipeImv, titleTxv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
