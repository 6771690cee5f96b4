package calendar.agenda.schedule.event.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import calendar.agenda.schedule.event.databinding.DialogResumeLoadingBinding;

/**
 * The full-screen "loading" cover shown over the activity while an app-open ad is shown on
 * resume; it cannot be cancelled, only dismissed by its owner.
 */
public class ResumeLoadingDialog extends Dialog {

    public ResumeLoadingDialog(Activity activity) {
        super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogResumeLoadingBinding.inflate(getLayoutInflater()).getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        setCancelable(false);
    }
}
