/*
 * Gives typed, final references to the thirteen views of the fragment_note layout, and provides
 * static factories that create or attach them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_note. Each bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass such as FragmentNoteBindingImpl pulls
 * the views out of the inflated tree and hands them to the protected constructor here, which only
 * stores them.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("unchecked")
public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ConstraintLayout constraintFab;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Root view of the layout. FragmentNoteBindingImpl fills it from slot 0 of its bindings array,
   * the slot mapBindings keeps for the root, not from an id entry.
   */
  @NonNull
  public final ConstraintLayout fragmentNoteLayout;

  @NonNull
  public final LottieAnimationView lottieAddEvent;

  @NonNull
  public final ImageView mIVNone;

  @NonNull
  public final RecyclerView mRVTag;

  @NonNull
  public final Group placeholderGroup;

  @NonNull
  public final AppCompatImageView placeholderImv;

  @NonNull
  public final TextView placeholderTxv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Stores each view once; because the fields are final, a binding's view references cannot be
   * swapped later. _localFieldCount is the number of observable fields the binding tracks, and
   * FragmentNoteBindingImpl passes 0.
   */
  protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFab, ConstraintLayout constraintFab, FloatingActionButton fab,
      ConstraintLayout fragmentNoteLayout, LottieAnimationView lottieAddEvent, ImageView mIVNone,
      RecyclerView mRVTag, Group placeholderGroup, AppCompatImageView placeholderImv,
      TextView placeholderTxv, RecyclerView recyclerView, MaterialToolbar toolbar,
      AppBarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.constraintFab = constraintFab;
    this.fab = fab;
    this.fragmentNoteLayout = fragmentNoteLayout;
    this.lottieAddEvent = lottieAddEvent;
    this.mIVNone = mIVNone;
    this.mRVTag = mRVTag;
    this.placeholderGroup = placeholderGroup;
    this.placeholderImv = placeholderImv;
    this.placeholderTxv = placeholderTxv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one. When root is non-null and
    // attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
  }

  public static FragmentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with fragment_note's layout id; the cast assumes the
    // view was inflated from that layout.
    return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
  }
}
