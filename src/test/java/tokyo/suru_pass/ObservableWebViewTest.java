package tokyo.suru_pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObservableWebViewTest {

    private static String size(boolean ready, boolean initiallyReady) throws Exception {
        return "notify://size/" + URLEncoder.encode("{\"html\":\"<p>Hi</p>\",\"width\":320,\"height\":50,"
                + "\"ready\":" + ready + ",\"initiallyReady\":" + initiallyReady + "}", "UTF-8");
    }

    @Test
    public void notifyLinksLoadTheContentAndTellTheListenersOtherLinksOpenOutside() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ObservableWebView view = new ObservableWebView(activity);
        final List<String> events = new ArrayList<>();
        ReadyListener readyListener = v -> events.add("ready");
        CloseListener closeListener = v -> events.add("close");
        view.setReadyListener(readyListener);
        view.setCloseListener(closeListener);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // With both flags false, the content loads and is sized, but no listener hears of it and
        // the view is not ready.
        assertTrue(client.shouldOverrideUrlLoading(view, size(false, false)));
        assertFalse(view.isReady());
        assertEquals("<p>Hi</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes are CSS pixels times density with the fraction dropped; for example, 320 at 1.5
        // gives 480.
        assertEquals((int) (320 * density), view.getLayoutParams().width);
        assertEquals((int) (50 * density), view.getLayoutParams().height);
        assertTrue(events.isEmpty());

        // ready set to true marks the view ready and fires the ready listener.
        client.shouldOverrideUrlLoading(view, size(true, false));
        assertTrue(view.isReady());
        assertTrue(client.shouldOverrideUrlLoading(view, "notify://close/"));
        assertEquals(Arrays.asList("ready", "close"), events);

        // Other links open through an outside ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.com/"));
        assertEquals("https://example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        // Even with no app to open it, the link is consumed rather than loaded.
        assertTrue(client.shouldOverrideUrlLoading(view, "noapp://ad"));
    }

    @Test
    public void initiallyReadyContentIsReadyOnceLoaded() throws Exception {
        ObservableWebView view = new ObservableWebView(Robolectric.buildActivity(Activity.class).setup().get());
        final List<Integer> heightsWhenReady = new ArrayList<>();
        ReadyListener readyListener = v -> heightsWhenReady.add(v.getLayoutParams().height);
        view.setReadyListener(readyListener);
        // initiallyReady alone marks the view ready once the content is loaded.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, size(false, true));
        assertTrue(view.isReady());
        assertEquals(1, heightsWhenReady.size());
        // The listener saw a positive height, so the view is sized before it reports ready.
        assertTrue(heightsWhenReady.get(0) > 0);
    }
}
