/*
 * Gives typed access to the views of the custom_notification_layout resource so callers need not
 * look them up by id. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind. bind finds each required child by id in a fixed order, then either returns one
 * object holding all of them or throws naming the first id it could not find. The root must be a
 * LinearLayout because bind casts it, and every field is final and set once, so a binding keeps
 * pointing at the same views.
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

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardView2;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout mLLMain;

  @NonNull
  public final TextView mTVSubTitle;

  @NonNull
  public final TextView mTVTitle;

  @NonNull
  public final LinearLayout ntEvent;

  @NonNull
  public final LinearLayout ntMemo;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private CustomNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardView2, @NonNull ImageView closeButton, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull LinearLayout mLLMain, @NonNull TextView mTVSubTitle,
      @NonNull TextView mTVTitle, @NonNull LinearLayout ntEvent, @NonNull LinearLayout ntMemo) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.closeButton = closeButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.mLLMain = mLLMain;
    this.mTVSubTitle = mTVSubTitle;
    this.mTVTitle = mTVTitle;
    this.ntEvent = ntEvent;
    this.ntMemo = ntMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build the root's LayoutParams. Attaching is done
    // separately below, so bind sees the same root whichever way attachToParent is set. Passing
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id still names the view that was
    // missing. For example, if icon1 is absent, cardView2 and closeButton are found, the block
    // exits with id equal to R.id.icon1, and the later views are never searched.
    missingId: {
      id = R.id.cardView2;
      ImageView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root is some type other than LinearLayout.
      LinearLayout mLLMain = (LinearLayout) rootView;

      id = R.id.mTVSubTitle;
      TextView mTVSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTVSubTitle == null) {
        break missingId;
      }

      id = R.id.mTVTitle;
      TextView mTVTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTVTitle == null) {
        break missingId;
      }

      id = R.id.ntEvent;
      LinearLayout ntEvent = ViewBindings.findChildViewById(rootView, id);
      if (ntEvent == null) {
        break missingId;
      }

      id = R.id.ntMemo;
      LinearLayout ntMemo = ViewBindings.findChildViewById(rootView, id);
      if (ntMemo == null) {
        break missingId;
      }

      return new CustomNotificationLayoutBinding((LinearLayout) rootView, cardView2, closeButton,
          icon1, icon2, mLLMain, mTVSubTitle, mTVTitle, ntEvent, ntMemo);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
