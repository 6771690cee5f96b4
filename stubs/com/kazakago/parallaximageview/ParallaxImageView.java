// Stand-in for ParallaxImageView of the com.kazakago.parallaximageview library, written from the
// app's callers, which only set its image: an ImageView without the tilt-driven parallax shift.
package com.kazakago.parallaximageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ParallaxImageView extends ImageView {
    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
