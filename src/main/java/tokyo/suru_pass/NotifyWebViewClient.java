package tokyo.suru_pass;

import android.webkit.WebView;

class NotifyWebViewClient extends ContentWebViewClient {
    final ObservableWebView owner;

     NotifyWebViewClient(ObservableWebView webView) {
        super(webView);
        owner = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("notify://size/")) {
            final String data = url.substring("notify://size/".length());
            SizeMessage message = new SizeMessage(data);
            owner.handleMessage(message);
            // handleMessage has already applied message.isReady(); if that left the view not
            // ready, isInitiallyReady gets a second chance.
            if (!owner.isReady()) {
                owner.setReady(message.isInitiallyReady());
            }
            // Returning true keeps the WebView from navigating to the notify URL.
            return true;
        } else if (url.startsWith("notify://close/")) {
            // Any text after the close prefix is ignored.
            owner.notifyClose();
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
