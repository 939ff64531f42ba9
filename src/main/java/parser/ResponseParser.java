/*
 * Turns the remote switch response into a boolean and accepts the value either plain or wrapped in
 * JSON.
 */
package parser;

/** Reads the remote ads switch: "1"/"true"/"on" (or {"status": ...} with one of them) means ads on. */
public final class ResponseParser {
    public boolean parse(String answer) {
        // A null answer becomes empty, which matches nothing and gives false.
        String value = answer == null ? "" : answer.trim();
        if (value.startsWith("{")) {
            try {
                value = new org.json.JSONObject(value).optString("status").trim();
            } catch (org.json.JSONException e) {
                // JSON that cannot be parsed counts as empty, so a broken body means ads are off;
                // {"status":" On "} trims to "On" and gives true.
                value = "";
            }
        }
        // Only "1" has to match exactly; "TRUE" and "On" match, while "yes" and "2" do not.
        return value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on");
    }
}
