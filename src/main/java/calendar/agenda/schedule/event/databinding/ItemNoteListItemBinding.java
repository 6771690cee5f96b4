/*
 * Binds the item_note_list_item layout, a LinearLayout root with a checkbox image and a content
 * text view. inflate loads the layout and calls bind, which requires both children and throws a
 * NullPointerException naming the first missing id.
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

/**
 * Instances are fixed holders; every field is assigned once in the private constructor.
 */
public final class ItemNoteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxImv;

  @NonNull
  public final TextView contentTxv;

  private ItemNoteListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkboxImv,
      @NonNull TextView contentTxv) {
    this.rootView = rootView;
    this.checkboxImv = checkboxImv;
    this.contentTxv = contentTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true the root is added
    // to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_note_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox_imv;
      // checkbox_imv is checked before content_txv, so with both missing only checkbox_imv appears
      // in the message.
      ImageView checkboxImv = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImv == null) {
        break missingId;
      }

      id = R.id.content_txv;
      TextView contentTxv = ViewBindings.findChildViewById(rootView, id);
      if (contentTxv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemNoteListItemBinding((LinearLayout) rootView, checkboxImv, contentTxv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
