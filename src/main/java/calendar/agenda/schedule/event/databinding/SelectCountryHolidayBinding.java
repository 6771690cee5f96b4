/*
 * Binds the select country holiday layout to its RelativeLayout root plus fifteen child views,
 * among them a RecyclerView, an EditText, a ProgressBar and a NestedScrollView. inflate loads
 * R.layout.select_country_holiday and delegates to bind, and bind may also be called on a root
 * inflated elsewhere. bind resolves the IDs in alphabetical field order and stops at the first one
 * absent, throwing NullPointerException with its resource name. A returned binding therefore has
 * no null field, and its references never change because every field is final.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class SelectCountryHolidayBinding implements ViewBinding {
  /**
   * The root is kept with its RelativeLayout type and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueDialog;

  @NonNull
  public final ImageView closeSearchDialog;

  @NonNull
  public final ImageView icBackHoliday;

  @NonNull
  public final ImageView icBackSearch;

  @NonNull
  public final ImageView ivExitDialog;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView rvSelectCountry;

  @NonNull
  public final EditText searchCountryDialog;

  @NonNull
  public final LinearLayout searchLayoutDialog;

  @NonNull
  public final LinearLayout skipCountryLayout;

  @NonNull
  public final TextView skipSelectCountry;

  @NonNull
  public final NestedScrollView svListing;

  @NonNull
  public final LinearLayout toolbarLayoutDialog;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private and copies its sixteen arguments without checks; bind guarantees
   * they are non-null.
   */
  private SelectCountryHolidayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinueDialog, @NonNull ImageView closeSearchDialog,
      @NonNull ImageView icBackHoliday, @NonNull ImageView icBackSearch,
      @NonNull ImageView ivExitDialog, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar mProgressBar, @NonNull RecyclerView rvSelectCountry,
      @NonNull EditText searchCountryDialog, @NonNull LinearLayout searchLayoutDialog,
      @NonNull LinearLayout skipCountryLayout, @NonNull TextView skipSelectCountry,
      @NonNull NestedScrollView svListing, @NonNull LinearLayout toolbarLayoutDialog,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnContinueDialog = btnContinueDialog;
    this.closeSearchDialog = closeSearchDialog;
    this.icBackHoliday = icBackHoliday;
    this.icBackSearch = icBackSearch;
    this.ivExitDialog = ivExitDialog;
    this.llHeader = llHeader;
    this.mProgressBar = mProgressBar;
    this.rvSelectCountry = rvSelectCountry;
    this.searchCountryDialog = searchCountryDialog;
    this.searchLayoutDialog = searchLayoutDialog;
    this.skipCountryLayout = skipCountryLayout;
    this.skipSelectCountry = skipSelectCountry;
    this.svListing = svListing;
    this.toolbarLayoutDialog = toolbarLayoutDialog;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * getRoot returns RelativeLayout rather than View, so callers can use RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is unattached.
   */
  @NonNull
  public static SelectCountryHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root, which bind
    // needs. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.select_country_holiday, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryHolidayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each lookup sets id before searching, so whichever check fails first decides the reported
    // ID. If the first seven views exist but rvSelectCountry does not, id is R.id.rvSelectCountry
    // and the last seven lookups are skipped.
    missingId: {
      id = R.id.btnContinueDialog;
      // The generic result is cast at this assignment. A view with this ID that is not an
      // AppCompatButton throws ClassCastException here instead of reaching the null check, and the
      // same holds for every typed lookup below.
      AppCompatButton btnContinueDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueDialog == null) {
        break missingId;
      }

      id = R.id.closeSearchDialog;
      ImageView closeSearchDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchDialog == null) {
        break missingId;
      }

      id = R.id.icBackHoliday;
      ImageView icBackHoliday = ViewBindings.findChildViewById(rootView, id);
      if (icBackHoliday == null) {
        break missingId;
      }

      id = R.id.icBackSearch;
      ImageView icBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (icBackSearch == null) {
        break missingId;
      }

      id = R.id.ivExitDialog;
      ImageView ivExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivExitDialog == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // A RecyclerView under this ID is required even though its adapter and content are set
      // elsewhere; only its presence is checked here.
      id = R.id.rvSelectCountry;
      RecyclerView rvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCountry == null) {
        break missingId;
      }

      id = R.id.searchCountryDialog;
      EditText searchCountryDialog = ViewBindings.findChildViewById(rootView, id);
      if (searchCountryDialog == null) {
        break missingId;
      }

      id = R.id.searchLayoutDialog;
      LinearLayout searchLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutDialog == null) {
        break missingId;
      }

      id = R.id.skipCountryLayout;
      LinearLayout skipCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipCountryLayout == null) {
        break missingId;
      }

      id = R.id.skipSelectCountry;
      TextView skipSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (skipSelectCountry == null) {
        break missingId;
      }

      id = R.id.svListing;
      NestedScrollView svListing = ViewBindings.findChildViewById(rootView, id);
      if (svListing == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutDialog;
      LinearLayout toolbarLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutDialog == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // fifteen children were found.
      return new SelectCountryHolidayBinding((RelativeLayout) rootView, btnContinueDialog,
          closeSearchDialog, icBackHoliday, icBackSearch, ivExitDialog, llHeader, mProgressBar,
          rvSelectCountry, searchCountryDialog, searchLayoutDialog, skipCountryLayout,
          skipSelectCountry, svListing, toolbarLayoutDialog, toolbarTitle);
    }
    // The message appends the package:type/entry resource name of id to a fixed prefix, naming the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
