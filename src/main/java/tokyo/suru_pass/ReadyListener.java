package tokyo.suru_pass;

/**
 * Told when an <code>ObservableWebView</code>'s content is ready.
 */
interface ReadyListener {
    void onReady(ObservableWebView view);
}
