/*
 * Immutable description of one theme, set entirely by the nine-argument constructor and read only
 * through getters. With no no-argument constructor and no setters, Gson reads and writes it
 * through the final fields themselves, so renaming a field changes its JSON key and leaves earlier
 * stored JSON unmatched.
 */
package calendar.agenda.schedule.event.model;

/**
 * One picture theme: three drawable ids and five "#RRGGBB" colours. Stored in the preferences as
 * Gson JSON.
 */
public class ThemeModel {
    /**
     * Identifies the theme; the three ints after it are drawable resource ids.
     */
    private final int id;
    private final int thumb;
    private final int preview;
    private final int background;
    private final String accentColor;
    private final String shadowColor;
    private final String bgBottomColor;
    private final String bottomSelectedColor;
    private final String bottomUnselectedColor;

    /**
     * The four ints come first, then the five colour texts in field order; swapping two of the
     * same type still compiles, so the order must be kept by hand at each call.
     */
    public ThemeModel(int id, int thumb, int preview, int background, String accentColor, String shadowColor,
                      String bgBottomColor, String bottomSelectedColor, String bottomUnselectedColor) {
        this.id = id;
        this.thumb = thumb;
        this.preview = preview;
        this.background = background;
        this.accentColor = accentColor;
        this.shadowColor = shadowColor;
        this.bgBottomColor = bgBottomColor;
        this.bottomSelectedColor = bottomSelectedColor;
        this.bottomUnselectedColor = bottomUnselectedColor;
    }

    public int getId() {
        return id;
    }

    public int getThumb() {
        return thumb;
    }

    public int getPreview() {
        return preview;
    }

    public int getBackground() {
        return background;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public String getBgBottomColor() {
        return bgBottomColor;
    }

    public String getBottomSelectedColor() {
        return bottomSelectedColor;
    }

    public String getBottomUnselectedColor() {
        return bottomUnselectedColor;
    }
}
