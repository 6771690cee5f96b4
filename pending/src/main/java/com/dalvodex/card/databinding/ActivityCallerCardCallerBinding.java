/*
 * Holds typed references to the views of a screen whose root is a ConstraintLayout. That screen
 * has an app bar, a banner ad view, a guideline, nine image views, four text views, a
 * MotionLayout, a TabLayout, a Toolbar and a ViewPager2, among others. inflate inflates the layout
 * in R.layout.b and hands its root to bind. bind finds each required view by id in a fixed order,
 * stops at the first one that is missing, and otherwise builds the binding through the private
 * constructor. Every field is final and non-null once an instance exists, so code using the
 * binding can read the views directly without checks.
 */
package com.dalvodex.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvodex.card.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityCallerCardCallerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Not a separate child. bind sets it by casting the root, so it refers to the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has produced a non-null view. The constructor itself
   * stores the arguments without checking them.
   */
  private ActivityCallerCardCallerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PhShimmerBannerAdView adBanner,
      @NonNull Guideline guideline, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull ImageView imageSix, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull ConstraintLayout contentLayout,
      @NonNull MotionLayout motionLayout, @NonNull Space spacer, @NonNull TabLayout tabLayout,
      @NonNull ImageView imageSeven, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageEight,
      @NonNull ImageView imageNine, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout footerLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.adBanner = adBanner;
    this.guideline = guideline;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.contentLayout = contentLayout;
    this.motionLayout = motionLayout;
    this.spacer = spacer;
    this.tabLayout = tabLayout;
    this.imageSeven = imageSeven;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as ConstraintLayout, a narrower type than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no parent-specific layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCallerCardCallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerCardCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root even when
    // parent is given. Without that, bind would receive the parent and find none of the ids.
    View root = inflater.inflate(R.layout.b, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id looked up below. The method either
   * returns a complete binding or throws at the first missing view.
   */
  @NonNull
  public static ActivityCallerCardCallerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it on the id that
    // failed. Example: if every view up to spacer exists but the TabLayout does not, id is R.id.S0
    // when the break runs, and the thrown message names that resource.
    missingId: {
      id = R.id.a;
      // The result type is inferred from the variable. A view of some other class under this id
      // causes ClassCastException here instead of the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.c;
      PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.s;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.I;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.M;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.N;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.P;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.Q;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.R;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.V;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.W;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.Z;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root is cast only after the twelve lookups above succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here, unless one of those earlier views was
      // missing and was reported first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.i0;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.I0;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.S0;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.T0;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.U0;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.V0;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.W0;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.X0;
      ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.c1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.d1;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.o1;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. The root is cast again for rootView, so
      // rootView and contentLayout are one object.
      return new ActivityCallerCardCallerBinding((ConstraintLayout) rootView, appBar, adBanner,
          guideline, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, textOne, textTwo,
          textThree, textFour, contentLayout, motionLayout, spacer, tabLayout, imageSeven,
          relativeLayout, linearLayout, imageEight, imageNine, toolbar, footerLayout, viewPager);
    }
    // Resolves the failing numeric id to its package:type/entry name so the error is readable. An
    // id the resources cannot resolve makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception, so no half-built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
