/*
 * Holds the decision configuration that loadConfig decodes from a JSON payload, or from a copy
 * cached in SharedPreferences, and that the rest of the SDK reads through static getters.
 * parseConfig fills decisionsByType and activeTypes from the decoded "pc" block. updateState then
 * copies one product's entry into currentConfig. noStart ends up 1 when the payload is empty,
 * malformed or missing its required keys. All state is static and shared, so lookups return 0
 * until loadConfig and updateState have run.
 */
package com.lansatix.sdk;

import android.content.Context;
import android.util.Base64;

import com.lansatix.sdk.util.StringDecoder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DecisionConfig {

    public static final int DEFAULT = 0;

    private static Draco.Product currentType;
    private static Draco.DecisionMode currentState;
    private static DecisionListener listener;

    /**
     * Maps keys to ints for the product chosen by updateState; it stays empty until a product is
     * selected, so getCurrentValue returns 0 before then.
     */
    private static JSONObject currentConfig = new JSONObject();
    private static JSONObject decisionsByType = new JSONObject();
    private static JSONArray activeTypes = null;
    /**
     * 0 lets the SDK start; loadConfig and parseConfig set it to 1 on missing or bad input, or
     * copy the payload's "nostart" integer.
     */
    private static int noStart = 0;
    private static JSONObject rawConfig = null;

    static boolean updateState(Draco.Product type, Draco.DecisionMode mode) {

        // Switching into active mode requires the product to be listed in activeTypes; a rejection
        // here leaves both the current state and the current type untouched.
        if((currentState != mode) && (mode == Draco.DecisionMode.active)) {
            if (checkActiveTypes(type) == false)
                return false;
        }

        // The mode is stored before the product lookup, so a false return below can leave
        // currentState changed while currentType keeps its old value.
        if (currentState != mode)
            currentState = mode;

        if (currentType != type) {
            if (decisionsByType.has(type.name())) {
                try {
                    currentConfig = decisionsByType.getJSONObject(type.name());
                    currentType = type;
                    return true;
                } catch (JSONException e) {
                    return false;
                }
            }
            else {
                return false;
            }
        }

        return true;
    }

    private static boolean checkActiveTypes(Draco.Product type) {
        String productName = type.name();

        // activeTypes stays null until a config carrying "am" is parsed, so until then every
        // product is rejected.
        if(activeTypes != null) {

            for (int i = 0; i < activeTypes.length(); i++) {
                try {
                    if (productName.equals(activeTypes.getString(i)))
                        return true;
                } catch (Exception e) {
                }
            }
        }

        return false;
    }

    static void loadConfig(String content) {

        if((content == null) || (content.equals(""))) {
            noStart = 1;
            return;
        }

        try {
            JSONObject json = new JSONObject(content);

            // A non-empty object is handled as a fresh config; an empty one makes the code reuse
            // the copy cached under "rc".
            if(json.length() > 0) {
                parseConfig(json);

                // Only a config that parsed with noStart 0 is cached, and that result requires
                // both "pc" and "pcv", so the "pcv" read here finds its key.
                if(noStart == 0) {
                    Draco.getCurrentContext().getSharedPreferences("WODraco", Context.MODE_PRIVATE).edit().putString("rc", json.toString()).apply();
                    Draco.getCurrentContext().getSharedPreferences("WODraco", Context.MODE_PRIVATE).edit().putString("pcv", json.getString("pcv")).apply(); //save config version
                }
            }

            else {
                String rc = Draco.getCurrentContext().getSharedPreferences("WODraco", Context.MODE_PRIVATE).getString("rc", null);
                json = new JSONObject(rc);
                parseConfig(json);
            }

        } catch (Exception e) {
            noStart = 1;
        }
    }

    private static void parseConfig(JSONObject json) throws JSONException {

        if (json.has("nostart"))
            noStart = json.getInt("nostart"); //nostart is received as int
        else
            noStart = 0;

        if (json.has("pc") && json.has("pcv")) {
            String content = json.getString("pc");

            String password = Draco.getAppKey();
            // "pc" is Base64-decoded and passed with the app key to StringDecoder.decrypt, and the
            // result must parse as a JSON object.
            String plainText = StringDecoder.decrypt(new String(android.util.Base64.decode(content, Base64.DEFAULT)), password);
            JSONObject dc = new JSONObject(plainText);

            if (dc.has("sl")) {
                JSONObject slots = dc.getJSONObject("sl");
                Iterator<String> keys = slots.keys();
                JSONObject sl = new JSONObject();

                // Transposes the nested "sl" map, so input {"a":{"P":3}} becomes {"P":{"a":3}};
                // decisionsByType is then keyed by the inner names, and getDecisionValue(P, "a")
                // returns 3.
                while (keys.hasNext()) {
                    String type = keys.next();
                    JSONObject p = null;

                    try {
                        p = slots.getJSONObject(type); //contains types:modes

                        Iterator<String> modes = p.keys();
                        while (modes.hasNext()) {
                            String mode = modes.next();

                            if (!sl.has(mode))
                                sl.put(mode, new JSONObject());

                            sl.getJSONObject(mode).put(type, p.getInt(mode));
                        }
                    } catch (Exception e) {
                        sl = new JSONObject();
                        break;
                    }
                }

                decisionsByType = sl;

                // "am" holds a JSON array encoded as a string; without it, activeTypes keeps
                // whatever an earlier config set.
                if (dc.has("am")) {
                    String jsonStr = dc.getString("am");
                    activeTypes = new JSONArray(jsonStr);
                }
            } else {
                noStart = 1;
            }

        } else {
            noStart = 1;
        }
    }

    /**
     * Returns 0 when the product, the key or an int value is absent, and SystemServices.isValid
     * treats 0 as allowed.
     */
    static int getDecisionValue(Draco.Product type, String mode) {

        if(decisionsByType.has(type.name())) {
            try {
                JSONObject modes = decisionsByType.getJSONObject(type.name());

                if(modes.has(mode)) {
                    return modes.getInt(mode);
                }
            }

            catch (JSONException e) {
            }
        }

        return 0;
    }

    /**
     * Reads from the entry selected by updateState and returns 0 for a missing or non-integer key.
     */
    static int getCurrentValue(String mode) {
        try {
            return currentConfig.getInt(mode);
        }

        catch(JSONException e) {
        }

        return 0;
    }

    static JSONObject getRawConfig() {
        return rawConfig;
    }

    static void setListener(DecisionListener m) {
        listener = m;
    }

    static void setRawConfig(JSONObject c) {
        rawConfig = c;
    }

    static boolean hasDecision(Draco.Product type) {
        return decisionsByType.has(type.name());
    }

    static DecisionListener getListener() {
        return listener;
    }

    static int getNoStartFlag() {
        return noStart;
    }

    static Draco.Product getCurrentType() {
        return currentType;
    }

    static Draco.DecisionMode getCurrentState() {
        return currentState;
    }
}
