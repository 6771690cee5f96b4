/*
 * Read-only holders that Gson fills by reflection; with no setters or constructors, every value
 * comes from the parsed response.
 */
package calendar.agenda.schedule.event.model;

import java.util.List;

/**
 * A place autocomplete response: predictions[] with place_id and
 * structured_formatting.main_text / secondary_text. Field names follow the JSON.
 */
public class SearchPlaces {
    /**
     * Null, not an empty list, when the response has no predictions key.
     */
    private List<Predictions> predictions;

    public List<Predictions> getPredictions() {
        return predictions;
    }

    public static class Predictions {
        private String place_id;
        private StructuredFormatting structured_formatting;

        public String getPlace_id() {
            return place_id;
        }

        public StructuredFormatting getStructured_formatting() {
            return structured_formatting;
        }
    }

    public static class StructuredFormatting {
        private String main_text;
        /**
         * Null whenever the response leaves this key out.
         */
        private String secondary_text;

        public String getMain_text() {
            return main_text;
        }

        public String getSecondary_text() {
            return secondary_text;
        }
    }
}
