/*
 * Gives typed access to the views of the fragment_add_event layout. These include a text input,
 * image and linear-layout groups for the start and end date and time, reminder, repeat, location
 * and save rows, a tag RecyclerView, an all-day switch, a scroll container, text views and a bar
 * view. Callers get an instance from an inflate overload, which inflates the layout and passes its
 * root to bind, or they call bind on a view already inflated from that layout. bind looks up each
 * field's id under the root in a fixed order and throws on the first missing view, so every field
 * of a returned binding is non-null. The root is held twice, as rootView and as mainLayout.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances are immutable: all fields are final and are assigned once by the private constructor,
 * which bind calls only after every lookup has succeeded.
 */
public final class FragmentAddEventBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ShapeableImageView imgClose;

  @NonNull
  public final ShapeableImageView imgEndDate;

  @NonNull
  public final ShapeableImageView imgEndTime;

  /**
   * Unlike the other image fields, this one is typed as a plain ImageView, so bind accepts any
   * ImageView at that id, not only a ShapeableImageView.
   */
  @NonNull
  public final ImageView imgLocationClose;

  @NonNull
  public final ShapeableImageView imgStartDate;

  @NonNull
  public final ShapeableImageView imgStartTime;

  @NonNull
  public final ShapeableImageView imgSubReminder;

  @NonNull
  public final ShapeableImageView imgTagAdd;

  @NonNull
  public final LinearLayout linearChild;

  @NonNull
  public final LinearLayout linearEndDate;

  @NonNull
  public final LinearLayout linearEndTime;

  @NonNull
  public final LinearLayout linearLocationDetails;

  @NonNull
  public final LinearLayout linearReminder;

  @NonNull
  public final LinearLayout linearRepeat;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearStartDate;

  @NonNull
  public final LinearLayout linearStartTime;

  @NonNull
  public final LinearLayout linearSubReminder;

  /**
   * Only its presence and RecyclerView type are checked here, and the caller must set an adapter
   * and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView mRecyclerViewTag;

  /**
   * Typed as SwitchCompat, so a platform Switch at this id fails the type check in bind.
   */
  @NonNull
  public final SwitchCompat mSwitchAllDay;

  /**
   * Not found by id: bind fills it by casting the root view, so it refers to the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout relativeBottomMini;

  @NonNull
  public final RelativeLayout relativeToolBar;

  @NonNull
  public final TextView txtAttachment;

  @NonNull
  public final TextView txtChooseTag;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionDetails;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocationDetails;

  @NonNull
  public final TextView txtReminder;

  @NonNull
  public final TextView txtReminderDetails;

  @NonNull
  public final TextView txtRepeat;

  @NonNull
  public final TextView txtRepeatDetails;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtSubReminder;

  @NonNull
  public final TextView txtSubSave;

  /**
   * Typed as a plain View, so any view with this id satisfies the lookup and only its presence is
   * checked.
   */
  @NonNull
  public final View viewBar;

  /**
   * Parameters follow the field order exactly, and bind passes the root, cast to RelativeLayout,
   * both as rootView and as mainLayout.
   */
  private FragmentAddEventBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtInput,
      @NonNull ShapeableImageView imgClose, @NonNull ShapeableImageView imgEndDate,
      @NonNull ShapeableImageView imgEndTime, @NonNull ImageView imgLocationClose,
      @NonNull ShapeableImageView imgStartDate, @NonNull ShapeableImageView imgStartTime,
      @NonNull ShapeableImageView imgSubReminder, @NonNull ShapeableImageView imgTagAdd,
      @NonNull LinearLayout linearChild, @NonNull LinearLayout linearEndDate,
      @NonNull LinearLayout linearEndTime, @NonNull LinearLayout linearLocationDetails,
      @NonNull LinearLayout linearReminder, @NonNull LinearLayout linearRepeat,
      @NonNull LinearLayout linearSave, @NonNull LinearLayout linearStartDate,
      @NonNull LinearLayout linearStartTime, @NonNull LinearLayout linearSubReminder,
      @NonNull RecyclerView mRecyclerViewTag, @NonNull SwitchCompat mSwitchAllDay,
      @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedScrollview,
      @NonNull RelativeLayout relativeBottomMini, @NonNull RelativeLayout relativeToolBar,
      @NonNull TextView txtAttachment, @NonNull TextView txtChooseTag,
      @NonNull TextView txtDescription, @NonNull TextView txtDescriptionDetails,
      @NonNull TextView txtEndDate, @NonNull TextView txtEndTime, @NonNull TextView txtLocation,
      @NonNull TextView txtLocationDetails, @NonNull TextView txtReminder,
      @NonNull TextView txtReminderDetails, @NonNull TextView txtRepeat,
      @NonNull TextView txtRepeatDetails, @NonNull TextView txtSave, @NonNull TextView txtStartDate,
      @NonNull TextView txtStartTime, @NonNull TextView txtSubReminder,
      @NonNull TextView txtSubSave, @NonNull View viewBar) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.imgClose = imgClose;
    this.imgEndDate = imgEndDate;
    this.imgEndTime = imgEndTime;
    this.imgLocationClose = imgLocationClose;
    this.imgStartDate = imgStartDate;
    this.imgStartTime = imgStartTime;
    this.imgSubReminder = imgSubReminder;
    this.imgTagAdd = imgTagAdd;
    this.linearChild = linearChild;
    this.linearEndDate = linearEndDate;
    this.linearEndTime = linearEndTime;
    this.linearLocationDetails = linearLocationDetails;
    this.linearReminder = linearReminder;
    this.linearRepeat = linearRepeat;
    this.linearSave = linearSave;
    this.linearStartDate = linearStartDate;
    this.linearStartTime = linearStartTime;
    this.linearSubReminder = linearSubReminder;
    this.mRecyclerViewTag = mRecyclerViewTag;
    this.mSwitchAllDay = mSwitchAllDay;
    this.mainLayout = mainLayout;
    this.nestedScrollview = nestedScrollview;
    this.relativeBottomMini = relativeBottomMini;
    this.relativeToolBar = relativeToolBar;
    this.txtAttachment = txtAttachment;
    this.txtChooseTag = txtChooseTag;
    this.txtDescription = txtDescription;
    this.txtDescriptionDetails = txtDescriptionDetails;
    this.txtEndDate = txtEndDate;
    this.txtEndTime = txtEndTime;
    this.txtLocation = txtLocation;
    this.txtLocationDetails = txtLocationDetails;
    this.txtReminder = txtReminder;
    this.txtReminderDetails = txtReminderDetails;
    this.txtRepeat = txtRepeat;
    this.txtRepeatDetails = txtRepeatDetails;
    this.txtSave = txtSave;
    this.txtStartDate = txtStartDate;
    this.txtStartTime = txtStartTime;
    this.txtSubReminder = txtSubReminder;
    this.txtSubSave = txtSubSave;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout return type narrows the one declared by ViewBinding, so callers need no
    // cast to use RelativeLayout methods on the root.
    return rootView;
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no container layout
    // params and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToParent false lets the parent supply layout params
    // while the returned view stays the layout's own root. Passing true to inflate would return
    // the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_add_event, parent, false);
    // Attaching is done here, after inflation, and a null parent with attachToParent true makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the root was already added to the parent, which leaves it attached even
    // though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids. The view itself must be a
   * RelativeLayout, or the cast for mainLayout throws ClassCastException.
   */
  @NonNull
  public static FragmentAddEventBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    // Falling out of this block, rather than returning from it, is the failure path, and id then
    // holds the lookup that came back null.
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first in this
      // sequence is reported. For example, if both imgClose and txtSave are absent, the message
      // names imgClose.
      id = R.id.edtInput;
      // findChildViewById returns the type inferred from the variable, so a view at this id that
      // is not an EditText raises ClassCastException here rather than a missing-view error.
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ShapeableImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgEndDate;
      ShapeableImageView imgEndDate = ViewBindings.findChildViewById(rootView, id);
      if (imgEndDate == null) {
        break missingId;
      }

      id = R.id.imgEndTime;
      ShapeableImageView imgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (imgEndTime == null) {
        break missingId;
      }

      id = R.id.imgLocationClose;
      // Any ImageView subclass passes this lookup, ShapeableImageView included.
      ImageView imgLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationClose == null) {
        break missingId;
      }

      id = R.id.imgStartDate;
      ShapeableImageView imgStartDate = ViewBindings.findChildViewById(rootView, id);
      if (imgStartDate == null) {
        break missingId;
      }

      id = R.id.imgStartTime;
      ShapeableImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
        break missingId;
      }

      id = R.id.imgSubReminder;
      ShapeableImageView imgSubReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgSubReminder == null) {
        break missingId;
      }

      id = R.id.imgTagAdd;
      ShapeableImageView imgTagAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgTagAdd == null) {
        break missingId;
      }

      id = R.id.linearChild;
      LinearLayout linearChild = ViewBindings.findChildViewById(rootView, id);
      if (linearChild == null) {
        break missingId;
      }

      id = R.id.linearEndDate;
      LinearLayout linearEndDate = ViewBindings.findChildViewById(rootView, id);
      if (linearEndDate == null) {
        break missingId;
      }

      id = R.id.linearEndTime;
      LinearLayout linearEndTime = ViewBindings.findChildViewById(rootView, id);
      if (linearEndTime == null) {
        break missingId;
      }

      id = R.id.linearLocationDetails;
      LinearLayout linearLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLocationDetails == null) {
        break missingId;
      }

      id = R.id.linearReminder;
      LinearLayout linearReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearReminder == null) {
        break missingId;
      }

      id = R.id.linearRepeat;
      LinearLayout linearRepeat = ViewBindings.findChildViewById(rootView, id);
      if (linearRepeat == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linearStartDate;
      LinearLayout linearStartDate = ViewBindings.findChildViewById(rootView, id);
      if (linearStartDate == null) {
        break missingId;
      }

      id = R.id.linearStartTime;
      LinearLayout linearStartTime = ViewBindings.findChildViewById(rootView, id);
      if (linearStartTime == null) {
        break missingId;
      }

      id = R.id.linearSubReminder;
      LinearLayout linearSubReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearSubReminder == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewTag;
      RecyclerView mRecyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewTag == null) {
        break missingId;
      }

      id = R.id.mSwitchAllDay;
      SwitchCompat mSwitchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchAllDay == null) {
        break missingId;
      }

      // The root itself is the mainLayout, so it is cast instead of looked up. This step cannot
      // fail with a missing-view error, but it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Views nested inside the scroll container are still found by the other lookups, because
      // each lookup searches below the root's children rather than only comparing the children's
      // own ids.
      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.relativeBottomMini;
      RelativeLayout relativeBottomMini = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottomMini == null) {
        break missingId;
      }

      id = R.id.relativeToolBar;
      RelativeLayout relativeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolBar == null) {
        break missingId;
      }

      id = R.id.txtAttachment;
      TextView txtAttachment = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachment == null) {
        break missingId;
      }

      id = R.id.txtChooseTag;
      TextView txtChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseTag == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionDetails;
      TextView txtDescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionDetails == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtLocationDetails;
      TextView txtLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationDetails == null) {
        break missingId;
      }

      id = R.id.txtReminder;
      TextView txtReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtReminder == null) {
        break missingId;
      }

      id = R.id.txtReminderDetails;
      TextView txtReminderDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderDetails == null) {
        break missingId;
      }

      id = R.id.txtRepeat;
      TextView txtRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeat == null) {
        break missingId;
      }

      id = R.id.txtRepeatDetails;
      TextView txtRepeatDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatDetails == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtSubReminder;
      TextView txtSubReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubReminder == null) {
        break missingId;
      }

      id = R.id.txtSubSave;
      TextView txtSubSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSubSave == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every id above resolved.
      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root is cast again here for rootView and is also passed as mainLayout, so those two
      // constructor arguments are the same object.
      return new FragmentAddEventBinding((RelativeLayout) rootView, edtInput, imgClose, imgEndDate,
          imgEndTime, imgLocationClose, imgStartDate, imgStartTime, imgSubReminder, imgTagAdd,
          linearChild, linearEndDate, linearEndTime, linearLocationDetails, linearReminder,
          linearRepeat, linearSave, linearStartDate, linearStartTime, linearSubReminder,
          mRecyclerViewTag, mSwitchAllDay, mainLayout, nestedScrollview, relativeBottomMini,
          relativeToolBar, txtAttachment, txtChooseTag, txtDescription, txtDescriptionDetails,
          txtEndDate, txtEndTime, txtLocation, txtLocationDetails, txtReminder, txtReminderDetails,
          txtRepeat, txtRepeatDetails, txtSave, txtStartDate, txtStartTime, txtSubReminder,
          txtSubSave, viewBar);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the missing view rather than a number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it, and an incomplete layout surfaces as a crash at
    // bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
