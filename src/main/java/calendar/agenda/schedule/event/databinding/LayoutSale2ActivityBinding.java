/*
 * Binds the views of the layout_sale2_activity layout to typed fields so callers reach them
 * without their own lookups. The inflate overloads build the view tree and hand it to bind. bind
 * finds each required child by id and throws if any is absent. Otherwise it wraps the root and the
 * eleven children in one instance whose fields never change. Every field is set once in the
 * private constructor, so an instance exists only when all views were found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutSale2ActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCallerWeather;

  @NonNull
  public final AppCompatButton btnCreateEvent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lavNoData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView mBirthCount;

  @NonNull
  public final TextView mEventCount;

  @NonNull
  public final TextView mEventTask;

  @NonNull
  public final TextView mTaskCount;

  /**
   * Private so the only way to get an instance is through bind, which has already checked that
   * none of these views is null.
   */
  private LayoutSale2ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCallerWeather, @NonNull AppCompatButton btnCreateEvent,
      @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView lavNoData,
      @NonNull LinearLayout llData, @NonNull LinearLayout llMain, @NonNull LinearLayout llNoData,
      @NonNull TextView mBirthCount, @NonNull TextView mEventCount, @NonNull TextView mEventTask,
      @NonNull TextView mTaskCount) {
    this.rootView = rootView;
    this.btnCallerWeather = btnCallerWeather;
    this.btnCreateEvent = btnCreateEvent;
    this.ivClose = ivClose;
    this.lavNoData = lavNoData;
    this.llData = llData;
    this.llMain = llMain;
    this.llNoData = llNoData;
    this.mBirthCount = mBirthCount;
    this.mEventCount = mEventCount;
    this.mEventTask = mEventTask;
    this.mTaskCount = mTaskCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSale2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSale2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the inflated root. The root is added by hand below, so bind still receives
    // the layout's own top view.
    View root = inflater.inflate(R.layout.layout_sale2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required id, so a layout edit that drops one of
    // these views fails here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static LayoutSale2ActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup writes its id before searching, and a null result breaks out of this block to
    // the error path below. For example, if ivClose is missing, id still holds R.id.ivClose, the
    // remaining eight lookups are skipped and the message names that id.
    // ViewBindings.findChildViewById searches only the root's children and their descendants, not
    // the root itself.
    missingId: {
      id = R.id.btnCallerWeather;
      AppCompatButton btnCallerWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnCallerWeather == null) {
        break missingId;
      }

      id = R.id.btnCreateEvent;
      AppCompatButton btnCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateEvent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lavNoData;
      LottieAnimationView lavNoData = ViewBindings.findChildViewById(rootView, id);
      if (lavNoData == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.mBirthCount;
      TextView mBirthCount = ViewBindings.findChildViewById(rootView, id);
      if (mBirthCount == null) {
        break missingId;
      }

      id = R.id.mEventCount;
      TextView mEventCount = ViewBindings.findChildViewById(rootView, id);
      if (mEventCount == null) {
        break missingId;
      }

      id = R.id.mEventTask;
      TextView mEventTask = ViewBindings.findChildViewById(rootView, id);
      if (mEventTask == null) {
        break missingId;
      }

      id = R.id.mTaskCount;
      TextView mTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (mTaskCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new LayoutSale2ActivityBinding((RelativeLayout) rootView, btnCallerWeather,
          btnCreateEvent, ivClose, lavNoData, llData, llMain, llNoData, mBirthCount, mEventCount,
          mEventTask, mTaskCount);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the exception says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
