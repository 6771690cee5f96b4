/*
 * Shows a small pop-up whose label comes from the "enbaleLable" intent extra; tapping either the
 * switch view or the top layout closes it.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityPopUpBinding;

public class PopUpActivity extends Activity {
    ActivityPopUpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pop_up);
        if (getIntent() != null) {
            String enbaleLable = getIntent().getStringExtra("enbaleLable");
            // A missing or empty extra falls back to the lbl_find string.
            binding.enbaleLable.setText(TextUtils.isEmpty(enbaleLable) ? getString(R.string.lbl_find) : enbaleLable);
        }
        binding.switchAnimation.setOnClickListener(v -> finish());
        binding.topLayout.setOnClickListener(v -> finish());
    }
}
