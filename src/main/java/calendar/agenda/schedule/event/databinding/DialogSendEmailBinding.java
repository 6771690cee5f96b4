/*
 * View binding for dialog_send_email. inflate parses the layout without attaching it, optionally
 * adds it to the parent, and hands the root to bind. bind looks up four children by id and either
 * builds the instance or throws if any of them is absent. The root is cast to RelativeLayout.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogSendEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionNotSend;

  @NonNull
  public final TextView actionSend;

  @NonNull
  public final TextView deleteDescription;

  @NonNull
  public final LinearLayout rootLayout;

  private DialogSendEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionNotSend, @NonNull TextView actionSend,
      @NonNull TextView deleteDescription, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionNotSend = actionNotSend;
    this.actionSend = actionSend;
    this.deleteDescription = deleteDescription;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so parent only supplies layout
    // params and addView below does the attaching; parent must therefore be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; for example, with actionSend absent the message carries the resource name of
    // R.id.actionSend.
    missingId: {
      id = R.id.actionNotSend;
      TextView actionNotSend = ViewBindings.findChildViewById(rootView, id);
      if (actionNotSend == null) {
        break missingId;
      }

      id = R.id.actionSend;
      TextView actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.deleteDescription;
      TextView deleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteDescription == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new DialogSendEmailBinding((RelativeLayout) rootView, actionNotSend, actionSend,
          deleteDescription, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
