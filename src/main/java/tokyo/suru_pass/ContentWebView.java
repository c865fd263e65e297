/*
 * A web view that loadContent resizes and fills from a WebContent in one call.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * <code>ContentWebView</code> shows a piece of HTML at the size the content asks for.
 */
class ContentWebView extends WebView {

    ContentWebView(Context context) {
        super(context);
    }

    /**
     * Sizes the view to the content, in CSS pixels scaled by the screen density, and loads its HTML.
     */
    void loadContent(WebContent content) {
        final float density = getResources().getDisplayMetrics().density;
        // Needs layout params to be set already, such as from being added to a parent. They are
        // edited in place and then set again to apply.
        ViewGroup.LayoutParams params = getLayoutParams();
        // For example, width 320 at density 2.0 gives 640 pixels; fractions are dropped.
        params.width = (int) (content.width * density);
        params.height = (int) (content.height * density);
        setLayoutParams(params);
        loadDataWithBaseURL(null, content.html, "text/html", "UTF-8", null);
    }
}
