/*
 * Collects key/value entries into three JSON reports: values, errors and disabled. flush returns
 * them as one object and then replaces them with empty ones. A separate map keeps values across
 * flushes for lookup.
 */
package com.lansatix.sdk;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class ValueStore {

    private static HashMap valueMap = new HashMap();
    private static JSONObject valuesJson = new JSONObject();
    private static JSONObject errorsJson = new JSONObject();
    private static JSONObject disabledJson = new JSONObject();

    static Object getValue(String key) {
        return valueMap.get(key);
    }

    static JSONObject flush() {

        JSONObject json = new JSONObject();

        try {
            json.put("values", valuesJson);
            json.put("errors", errorsJson);
            json.put("disabled", disabledJson);
        }

        catch (JSONException e) {
            e.getMessage();
        }

        finally {
            // Runs even if building the result fails, so entries gathered before a failed flush
            // are dropped.
            valuesJson = new JSONObject();
            errorsJson = new JSONObject();
            disabledJson = new JSONObject();
        }

        return json;
    }

    static void putValue(String key, Object value) {
        valueMap.put(key, value);
    }

    static void putEntry(String key, Object value, int jsonType) {
        JSONObject json;

        try {
            // JSONObject.put removes a key when given null, so null is stored as the string "null"
            // to keep the key in the report.
            if(value == null)
                value = "null";

            // Any jsonType other than 1 or 0 selects the disabled report, and a repeated key
            // overwrites the earlier value.
            json = (jsonType == 1)? valuesJson : ((jsonType == 0)? errorsJson : disabledJson);
            json.put(key, value);
        }

        catch (JSONException e) {
            e.getMessage();
        }
    }

}
