/*
 * Immutable record that ties one weather icon code to its condition text, its animation file name
 * and its drawable id; the constructor fixes all four values and the getters only read them back.
 */
package calendar.agenda.schedule.event.retrofit.responsemodel;

/**
 * A weather icon code with its condition text, its animation file and its drawable.
 */
public class WeatherIconData {
    private final int icon;
    private final String condition;
    private final String animation;
    private final int drawable;

    public WeatherIconData(int icon, String condition, String animation, int drawable) {
        this.icon = icon;
        this.condition = condition;
        this.animation = animation;
        this.drawable = drawable;
    }

    public int getIcon() {
        return icon;
    }

    public String getCondition() {
        return condition;
    }

    public String getAnimation() {
        return animation;
    }

    public int getDrawable() {
        return drawable;
    }
}
