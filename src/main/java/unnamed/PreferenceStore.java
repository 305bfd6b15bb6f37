/*
 * Wraps one SharedPreferences with fixed defaults. A missing string reads as an empty string
 * unless the caller passes a default, and a missing boolean reads as false.
 */
package unnamed;

import android.content.SharedPreferences;

/** A SharedPreferences file with plain get and committed put. */
public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // commit writes synchronously and returns only after the change is stored; its boolean
        // result is ignored here.
        prefs.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
