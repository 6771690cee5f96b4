/*
 * Holds typed references to the views of the activity_setting layout: toggles, a checkbox, icons,
 * titles and row containers for each settings entry. Static factories either inflate the layout or
 * wrap a view already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the overloads that take one, which hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so the object
 * returned is a concrete subclass, which must pass all 59 views to the protected constructor in
 * the exact parameter order.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * The only CheckBox in the layout; its checked state lives in the widget, not in the binding.
   */
  @NonNull
  public final CheckBox birthdayCheckBox;

  @NonNull
  public final ImageView birthdayIcon;

  /**
   * The LinearLayout fields are the row containers, so a listener set on one covers its icon and
   * title together.
   */
  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final ImageView callerIcon;

  @NonNull
  public final ImageView callerIdIcon;

  @NonNull
  public final LinearLayout callerIdLayout;

  @NonNull
  public final TextView callerIdTitle;

  @NonNull
  public final TextView callerTitle;

  @NonNull
  public final ImageView dateAndTimeIcon;

  @NonNull
  public final LinearLayout dateAndTimeLayout;

  @NonNull
  public final TextView dateAndTimeTitle;

  @NonNull
  public final ImageView deventtitleIcon;

  @NonNull
  public final TextView eventtitlewepTitle;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final ImageView holidayIcon;

  @NonNull
  public final TextView holidayTitle;

  @NonNull
  public final ImageView horoscopeIcon;

  @NonNull
  public final TextView horoscopeTitle;

  /**
   * A plain ImageView, so click handling has to be attached by the caller; the binding sets no
   * listeners.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutHoroscope;

  @NonNull
  public final LinearLayout layouteventtitlewep;

  @NonNull
  public final LinearLayout linearPremium;

  @NonNull
  public final LinearLayout loutNationalHolidays;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final TextView privacyPolicyTitle;

  @NonNull
  public final ImageView rateUsIcon;

  @NonNull
  public final LinearLayout rateUsLayout;

  @NonNull
  public final TextView rateusTitle;

  @NonNull
  public final LinearLayout reportFeedback;

  @NonNull
  public final TextView selectLanguageTitle;

  @NonNull
  public final LinearLayout shareAppLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareTitle;

  /**
   * The three SwitchCompat toggles hold their own checked state, and the binding neither reads nor
   * stores it.
   */
  @NonNull
  public final SwitchCompat switchCall;

  @NonNull
  public final SwitchCompat switchHoroscope;

  @NonNull
  public final SwitchCompat switchWrap;

  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final TextView themeTitle;

  /**
   * Together with toolbarTitle and icBack, this field makes up the header row.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The txt fields are standalone texts that have no icon or layout field of their own, unlike the
   * icon, title and layout triples above.
   */
  @NonNull
  public final TextView txtAboutUs;

  @NonNull
  public final TextView txtBuyNow;

  @NonNull
  public final TextView txtCustomize;

  @NonNull
  public final TextView txtGeneral;

  @NonNull
  public final ImageView versionIcon;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final TextView viewTitle;

  /**
   * Parameters after _localFieldCount follow field names sorted with uppercase before lowercase,
   * so rateUsIcon and rateUsLayout precede rateusTitle, and layoutHoroscope precedes
   * layouteventtitlewep. Adding a view means inserting both a parameter and an assignment at its
   * sorted place, or positional callers will shift every later field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox birthdayCheckBox, ImageView birthdayIcon, LinearLayout birthdayLayout,
      TextView birthdayTitle, ImageView callerIcon, ImageView callerIdIcon,
      LinearLayout callerIdLayout, TextView callerIdTitle, TextView callerTitle,
      ImageView dateAndTimeIcon, LinearLayout dateAndTimeLayout, TextView dateAndTimeTitle,
      ImageView deventtitleIcon, TextView eventtitlewepTitle, ImageView feedbackIcon,
      TextView feedbackTitle, ImageView holidayIcon, TextView holidayTitle, ImageView horoscopeIcon,
      TextView horoscopeTitle, ImageView icBack, ImageView languageIcon, LinearLayout languageLayout,
      LinearLayout layoutCall, LinearLayout layoutHoroscope, LinearLayout layouteventtitlewep,
      LinearLayout linearPremium, LinearLayout loutNationalHolidays, ImageView notificationIcon,
      LinearLayout notificationLayout, TextView notificationTitle, ImageView privacyPolicyIcon,
      LinearLayout privacyPolicyLayout, TextView privacyPolicyTitle, ImageView rateUsIcon,
      LinearLayout rateUsLayout, TextView rateusTitle, LinearLayout reportFeedback,
      TextView selectLanguageTitle, LinearLayout shareAppLayout, ImageView shareIcon,
      TextView shareTitle, SwitchCompat switchCall, SwitchCompat switchHoroscope,
      SwitchCompat switchWrap, ImageView themeIcon, LinearLayout themeLayout, TextView themeTitle,
      LinearLayout toolbarLayout, TextView toolbarTitle, TextView txtAboutUs, TextView txtBuyNow,
      TextView txtCustomize, TextView txtGeneral, ImageView versionIcon, TextView versionTitle,
      ImageView viewIcon, LinearLayout viewLayout, TextView viewTitle) {
    // The base class is set up before any field is assigned; each view field is then set once and
    // never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayCheckBox = birthdayCheckBox;
    this.birthdayIcon = birthdayIcon;
    this.birthdayLayout = birthdayLayout;
    this.birthdayTitle = birthdayTitle;
    this.callerIcon = callerIcon;
    this.callerIdIcon = callerIdIcon;
    this.callerIdLayout = callerIdLayout;
    this.callerIdTitle = callerIdTitle;
    this.callerTitle = callerTitle;
    this.dateAndTimeIcon = dateAndTimeIcon;
    this.dateAndTimeLayout = dateAndTimeLayout;
    this.dateAndTimeTitle = dateAndTimeTitle;
    this.deventtitleIcon = deventtitleIcon;
    this.eventtitlewepTitle = eventtitlewepTitle;
    this.feedbackIcon = feedbackIcon;
    this.feedbackTitle = feedbackTitle;
    this.holidayIcon = holidayIcon;
    this.holidayTitle = holidayTitle;
    this.horoscopeIcon = horoscopeIcon;
    this.horoscopeTitle = horoscopeTitle;
    this.icBack = icBack;
    this.languageIcon = languageIcon;
    this.languageLayout = languageLayout;
    this.layoutCall = layoutCall;
    this.layoutHoroscope = layoutHoroscope;
    this.layouteventtitlewep = layouteventtitlewep;
    this.linearPremium = linearPremium;
    this.loutNationalHolidays = loutNationalHolidays;
    this.notificationIcon = notificationIcon;
    this.notificationLayout = notificationLayout;
    this.notificationTitle = notificationTitle;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.rateUsIcon = rateUsIcon;
    this.rateUsLayout = rateUsLayout;
    this.rateusTitle = rateusTitle;
    this.reportFeedback = reportFeedback;
    this.selectLanguageTitle = selectLanguageTitle;
    this.shareAppLayout = shareAppLayout;
    this.shareIcon = shareIcon;
    this.shareTitle = shareTitle;
    this.switchCall = switchCall;
    this.switchHoroscope = switchHoroscope;
    this.switchWrap = switchWrap;
    this.themeIcon = themeIcon;
    this.themeLayout = themeLayout;
    this.themeTitle = themeTitle;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtAboutUs = txtAboutUs;
    this.txtBuyNow = txtBuyNow;
    this.txtCustomize = txtCustomize;
    this.txtGeneral = txtGeneral;
    this.versionIcon = versionIcon;
    this.versionTitle = versionTitle;
    this.viewIcon = viewIcon;
    this.viewLayout = viewLayout;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated hierarchy is added to root or
    // only returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns this binding type directly, and the layout id ties every
    // inflate overload to activity_setting.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root's XML layout params have no parent to apply to
    // until the caller adds the view somewhere.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_setting instead of inflating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast; it receives the same layout id as
    // the inflate overloads.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
