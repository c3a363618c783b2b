/*
 * Shallow-merges two JSON objects into a new one, and keys from the second object override those
 * from the first.
 */
package json;

import java.util.Iterator;

import monitor.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge(JSONObject j1, JSONObject j2) {
        JSONObject merged = new JSONObject();
        try {
            JSONObject[] objs = new JSONObject[]{j1, j2};
            // j1 is copied first, so {a:1} and {a:2,b:3} give {a:2,b:3}. A null input is skipped,
            // and on a JSONException the error is logged and the partly filled result is returned.
            for (JSONObject obj : objs) {
                if (obj != null) {
                    for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                        String key = it.next();
                        Object value = obj.get(key);
                        merged.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            SdkLogger.logException("JsonMerger", e);
        }
        return merged;
    }
}
