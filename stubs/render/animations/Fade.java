// Stand-in for Fade of the render.animations library, written from the app's callers: the fade
// animations that Render runs.
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class Fade {
    private Fade() {
    }

    /** Fades the view in while it slides in from the left by its width (a quarter of the screen before it is laid out). */
    public static AnimatorSet InLeft(View view) {
        float distance = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels / 4f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -distance, 0f));
        return set;
    }
}
