package tokyo.suru_pass;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The data of a <code>notify://size/</code> URL: URL-encoded JSON with the content's
 * <code>html</code>, <code>width</code> and <code>height</code>, and the flags <code>ready</code>
 * and <code>initiallyReady</code>.
 */
class SizeMessage {
    private final JSONObject json;

    SizeMessage(String data) {
        try {
            // The data is URL-decoded first, so "+" becomes a space. Bad JSON becomes an
            // IllegalArgumentException.
            json = new JSONObject(URLDecoder.decode(data, "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException("not a size message: " + data, e);
        }
    }

    WebContent getContent() {
        // Missing keys give "" and 0, so a message without a size yields a zero-sized view.
        return new WebContent(json.optString("html"), json.optInt("width"), json.optInt("height"));
    }

    boolean isReady() {
        return json.optBoolean("ready");
    }

    boolean isInitiallyReady() {
        return json.optBoolean("initiallyReady");
    }
}
