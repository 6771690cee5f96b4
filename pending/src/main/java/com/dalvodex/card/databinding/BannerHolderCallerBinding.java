/*
 * Wraps a single banner ad view as the binding's root, with no child views to find.
 */
package com.dalvodex.card.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telriro.ads.PhShimmerBannerAdView;

public final class BannerHolderCallerBinding implements ViewBinding {
  @NonNull
  private final PhShimmerBannerAdView rootView;

  private BannerHolderCallerBinding(@NonNull PhShimmerBannerAdView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the banner ad view itself, typed as such.
   */
  @Override
  @NonNull
  public PhShimmerBannerAdView getRoot() {
    return rootView;
  }
}
