/*
 * Wraps the reminder dialog's inflated layout in an object holding direct references to its root
 * ConstraintLayout and fourteen child views. Both inflate overloads inflate
 * R.layout.dialog_reminder and pass the resulting root to bind. bind looks up each child by id and
 * stops at the first one it cannot find. The caller therefore gets either a binding whose fields
 * are all filled or an exception naming the missing view. After bind returns, callers read the
 * views through the public final fields.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReminderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dateForegroundView;

  @NonNull
  public final ImageView dateImv;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextView dateLabelTxv;

  @NonNull
  public final TextView invalidTimeTxv;

  @NonNull
  public final View recurrenceForegroundView;

  @NonNull
  public final ImageView recurrenceImv;

  @NonNull
  public final TextView recurrenceTxv;

  @NonNull
  public final View timeForegroundView;

  @NonNull
  public final ImageView timeImv;

  @NonNull
  public final TextInputEditText timeInput;

  @NonNull
  public final TextInputLayout timeInputLayout;

  @NonNull
  public final TextView timeLabelTxv;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * returned a view; none of the fields is ever null.
   */
  private DialogReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dateForegroundView, @NonNull ImageView dateImv,
      @NonNull TextInputEditText dateInput, @NonNull TextInputLayout dateInputLayout,
      @NonNull TextView dateLabelTxv, @NonNull TextView invalidTimeTxv,
      @NonNull View recurrenceForegroundView, @NonNull ImageView recurrenceImv,
      @NonNull TextView recurrenceTxv, @NonNull View timeForegroundView,
      @NonNull ImageView timeImv, @NonNull TextInputEditText timeInput,
      @NonNull TextInputLayout timeInputLayout, @NonNull TextView timeLabelTxv) {
    this.rootView = rootView;
    this.dateForegroundView = dateForegroundView;
    this.dateImv = dateImv;
    this.dateInput = dateInput;
    this.dateInputLayout = dateInputLayout;
    this.dateLabelTxv = dateLabelTxv;
    this.invalidTimeTxv = invalidTimeTxv;
    this.recurrenceForegroundView = recurrenceForegroundView;
    this.recurrenceImv = recurrenceImv;
    this.recurrenceTxv = recurrenceTxv;
    this.timeForegroundView = timeForegroundView;
    this.timeImv = timeImv;
    this.timeInput = timeInput;
    this.timeInputLayout = timeInputLayout;
    this.timeLabelTxv = timeLabelTxv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout attributes are not resolved against any
    // container and the returned view is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards. When asked to
    // attach, LayoutInflater returns the parent, but bind needs the layout's own root. Passing
    // parent still lets the root's layout attributes be turned into that parent's LayoutParams
    // type.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found, and the error message names exactly that view.
    int id;
    // Every failed lookup breaks out of this labeled block. The only way to finish inside it is
    // the return at its end, once all fourteen views are found.
    missingId: {
      id = R.id.date_foreground_view;
      // ViewBindings.findChildViewById searches the descendants of rootView rather than rootView
      // itself, and returns null when no child has the id.
      View dateForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (dateForegroundView == null) {
        break missingId;
      }

      id = R.id.date_imv;
      ImageView dateImv = ViewBindings.findChildViewById(rootView, id);
      if (dateImv == null) {
        break missingId;
      }

      id = R.id.date_input;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.date_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.date_label_txv;
      TextView dateLabelTxv = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTxv == null) {
        break missingId;
      }

      id = R.id.invalid_time_txv;
      TextView invalidTimeTxv = ViewBindings.findChildViewById(rootView, id);
      if (invalidTimeTxv == null) {
        break missingId;
      }

      id = R.id.recurrence_foreground_view;
      View recurrenceForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceForegroundView == null) {
        break missingId;
      }

      id = R.id.recurrence_imv;
      ImageView recurrenceImv = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceImv == null) {
        break missingId;
      }

      id = R.id.recurrence_txv;
      TextView recurrenceTxv = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceTxv == null) {
        break missingId;
      }

      id = R.id.time_foreground_view;
      View timeForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (timeForegroundView == null) {
        break missingId;
      }

      id = R.id.time_imv;
      ImageView timeImv = ViewBindings.findChildViewById(rootView, id);
      if (timeImv == null) {
        break missingId;
      }

      id = R.id.time_input;
      TextInputEditText timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      id = R.id.time_input_layout;
      TextInputLayout timeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      id = R.id.time_label_txv;
      TextView timeLabelTxv = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelTxv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new DialogReminderBinding((ConstraintLayout) rootView, dateForegroundView, dateImv,
          dateInput, dateInputLayout, dateLabelTxv, invalidTimeTxv, recurrenceForegroundView,
          recurrenceImv, recurrenceTxv, timeForegroundView, timeImv, timeInput, timeInputLayout,
          timeLabelTxv);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing date_imv produces a message ending in id/date_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
