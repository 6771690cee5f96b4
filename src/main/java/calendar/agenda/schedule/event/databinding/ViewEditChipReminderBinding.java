/*
 * Wraps the view_edit_chip_reminder layout, whose root is a lone Material Chip, so getRoot is the
 * only accessor. Both inflate overloads inflate without attaching, add the root to the parent when
 * requested, and then pass it to bind, which checks it and casts it to Chip.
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

public final class ViewEditChipReminderBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ViewEditChipReminderBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChipReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditChipReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the view the parent's layout params.
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_edit_chip_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditChipReminderBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException instead of later. A root of any
    // type other than Chip fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEditChipReminderBinding((Chip) rootView);
  }
}
