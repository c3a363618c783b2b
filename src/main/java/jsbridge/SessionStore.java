/*
 * Keeps a process-wide registry of stores keyed by session name. Each store holds a string map
 * that is filled from JSON objects and read back through lists of keys. getOrCreate maps a null
 * name to the empty string, creates a store the first time a name is seen and returns that same
 * instance afterwards. A store's map stays null until the first putAll, so before then clear does
 * nothing and filter returns null.
 */
package jsbridge;

import app.log.LogUtil2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key-value storage of data exchanged with the web, one store per session name
 */
public class SessionStore {
    public static final Map<String, SessionStore> sessions = new HashMap<String, SessionStore>();

    public Map<String, String> data;

    public static synchronized SessionStore getOrCreate(String name) {
        if (name == null)
            name = "";
        SessionStore session = sessions.get(name);
        if (session == null) {
            synchronized (SessionStore.class) {
                session = sessions.get(name);
                if (session == null) {
                    session = new SessionStore();
                    sessions.put(name, session);
                }
            }
        }
        return session;
    }

    public Map<String, String> filter(JSONArray keys) {
        if (data == null)
            return null;
        try {
            Map<String, String> map = new HashMap<>();
            // Every requested key goes into the result, with a null value if it is absent; keys
            // ["a","x"] over data {a=1} give {a=1, x=null}.
            for (int i = 0; i < keys.length(); i++) {
                String current = keys.getString(i);
                String value = data.get(current);
                map.put(current, value);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil2.logException("DictionaryManager.filter", e);
        }
        return null;
    }

    public void clear() {
        if (data != null)
            data.clear();
    }

    public void putAll(JSONObject item) {
        // The map is created on the first write only.
        if (data == null)
            data = new HashMap<String, String>();
            try {
                Iterator<String> keys = item.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // If getString throws for one value, the keys already copied stay stored and
                    // the remaining keys are not visited.
                    String value = item.getString(key);
                    data.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil2.logException("DictionaryManager.putAll", e);
            }
    }
}
