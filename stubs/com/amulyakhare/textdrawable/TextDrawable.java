// Stand-in for TextDrawable of the com.amulyakhare.textdrawable library, written from the app's
// callers: a round shape in the given colour with the given letters drawn in its centre.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import java.util.Locale;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = builder.toUpperCase ? text.toUpperCase(Locale.getDefault()) : text;
        fontSize = builder.fontSize;
        textPaint.setColor(builder.textColor);
        // Bold selects the font's bold style in this stub, whereas the library sets fake bold text
        // on the paint.
        textPaint.setTypeface(Typeface.create(builder.font, builder.bold ? Typeface.BOLD : Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // Without a font size the letters take half the shape's height.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f);
        float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    public static class Builder {
        private int textColor = Color.WHITE;
        /**
         * The default typeface here is Typeface.DEFAULT, whereas the library's builder starts from
         * sans-serif-light.
         */
        private Typeface font = Typeface.DEFAULT;
        private int fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        public Builder beginConfig() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        /** In pixels. */
        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
