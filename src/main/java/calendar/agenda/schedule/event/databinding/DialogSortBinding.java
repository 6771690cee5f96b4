/*
 * View binding for dialog_sort, holding two radio groups, two header text views and five radio
 * buttons. inflate reads the layout without attaching it, adds it to the parent on request, and
 * passes the root to bind. bind finds the nine views by id in a fixed order and either constructs
 * the binding or throws with the name of the first id it could not find. The root is cast to
 * ScrollView.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogSortBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton sortDirectionAscRadio;

  @NonNull
  public final RadioButton sortDirectionDescRadio;

  @NonNull
  public final TextView sortDirectionHeaderTxv;

  @NonNull
  public final RadioGroup sortDirectionRadioGroup;

  @NonNull
  public final RadioButton sortFieldAddedRadio;

  @NonNull
  public final TextView sortFieldHeaderTxv;

  @NonNull
  public final RadioButton sortFieldModifiedRadio;

  @NonNull
  public final RadioGroup sortFieldRadioGroup;

  @NonNull
  public final RadioButton sortFieldTitleRadio;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all nine
   * lookups returned non-null.
   */
  private DialogSortBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton sortDirectionAscRadio, @NonNull RadioButton sortDirectionDescRadio,
      @NonNull TextView sortDirectionHeaderTxv, @NonNull RadioGroup sortDirectionRadioGroup,
      @NonNull RadioButton sortFieldAddedRadio, @NonNull TextView sortFieldHeaderTxv,
      @NonNull RadioButton sortFieldModifiedRadio, @NonNull RadioGroup sortFieldRadioGroup,
      @NonNull RadioButton sortFieldTitleRadio) {
    this.rootView = rootView;
    this.sortDirectionAscRadio = sortDirectionAscRadio;
    this.sortDirectionDescRadio = sortDirectionDescRadio;
    this.sortDirectionHeaderTxv = sortDirectionHeaderTxv;
    this.sortDirectionRadioGroup = sortDirectionRadioGroup;
    this.sortFieldAddedRadio = sortFieldAddedRadio;
    this.sortFieldHeaderTxv = sortFieldHeaderTxv;
    this.sortFieldModifiedRadio = sortFieldModifiedRadio;
    this.sortFieldRadioGroup = sortFieldRadioGroup;
    this.sortFieldTitleRadio = sortFieldTitleRadio;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens once, through addView, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing-view case: a null lookup breaks out
    // with id still holding the id just searched.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.sort_direction_asc_radio;
      RadioButton sortDirectionAscRadio = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionAscRadio == null) {
        break missingId;
      }

      id = R.id.sort_direction_desc_radio;
      RadioButton sortDirectionDescRadio = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionDescRadio == null) {
        break missingId;
      }

      id = R.id.sort_direction_header_txv;
      TextView sortDirectionHeaderTxv = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionHeaderTxv == null) {
        break missingId;
      }

      id = R.id.sort_direction_radio_group;
      RadioGroup sortDirectionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionRadioGroup == null) {
        break missingId;
      }

      id = R.id.sort_field_added_radio;
      RadioButton sortFieldAddedRadio = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldAddedRadio == null) {
        break missingId;
      }

      id = R.id.sort_field_header_txv;
      TextView sortFieldHeaderTxv = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldHeaderTxv == null) {
        break missingId;
      }

      id = R.id.sort_field_modified_radio;
      RadioButton sortFieldModifiedRadio = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldModifiedRadio == null) {
        break missingId;
      }

      id = R.id.sort_field_radio_group;
      RadioGroup sortFieldRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldRadioGroup == null) {
        break missingId;
      }

      id = R.id.sort_field_title_radio;
      RadioButton sortFieldTitleRadio = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldTitleRadio == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name;
      // swapping two RadioButtons here would compile but wire the wrong views.
      return new DialogSortBinding((ScrollView) rootView, sortDirectionAscRadio,
          sortDirectionDescRadio, sortDirectionHeaderTxv, sortDirectionRadioGroup,
          sortFieldAddedRadio, sortFieldHeaderTxv, sortFieldModifiedRadio, sortFieldRadioGroup,
          sortFieldTitleRadio);
    }
    // For example, if sort_field_title_radio is missing, all eight earlier lookups succeed, id
    // holds R.id.sort_field_title_radio, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
