/*
 * Gives typed access to the views of a native ad layout whose root is a FrameLayout. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up seven required children by
 * id and constructs the binding, or throws NullPointerException naming the first id it cannot
 * find. getRoot returns the root, and shimmerFrameLayout holds that same object, because bind
 * takes the field from the root instead of searching for it.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.gms.ads.nativead.MediaView;

public final class LayoutContainerNativeLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView mTVAd;

  /**
   * Declared as the ads library MediaView, so the layout's media_view element must be that class
   * or a subclass of it.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final FrameLayout shimmerFrameLayout;

  private LayoutContainerNativeLargeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton cta, @NonNull ImageView icon, @NonNull ImageView imageView11,
      @NonNull TextView mTVAd, @NonNull MediaView mediaView, @NonNull TextView primary,
      @NonNull TextView secondary, @NonNull FrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.cta = cta;
    this.icon = icon;
    this.imageView11 = imageView11;
    this.mTVAd = mTVAd;
    this.mediaView = mediaView;
    this.primary = primary;
    this.secondary = secondary;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only takes layout params from parent.
    // Attaching is done by hand below, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.layout_container_native_large, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerNativeLargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both icon and primary absent, the
      // block breaks at icon and the message names icon. A view found under an id but of another
      // class fails the cast to the local's type with ClassCastException.
      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.mTVAd;
      TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
      if (mTVAd == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // Not looked up among the children: the root itself is cast, so this field and getRoot
      // return one and the same FrameLayout.
      FrameLayout shimmerFrameLayout = (FrameLayout) rootView;

      return new LayoutContainerNativeLargeBinding((FrameLayout) rootView, cta, icon, imageView11,
          mTVAd, mediaView, primary, secondary, shimmerFrameLayout);
    }
    // Reached only through a break, while id still holds the id that failed. getResourceName turns
    // that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
