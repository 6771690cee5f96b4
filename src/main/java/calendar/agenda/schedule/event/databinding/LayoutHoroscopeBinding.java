/*
 * Binds a layout whose LinearLayout root holds a ViewPager2. bind uses the root itself as mNVMain
 * and finds the pager by id, throwing NullPointerException with its resource name when the pager
 * is absent. The inflate overloads inflate the layout and hand the root to bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import calendar.agenda.schedule.event.R;

public final class LayoutHoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mNVMain;

  @NonNull
  public final ViewPager2 mVPZodiacCategory;

  private LayoutHoroscopeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mNVMain,
      @NonNull ViewPager2 mVPZodiacCategory) {
    this.rootView = rootView;
    this.mNVMain = mNVMain;
    this.mVPZodiacCategory = mVPZodiacCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoroscopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so mNVMain and getRoot are the same
      // LinearLayout. No id is set before this step because it cannot fail through a missing view.
      LinearLayout mNVMain = (LinearLayout) rootView;

      // The pager is the only lookup, so any exception raised below names mVPZodiacCategory.
      id = R.id.mVPZodiacCategory;
      ViewPager2 mVPZodiacCategory = ViewBindings.findChildViewById(rootView, id);
      if (mVPZodiacCategory == null) {
        break missingId;
      }

      return new LayoutHoroscopeBinding((LinearLayout) rootView, mNVMain, mVPZodiacCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
