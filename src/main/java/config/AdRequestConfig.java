/*
 * Formats ad-config JSON for the log: objects and arrays indented, any other text as it is.
 */
package config;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestConfig {
    public static String format(String json) {
        try {
            String text = json.trim();
            return text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2);
        } catch (Exception e) {
            return json;
        }
    }
}
