/*
 * Wraps a WebView as the binding's root. It has no child view fields, only a private constructor
 * and getRoot.
 */
package com.dalvodex.card.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWebviewCallerBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private DialogWebviewCallerBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }
}
