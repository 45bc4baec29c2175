/*
 * A single parse method that builds Settings from JSON and lets a JSONException from malformed
 * input propagate to the caller.
 */
package app.settings;

import app.support.SharedHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a settings JSON object into Settings.
 */
public interface SettingsParser {
    Settings parseSettings(SharedHelper helper, JSONObject json) throws JSONException;
}
