/*
 * Binds the dialog_label_edit layout to typed view references. inflate builds the tree and passes
 * its root to bind, which finds the check box, the text field and the input layout by id before
 * building the object, and getRoot yields the ScrollView to show.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLabelEditBinding implements ViewBinding {
    /**
     * Set once by bind, which casts the view it receives to ScrollView, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox labelHiddenChk;

    @NonNull
    public final TextInputEditText labelInput;

    @NonNull
    public final TextInputLayout labelInputLayout;

    private DialogLabelEditBinding(@NonNull ScrollView rootView,
            @NonNull CheckBox labelHiddenChk, @NonNull TextInputEditText labelInput,
            @NonNull TextInputLayout labelInputLayout) {
        this.rootView = rootView;
        this.labelHiddenChk = labelHiddenChk;
        this.labelInput = labelInput;
        this.labelInputLayout = labelInputLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLabelEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params to the root, but attaching is always left to addView
        // below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_label_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLabelEditBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still naming that view, so the message names the
        // first missing one in check order: if label_input and label_input_layout are both absent,
        // label_input is reported.
        missingId: {
            id = R.id.label_hidden_chk;
            CheckBox labelHiddenChk = ViewBindings.findChildViewById(rootView, id);
            if (labelHiddenChk == null) {
                break missingId;
            }

            id = R.id.label_input;
            TextInputEditText labelInput = ViewBindings.findChildViewById(rootView, id);
            if (labelInput == null) {
                break missingId;
            }

            id = R.id.label_input_layout;
            TextInputLayout labelInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelInputLayout == null) {
                break missingId;
            }

            return new DialogLabelEditBinding((ScrollView) rootView, labelHiddenChk, labelInput,
                    labelInputLayout);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
