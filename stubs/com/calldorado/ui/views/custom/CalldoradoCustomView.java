// Stand-in for the Calldorado caller-ID SDK (com.calldorado.ui.views.custom.CalldoradoCustomView),
// not served by the registry. The base of the app's after-call view: subclasses inflate their
// content into linearViewGroup and return it from getRootView().
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.widget.LinearLayout;

public class CalldoradoCustomView extends LinearLayout {
    protected final LinearLayout linearViewGroup;

    public CalldoradoCustomView(Context context) {
        super(context);
        linearViewGroup = new LinearLayout(context);
    }
}
