/*
 * Serves feeds from a local HttpServer and checks the feed path end to end. A Home tap records a
 * recent row and starts SecondActivity. SecondActivity loads the served XML behind a wait dialog
 * and lists one row per sign, and a tapped row opens SubCatActivity with its text. Unreadable or
 * failing responses leave the list empty without closing the screen. serve starts a fresh server
 * on a free port before each test, and stop shuts it down after.
 */
package com.app.horoscope.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.horoscope.free.Activity.MainActivity;
import com.app.horoscope.free.Activity.SecondActivity;
import com.app.horoscope.free.Activity.SubCatActivity;
import com.app.horoscope.free.Database.Database;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Every item title starts with a sign name, and the list is expected to show only that first
     * word.
     */
    static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Daily</title>"
            + item("Aries Horoscope for Saturday", "Aries: a bold start.")
            + item("Taurus Horoscope for Saturday", "Taurus: slow and steady.")
            + item("Gemini Horoscope for Saturday", "Gemini: two minds agree.")
            + "</channel></rss>";

    HttpServer server;
    String base;

    static String item(String title, String description) {
        return "<item><title>" + title + "</title><pubDate>Sat, 12 Dec 2026 00:00:00 GMT</pubDate><description>"
                + description + "</description><link>http://127.0.0.1/x</link></item>";
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /daily.rss gets the full feed. Every other path gets the same truncated XML,
            // sent with status 200 except for /missing.rss, which is sent as 404.
            byte[] body = (path.equals("/daily.rss") ? RSS : "<rss><channel><item><title>Aries").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the string length, so the header matches the
            // body written below.
            exchange.sendResponseHeaders(path.equals("/missing.rss") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * MainActivity is started only as the context for the intent. urldata points at the local
     * server, and title is what the sign test later expects as the feed title.
     */
    SecondActivity openFeed(String file) {
        Intent intent = new Intent(AppDriver.startMain(), SecondActivity.class);
        intent.putExtra("urldata", base + file);
        intent.putExtra("title", "Daily");
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        // One idle lets the activity send its request; the response arrives later, and each test
        // waits for it.
        AppDriver.idle();
        return activity;
    }

    @Test
    public void tappingAHomeRowRecordsItOnceAndOpensTheFeed() {
        MainActivity activity = AppDriver.startMain();
        RecyclerView home = activity.findViewById(R.id.recycler_view);
        // Index 2 is Daily in Home's order: Single Love, Double Love, Daily, Finance, Work.
        View daily = AppDriver.rows(home).get(2);
        daily.performClick();
        // A second tap on the same row checks that the recent list still holds a single Daily
        // entry.
        daily.performClick();

        assertEquals(1, activity.listModels.size());
        assertEquals("Daily", activity.listModels.get(0).getTitle());
        // checkRecode is expected to return false once a title is stored, so false here means the
        // Daily row was written.
        assertFalse(new Database(activity).checkRecode("Daily"));
        Intent intent = AppDriver.nextStarted(activity);
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.astrology.com/horoscopes/daily-horoscope.rss", intent.getStringExtra("urldata"));
        assertEquals("Daily", intent.getStringExtra("title"));
        // Each of the two taps started an activity, so a second intent is still queued after the
        // first one is read.
        assertNotNull(AppDriver.nextStarted(activity));
    }

    @Test
    public void readsAFeedWithAWaitDialogAndOneSignARow() throws Exception {
        SecondActivity activity = openFeed("daily.rss");
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is set only after the background load and parse post their result, so the
        // test polls for it.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null));

        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        assertEquals(activity.getString(R.string.please_wait), shadowOf((ProgressDialog) wait).getMessage().toString());
        // The latest dialog is expected to be the ProgressDialog shown during the load, already
        // dismissed by the time the adapter is set.
        assertFalse(wait.isShowing());
        // Rows show just the sign, cut from item titles such as Aries Horoscope for Saturday.
        assertEquals(Arrays.asList("Aries", "Taurus", "Gemini"), AppDriver.titles(list));
        assertTrue("sign icons drawn", AppDriver.waitFor(() -> AppDriver.iconsDrawn(list)));
    }

    @Test
    public void tappingASignShowsItsText() throws Exception {
        SecondActivity activity = openFeed("daily.rss");
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null));
        // Row 1 is Taurus. Its position travels as an extra and indexes the shared item list in
        // SubCatActivity.
        AppDriver.rows(list).get(1).performClick();

        Intent intent = AppDriver.nextStarted(activity);
        assertEquals(1, intent.getIntExtra("position", -1));
        // Built from the captured intent, so its texts come from that intent's extras and from the
        // list the feed load filled.
        SubCatActivity sign = Robolectric.buildActivity(SubCatActivity.class, intent).setup().get();
        assertEquals("Daily", ((TextView) sign.findViewById(R.id.txtFeedTitle)).getText().toString());
        assertEquals("Taurus", ((TextView) sign.findViewById(R.id.txtSignTitle)).getText().toString());
        assertEquals("Taurus: slow and steady.", ((TextView) sign.findViewById(R.id.txtDescription)).getText().toString());
    }

    @Test
    public void brokenXmlOrAnHttpErrorLeavesTheListEmpty() throws Exception {
        for (String file : new String[]{"broken.rss", "missing.rss"}) {
            // Reset so that getLatestDialog reads this round's dialog, not the one left by the
            // previous file.
            ShadowDialog.reset();
            SecondActivity activity = openFeed(file);
            // A dismissed wait dialog marks the end of the failed load.
            assertTrue(file, AppDriver.waitFor(() ->
                    ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
            AppDriver.idle();
            // A failed load sets no adapter and leaves the activity open.
            assertNull(file, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
            assertFalse(file, activity.isFinishing());
        }
    }
}
