// Stand-in for Render of the render.animations library, written from the app's callers: runs an
// animation made by one of the library's animation classes (e.g. Fade) for a set duration.
package render.animations;

import android.animation.AnimatorSet;
import android.content.Context;

public class Render {
    private AnimatorSet animation;
    private long duration = 1000L;

    public Render(Context context) {
    }

    public void setAnimation(AnimatorSet animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        if (animation != null) {
            animation.setDuration(duration);
            animation.start();
        }
    }
}
