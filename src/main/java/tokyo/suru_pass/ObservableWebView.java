/*
 * Installs NotifyWebViewClient so page notifications reach this view. A ready flag is cleared on
 * every loadContent and set from each size message. Both listeners are held weakly, so callers
 * must keep their own strong references or callbacks are silently skipped.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * <code>ObservableWebView</code> receives size and close notifications
 * through notify:// URLs and passes them on to its listeners.
 */
class ObservableWebView extends ContentWebView {
    private boolean ready;
    /**
     * Each setter replaces the previous reference; a collected or null listener is simply not
     * called.
     */
    private WeakReference<CloseListener> closeListener;
    private WeakReference<ReadyListener> readyListener;

     ObservableWebView(Context context) {
        super(context);

        setWebViewClient(new NotifyWebViewClient(this));

        // Starts with zero width and height.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    void handleMessage(SizeMessage message) {
        // loadContent clears ready first, so the listener fires only if this message reports
        // ready.
        loadContent(message.getContent());
        setReady(message.isReady());
    }

    void setReady(boolean ready) {
        // The flag is stored even when false, but the listener is called only on true, including
        // repeated true calls.
        this.ready = ready;
        if (ready && readyListener != null) {
            final ReadyListener listener = readyListener.get();
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    /**
     * Does nothing when no close listener was set or it has been collected.
     */
    final void notifyClose() {
        if (closeListener != null) {
            final CloseListener listener = closeListener.get();
            if (listener != null) {
                listener.onClose(this);
            }
        }
    }

    void setCloseListener(CloseListener listener) {
        closeListener = new WeakReference<>(listener);
    }

    void setReadyListener(ReadyListener listener) {
        readyListener = new WeakReference<>(listener);
    }

    @Override
    void loadContent(WebContent content) {
        // Loading new content resets the ready state.
        this.ready = false;
        super.loadContent(content);
    }

    boolean isReady() {
        return ready;
    }
}
