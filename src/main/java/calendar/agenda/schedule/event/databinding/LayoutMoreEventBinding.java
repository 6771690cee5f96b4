/*
 * Gives typed access to a FrameLayout-rooted layout holding a RecyclerView, several RelativeLayout
 * and ConstraintLayout containers, ad text fields, a button and a ShimmerFrameLayout. The inflate
 * overloads inflate the layout and forward its root to bind. bind resolves fourteen children by id
 * in a fixed order and builds the binding, or throws NullPointerException naming the first id
 * missing. Here media_view is held as a plain View, and the shimmer container is a child found by
 * id, not the root.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutMoreEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionCreateEvent;

  @NonNull
  public final ConstraintLayout admobNativeContainerAds;

  @NonNull
  public final RelativeLayout closeDialog;

  @NonNull
  public final AppCompatButton cta;

  /**
   * Exposed without an adapter or layout manager; whoever uses the binding must set them before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView eventListView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mTVAd;

  /**
   * Typed as a plain View, so any view class under media_view is accepted, and callers needing a
   * specific type must cast.
   */
  @NonNull
  public final View mediaView;

  @NonNull
  public final LinearLayout midddle;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout relativeNativeAd;

  @NonNull
  public final TextView secondary;

  /**
   * A child found by id, not the root. Its type is the shimmer library's ShimmerFrameLayout, so
   * the layout must declare that class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final View viewBar;

  private LayoutMoreEventBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionCreateEvent,
      @NonNull ConstraintLayout admobNativeContainerAds, @NonNull RelativeLayout closeDialog,
      @NonNull AppCompatButton cta, @NonNull RecyclerView eventListView, @NonNull ImageView icon,
      @NonNull TextView mTVAd, @NonNull View mediaView, @NonNull LinearLayout midddle,
      @NonNull TextView primary, @NonNull RelativeLayout relativeNativeAd,
      @NonNull TextView secondary, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.actionCreateEvent = actionCreateEvent;
    this.admobNativeContainerAds = admobNativeContainerAds;
    this.closeDialog = closeDialog;
    this.cta = cta;
    this.eventListView = eventListView;
    this.icon = icon;
    this.mTVAd = mTVAd;
    this.mediaView = mediaView;
    this.midddle = midddle;
    this.primary = primary;
    this.relativeNativeAd = relativeNativeAd;
    this.secondary = secondary;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_more_event, parent, false);
    if (attachToParent) {
      // Adding happens only on request, after inflation, and a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The fourteen lookups run in this order, so the reported id is the earliest absent one:
      // with closeDialog and viewBar both missing, the message names closeDialog. A view found
      // with the wrong class throws ClassCastException at the assignment instead.
      id = R.id.actionCreateEvent;
      RelativeLayout actionCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateEvent == null) {
        break missingId;
      }

      id = R.id.admobNative_containerAds;
      ConstraintLayout admobNativeContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeContainerAds == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      RelativeLayout closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.eventListView;
      RecyclerView eventListView = ViewBindings.findChildViewById(rootView, id);
      if (eventListView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mTVAd;
      TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
      if (mTVAd == null) {
        break missingId;
      }

      id = R.id.media_view;
      // This View-typed lookup cannot fail on class, only on absence.
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.midddle;
      LinearLayout midddle = ViewBindings.findChildViewById(rootView, id);
      if (midddle == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.relativeNativeAd;
      RelativeLayout relativeNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (relativeNativeAd == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Every lookup succeeded. Only the root cast to FrameLayout can still fail, if the layout's
      // top element is another class.
      return new LayoutMoreEventBinding((FrameLayout) rootView, actionCreateEvent,
          admobNativeContainerAds, closeDialog, cta, eventListView, icon, mTVAd, mediaView, midddle,
          primary, relativeNativeAd, secondary, shimmerFrameLayout, viewBar);
    }
    // id still holds the lookup that broke out; its resource name, in package:type/name form, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
