/*
 * Exposes the views of the fragment_week_agenda_adapter layout. These are seven repeated day
 * blocks, each a LinearLayout with a name TextView, a RecyclerView list and a ShapeableImageView,
 * plus day8Layout, the root mainLayout and a MonthViewNew. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_week_agenda_adapter, and bind overloads
 * end in ViewDataBinding.bind with that id. Both use DataBindingUtil.getDefaultComponent() when no
 * component is given. A concrete subclass finds the 31 views, and the protected constructor stores
 * them in final fields, so callers reach day N's views by field name.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.MonthViewNew;

import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentWeekAgendaAdapterBinding extends ViewDataBinding {
  /**
   * Days 1 to 7 each follow one pattern of four fields, Layout, List, Name and NoImg, declared in
   * that order.
   */
  @NonNull
  public final LinearLayout day1Layout;

  @NonNull
  public final RecyclerView day1List;

  @NonNull
  public final TextView day1Name;

  @NonNull
  public final ShapeableImageView day1NoImg;

  @NonNull
  public final LinearLayout day2Layout;

  @NonNull
  public final RecyclerView day2List;

  @NonNull
  public final TextView day2Name;

  @NonNull
  public final ShapeableImageView day2NoImg;

  @NonNull
  public final LinearLayout day3Layout;

  @NonNull
  public final RecyclerView day3List;

  @NonNull
  public final TextView day3Name;

  @NonNull
  public final ShapeableImageView day3NoImg;

  @NonNull
  public final LinearLayout day4Layout;

  @NonNull
  public final RecyclerView day4List;

  @NonNull
  public final TextView day4Name;

  @NonNull
  public final ShapeableImageView day4NoImg;

  @NonNull
  public final LinearLayout day5Layout;

  @NonNull
  public final RecyclerView day5List;

  @NonNull
  public final TextView day5Name;

  @NonNull
  public final ShapeableImageView day5NoImg;

  @NonNull
  public final LinearLayout day6Layout;

  @NonNull
  public final RecyclerView day6List;

  @NonNull
  public final TextView day6Name;

  @NonNull
  public final ShapeableImageView day6NoImg;

  @NonNull
  public final LinearLayout day7Layout;

  @NonNull
  public final RecyclerView day7List;

  @NonNull
  public final TextView day7Name;

  @NonNull
  public final ShapeableImageView day7NoImg;

  /**
   * day8Layout stands alone, with no list, name or image field of its own.
   */
  @NonNull
  public final LinearLayout day8Layout;

  /**
   * Root of the layout, filled from slot 0 of the bindings array in
   * FragmentWeekAgendaAdapterBindingImpl.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The only field whose type comes from this app rather than a library. The subclass casts slot
   * 30 to it, so the layout's view with id monthView must be a MonthViewNew.
   */
  @NonNull
  public final MonthViewNew monthView;

  /**
   * Parameters group each day's views as Layout, List, Name, NoImg, while the subclass's id slots
   * run Layout, Name, List, NoImg. The subclass's indices, not slot order, tie each view to its
   * parameter.
   */
  protected FragmentWeekAgendaAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout day1Layout, RecyclerView day1List, TextView day1Name,
      ShapeableImageView day1NoImg, LinearLayout day2Layout, RecyclerView day2List, TextView day2Name,
      ShapeableImageView day2NoImg, LinearLayout day3Layout, RecyclerView day3List, TextView day3Name,
      ShapeableImageView day3NoImg, LinearLayout day4Layout, RecyclerView day4List, TextView day4Name,
      ShapeableImageView day4NoImg, LinearLayout day5Layout, RecyclerView day5List, TextView day5Name,
      ShapeableImageView day5NoImg, LinearLayout day6Layout, RecyclerView day6List, TextView day6Name,
      ShapeableImageView day6NoImg, LinearLayout day7Layout, RecyclerView day7List, TextView day7Name,
      ShapeableImageView day7NoImg, LinearLayout day8Layout, LinearLayout mainLayout,
      MonthViewNew monthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day1Layout = day1Layout;
    this.day1List = day1List;
    this.day1Name = day1Name;
    this.day1NoImg = day1NoImg;
    this.day2Layout = day2Layout;
    this.day2List = day2List;
    this.day2Name = day2Name;
    this.day2NoImg = day2NoImg;
    this.day3Layout = day3Layout;
    this.day3List = day3List;
    this.day3Name = day3Name;
    this.day3NoImg = day3NoImg;
    this.day4Layout = day4Layout;
    this.day4List = day4List;
    this.day4Name = day4Name;
    this.day4NoImg = day4NoImg;
    this.day5Layout = day5Layout;
    this.day5List = day5List;
    this.day5Name = day5Name;
    this.day5NoImg = day5NoImg;
    this.day6Layout = day6Layout;
    this.day6List = day6List;
    this.day6Name = day6Name;
    this.day6NoImg = day6NoImg;
    this.day7Layout = day7Layout;
    this.day7List = day7List;
    this.day7Name = day7Name;
    this.day7NoImg = day7NoImg;
    this.day8Layout = day8Layout;
    this.mainLayout = mainLayout;
    this.monthView = monthView;
  }

  @NonNull
  public static FragmentWeekAgendaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and continues to the four-argument overload with the same
    // parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekAgendaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeekAgendaAdapterBinding>inflateInternal(inflater, R.layout.fragment_week_agenda_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekAgendaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekAgendaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeekAgendaAdapterBinding>inflateInternal(inflater, R.layout.fragment_week_agenda_adapter, null, false, component);
  }

  public static FragmentWeekAgendaAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekAgendaAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the inherited bind result for fragment_week_agenda_adapter; the view passed must be
    // that layout's root.
    return (FragmentWeekAgendaAdapterBinding)bind(component, view, R.layout.fragment_week_agenda_adapter);
  }
}
