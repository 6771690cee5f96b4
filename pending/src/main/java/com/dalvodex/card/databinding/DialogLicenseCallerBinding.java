/*
 * Binds a dialog layout whose root is a ScrollView containing one required TextView. inflate
 * inflates the layout in R.layout.e and passes the root to bind. bind finds that text view or
 * throws with the name of its id.
 */
package com.dalvodex.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvodex.card.R;

public final class DialogLicenseCallerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView licenseText;

  private DialogLicenseCallerBinding(@NonNull ScrollView rootView,
      @NonNull TextView licenseText) {
    this.rootView = rootView;
    this.licenseText = licenseText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLicenseCallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView is unattached and gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLicenseCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching, when asked for, is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLicenseCallerBinding bind(@NonNull View rootView) {
    // With a single required view, the id is resolved to its resource name and thrown directly,
    // with no labeled block.
    int id = R.id.Y0;
    TextView licenseText = ViewBindings.findChildViewById(rootView, id);
    if (licenseText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds. A missing text view is therefore reported
    // before a root of the wrong type.
    return new DialogLicenseCallerBinding((ScrollView) rootView, licenseText);
  }
}
