/*
 * Sends every link the content opens to an outside app through an ACTION_VIEW intent, keeping the
 * web view on its content.
 */
package tokyo.suru_pass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of a <code>ContentWebView</code> outside, in the browser.
 */
class ContentWebViewClient extends WebViewClient {
    final ContentWebView webView;

    ContentWebViewClient(ContentWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The view's context may not be an activity, and starting an activity from such a context
        // needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ContentWebViewClient", "No app opens url: " + url);
        }
        // Always true, so the view never navigates, even when no app took the link.
        return true;
    }
}
