/*
 * Draws five stars in a row and turns a finger lift into a whole-number rating. The rating lives
 * in one field that only the private setRating writes; it clamps to 0..5, redraws and notifies the
 * listener, and both the public setter and touch handling go through it. onMeasure takes the full
 * offered width and, unless the parent fixes the height, one star-width or less of height; onDraw
 * builds each star as a ten-point path and paints it amber when its index is below the rating.
 */
package calendar.agenda.schedule.event.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. A tap fills the stars up to and including the one touched and reports
 * the new rating (1-5) with fromUser true; setRating reports with fromUser false.
 */
public class RotationRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public RotationRatingBar(Context context) {
        this(context, null);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // setRating(7) stores 5 and setRating(-1) stores 0; the listener is called even when the
        // value did not change.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, this.rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 500 the wanted height is 100; an exact height spec overrides it and an
        // at-most spec caps it.
        setMeasuredDimension(width, resolveSize(width / NUM_STARS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the gesture coming to this view, which is what lets
        // the later ACTION_UP arrive at all.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float starWidth = getWidth() / (float) NUM_STARS;
            // Width 500 gives starWidth 100: x 250 gives ceil(2.5) = 3, x 0 is raised to 1 and
            // still gives 1, and x 620 past the right edge gives 7, clamped to 5.
            setRating((float) Math.ceil(Math.max(1, event.getX()) / starWidth), true);
            // Lets click listeners and accessibility services see the tap.
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = getWidth() / (float) NUM_STARS;
        // The 0.45 factor makes the star 0.9 of the smaller of cell width and height across,
        // leaving a margin inside each cell.
        float radius = Math.min(starWidth, getHeight()) * 0.45f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = starWidth * (i + 0.5f);
            float cy = getHeight() / 2f;
            star.reset();
            // The ten points alternate between the outer radius and 0.45 of it, 36 degrees apart,
            // starting at the top because of the minus a quarter turn.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // A rating of 3 fills indices 0 to 2; a rating of 2.5 set by code fills index 2 as
            // well, because 2 < 2.5.
            paint.setColor(i < rating ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }
}
