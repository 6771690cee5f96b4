/*
 * Holds typed references to the views of one settings screen: a LinearLayout root, a banner ad
 * view, text views, six RelativeLayout rows, a CardView, eight Switch widgets and eight label
 * TextViews. There are two ways to get an instance. The inflate methods inflate the layout in
 * R.layout.a and pass its root to bind, or a caller can run bind on a view that is already
 * inflated. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent, so a binding it returns has every field non-null. All fields are final and are set once
 * in the private constructor, so a binding never changes which views it points at.
 */
package com.dalvodex.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvodex.card.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityCallCardSettingsCallerBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It stays private and is exposed through getRoot. It is the
   * same object as containerLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled in bind by casting the root, not by looking it up, so it and getRoot() return the very
   * same view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final Switch switchOne;

  @NonNull
  public final Switch switchTwo;

  @NonNull
  public final Switch switchThree;

  @NonNull
  public final Switch switchFour;

  @NonNull
  public final Switch switchFive;

  @NonNull
  public final Switch switchSix;

  @NonNull
  public final Switch switchSeven;

  @NonNull
  public final Switch switchEight;

  /**
   * The eight labels are looked up in the order i1, e1, j1, f1, k1, g1, h1, m1, not in the order
   * of their ids. When several labels are missing, the one named in the error follows that order.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  /**
   * Private, so bind is the only place that creates instances. It stores each argument as given
   * without checking, and relies on bind having already rejected any null.
   */
  private ActivityCallCardSettingsCallerBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView adBanner, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo,
      @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowFour,
      @NonNull RelativeLayout rowFive, @NonNull RelativeLayout rowSix,
      @NonNull TextView headerText, @NonNull TextView footerText, @NonNull CardView cardContainer,
      @NonNull Switch switchOne, @NonNull Switch switchTwo, @NonNull Switch switchThree,
      @NonNull Switch switchFour, @NonNull Switch switchFive, @NonNull Switch switchSix,
      @NonNull Switch switchSeven, @NonNull Switch switchEight, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.headerText = headerText;
    this.footerText = footerText;
    this.cardContainer = cardContainer;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.switchSix = switchSix;
    this.switchSeven = switchSeven;
    this.switchEight = switchEight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }

  /**
   * Narrows the return type to LinearLayout. Java allows this on an override of
   * ViewBinding.getRoot, which declares View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityCallCardSettingsCallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallCardSettingsCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that parent's type. Passing false
    // makes the inflater return the layout root itself rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.a, parent, false);
    // Attaching is done by hand here. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here, possibly after the root was already
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry every id below. The method returns a
   * binding holding them or throws.
   */
  @NonNull
  public static ActivityCallCardSettingsCallerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds the id that was missing, and the code after the block builds
    // its message from it. Example: if the first three views exist but rowOne does not, id is
    // R.id.b0 at the break and the error names that resource.
    missingId: {
      id = R.id.c;
      // findChildViewById is generic in its return type. A view found under this id but of another
      // class therefore raises ClassCastException at this assignment, not the missing-view error.
      PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.j;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.A;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here. That happens only after
      // the three lookups above succeed, so a missing one of those is reported first.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.b0;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.c0;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.d0;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.e0;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.f0;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.g0;
      RelativeLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.G0;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.H0;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.J0;
      Switch switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.K0;
      Switch switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.L0;
      Switch switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.M0;
      Switch switchFour = ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      id = R.id.N0;
      Switch switchFive = ViewBindings.findChildViewById(rootView, id);
      if (switchFive == null) {
        break missingId;
      }

      id = R.id.O0;
      Switch switchSix = ViewBindings.findChildViewById(rootView, id);
      if (switchSix == null) {
        break missingId;
      }

      id = R.id.P0;
      Switch switchSeven = ViewBindings.findChildViewById(rootView, id);
      if (switchSeven == null) {
        break missingId;
      }

      id = R.id.Q0;
      Switch switchEight = ViewBindings.findChildViewById(rootView, id);
      if (switchEight == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.e1;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.f1;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so rootView and containerLayout hold one object.
      return new ActivityCallCardSettingsCallerBinding((LinearLayout) rootView, adBanner, titleText,
          subtitleText, containerLayout, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix,
          headerText, footerText, cardContainer, switchOne, switchTwo, switchThree, switchFour,
          switchFive, switchSix, switchSeven, switchEight, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form for the
    // message. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
