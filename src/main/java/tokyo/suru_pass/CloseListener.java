package tokyo.suru_pass;

/**
 * Told when the page in an <code>ObservableWebView</code> asks to be closed.
 */
interface CloseListener {
    void onClose(ObservableWebView view);
}
