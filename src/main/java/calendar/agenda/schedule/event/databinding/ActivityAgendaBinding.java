/*
 * Declares the agenda screen's seven view fields and the static calls that inflate or attach a
 * binding for the activity_agenda layout, every path passing that layout id to inflateInternal or
 * the base bind. The overloads without a component argument use DataBindingUtil's default
 * component, and ActivityAgendaBindingImpl hands in the views through the protected constructor.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the activity_agenda layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityAgendaBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView agendaList;

  /**
   * currentDate and iconBackground are ShapeableImageView, from the Material Components library,
   * rather than plain ImageView.
   */
  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final RelativeLayout currentDateLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * View parameters follow ActivityAgendaBindingImpl's slot order 1 to 7; _localFieldCount is 0
   * since no field is observed.
   */
  protected ActivityAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView agendaList,
      ShapeableImageView currentDate,
      RelativeLayout currentDateLayout,
      ImageView icBack,
      ShapeableImageView iconBackground,
      ProgressBar progressBar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaList = agendaList;
    this.currentDate = currentDate;
    this.currentDateLayout = currentDateLayout;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.progressBar = progressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgendaBinding>inflateInternal(inflater, R.layout.activity_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned binding's root is not yet in any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgendaBinding>inflateInternal(inflater, R.layout.activity_agenda, null, false, component);
  }

  public static ActivityAgendaBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_agenda layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the base bind with the activity_agenda layout id and casts the result to
    // this type.
    return (ActivityAgendaBinding)bind(component, view, R.layout.activity_agenda);
  }
}
