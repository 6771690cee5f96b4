package com.lansatix.sdk;

import android.view.View;

/**
 * Posted to the main thread to give a view that had no click listener an empty one.
 */
class ClickListenerInstaller implements Runnable {
    final View view;

    @Override
    public void run() {
        // Empty click listener for a view that had none
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
            }
        });
    }

    ClickListenerInstaller(View view) {
        this.view = view;
    }
}
