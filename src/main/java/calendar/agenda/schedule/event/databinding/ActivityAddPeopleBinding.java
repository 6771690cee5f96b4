/*
 * Declares the add-people screen's six view fields and the static calls that create or attach a
 * binding for the activity_add_people layout. Every inflate overload ends in inflateInternal with
 * that layout id, and both bind overloads end in the base bind with the same id; the overloads
 * without a component argument pass DataBindingUtil's default component.
 * ActivityAddPeopleBindingImpl finds the views and supplies them through the protected
 * constructor.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_add_people layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityAddPeopleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addPeopleDone;

  @NonNull
  public final EditText addPeopleEdittext;

  @NonNull
  public final RecyclerView addedPeopleListView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView suggestPeopleListView;

  @NonNull
  public final TextView title;

  /**
   * The view parameters must arrive in this order, the order ActivityAddPeopleBindingImpl passes
   * its slots 1 to 6; _localFieldCount is the number of observed fields and is 0 for this layout.
   */
  protected ActivityAddPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPeopleDone,
      EditText addPeopleEdittext,
      RecyclerView addedPeopleListView,
      ImageView backButton,
      RecyclerView suggestPeopleListView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPeopleDone = addPeopleDone;
    this.addPeopleEdittext = addPeopleEdittext;
    this.addedPeopleListView = addedPeopleListView;
    this.backButton = backButton;
    this.suggestPeopleListView = suggestPeopleListView;
    this.title = title;
  }

  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot true adds the inflated view to root, false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPeopleBinding>inflateInternal(inflater, R.layout.activity_add_people, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPeopleBinding>inflateInternal(inflater, R.layout.activity_add_people, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_people layout; the base bind resolves the
   * binding for that layout id.
   */
  public static ActivityAddPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddPeopleBinding)bind(component, view, R.layout.activity_add_people);
  }
}
