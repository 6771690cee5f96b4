/*
 * Wraps the item_note_label layout, whose root is itself a Chip, so the root and labelChip are the
 * same view.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.chip.Chip;

public final class ItemNoteLabelBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip labelChip;

  private ItemNoteLabelBinding(@NonNull Chip rootView, @NonNull Chip labelChip) {
    this.rootView = rootView;
    this.labelChip = labelChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the chip is created detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteLabelBinding bind(@NonNull View rootView) {
    // There is no child lookup because the only bound view is the root, so the check is just for a
    // null argument. The casts below throw ClassCastException if the root is not a Chip.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip labelChip = (Chip) rootView;

    return new ItemNoteLabelBinding((Chip) rootView, labelChip);
  }
}
