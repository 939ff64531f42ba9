/*
 * Handles the Volley reply of the remote ads switch. A successful response string is parsed by
 * parser and written straight into the static AdManager.adsEnabled; an error is only logged.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import parser.ResponseParser;

/** The remote switch's answer turns AdManager.adsEnabled on or off; an error leaves it as it is. */
public final class EnableStatusListener implements Response.Listener<String>, Response.ErrorListener {
    public final ResponseParser parser;

    public EnableStatusListener(ResponseParser parser) {
        this.parser = parser;
    }

    @Override
    public void onResponse(String response) {
        // Each response replaces the earlier value, so the latest answer wins.
        AdManager.adsEnabled = parser.parse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Ads", "enable status: " + error);
    }
}
