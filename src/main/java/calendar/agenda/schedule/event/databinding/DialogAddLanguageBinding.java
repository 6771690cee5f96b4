/*
 * Gives typed access to the dialog_add_language layout, whose root must be a ConstraintLayout
 * holding a text field, a ListView, a save action and a title. inflate builds the tree and
 * optionally attaches it to a parent. bind looks up the four children by id in a fixed order and
 * either returns a binding holding them or throws naming the first id not found.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogAddLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addTitle;

  @NonNull
  public final ListView mRVLanguageSuggestion;

  @NonNull
  public final TextView saveEvent;

  @NonNull
  public final TextView txtTitle;

  private DialogAddLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addTitle, @NonNull ListView mRVLanguageSuggestion,
      @NonNull TextView saveEvent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addTitle = addTitle;
    this.mRVLanguageSuggestion = mRVLanguageSuggestion;
    this.saveEvent = saveEvent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the explicit addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_add_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it pointing at the view that could not
    // be found.
    missingId: {
      id = R.id.addTitle;
      EditText addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.mRVLanguageSuggestion;
      // If the view with this id is not a ListView, the assignment throws a ClassCastException
      // rather than returning null.
      ListView mRVLanguageSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (mRVLanguageSuggestion == null) {
        break missingId;
      }

      id = R.id.saveEvent;
      TextView saveEvent = ViewBindings.findChildViewById(rootView, id);
      if (saveEvent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogAddLanguageBinding((ConstraintLayout) rootView, addTitle,
          mRVLanguageSuggestion, saveEvent, txtTitle);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
