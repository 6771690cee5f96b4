/*
 * Binds the list_item_memo_after_call layout with plain view binding rather than data binding: it
 * looks up each required child by id and fails fast if any is absent. The inflate overloads
 * inflate the layout, optionally add it to a parent, then hand the root to bind, which builds the
 * immutable holder.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

/**
 * Final and self-contained; the instance only holds the root and three child views, with no dirty
 * state or rebinding.
 */
public final class ListItemMemoAfterCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final TextView languageNameNote;

  @NonNull
  public final CardView mLLMain;

  private ListItemMemoAfterCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView languageName, @NonNull TextView languageNameNote,
      @NonNull CardView mLLMain) {
    this.rootView = rootView;
    this.languageName = languageName;
    this.languageNameNote = languageNameNote;
    this.mLLMain = mLLMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the type that bind casts it to.
    return rootView;
  }

  @NonNull
  public static ListItemMemoAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMemoAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below, so attaching happens
    // at most once.
    View root = inflater.inflate(R.layout.list_item_memo_after_call, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // A freshly inflated root always goes through the same checks as an externally supplied view.
    return bind(root);
  }

  @NonNull
  public static ListItemMemoAfterCallBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.languageName;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view has the id.
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.languageNameNote;
      TextView languageNameNote = ViewBindings.findChildViewById(rootView, id);
      if (languageNameNote == null) {
        break missingId;
      }

      id = R.id.mLLMain;
      CardView mLLMain = ViewBindings.findChildViewById(rootView, id);
      if (mLLMain == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws a
      // ClassCastException here even though all three children were found.
      return new ListItemMemoAfterCallBinding((LinearLayout) rootView, languageName,
          languageNameNote, mLLMain);
    }
    // For example, if languageNameNote is missing, id still holds R.id.languageNameNote, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
