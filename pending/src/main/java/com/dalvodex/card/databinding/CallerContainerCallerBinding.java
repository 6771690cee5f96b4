/*
 * Binds a layout whose root is a RelativeLayout containing one required FrameLayout. inflate
 * inflates the layout in R.layout.c and passes the root to bind. bind checks for that one child
 * and builds the binding, or throws if it is absent.
 */
package com.dalvodex.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvodex.card.R;

public final class CallerContainerCallerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself. bind sets it by casting, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  private CallerContainerCallerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.container = container;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate is offered. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static CallerContainerCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerContainerCallerBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException even
    // when the FrameLayout is present.
    RelativeLayout container = (RelativeLayout) rootView;

    int id = R.id.F0;
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup no labeled block is needed. The failing id is already known, so the
    // message is built and thrown right here.
    if (frameLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CallerContainerCallerBinding((RelativeLayout) rootView, container, frameLayout);
  }
}
