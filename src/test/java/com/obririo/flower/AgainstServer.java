/*
 * Base class for screen tests, each of which gets a MockWebServer whose dispatcher looks up the
 * full request path, query included, in answers and falls back to 404. The server's root URL is
 * written into the BASE_URL preference before any activity is built. Tests fill answers through
 * answer or their own responses, open activities with open, and pump the main looper with waitFor
 * until responses arrive. They then read screens through rows, texts and the toast helpers;
 * favorite reads back the requests the server recorded.
 */
package com.obririo.flower;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Screens against a MockWebServer that answers by request path and query; others get 404. */
@RunWith(RobolectricTestRunner.class)
public abstract class AgainstServer {
    /**
     * Started before and shut down after each test, so every test has its own server and an empty
     * request queue.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * Keys must match path plus query exactly, so each page of a list needs its own entry; a
     * concurrent map because the dispatcher reads it on the server's thread while the test writes
     * it.
     */
    final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The same MockResponse is served to every matching request until the entry is
                // replaced.
                return answers.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404));
            }
        });
        server.start();
        // Written before any activity is opened so the screens opened afterwards reach this
        // server; server.url("/") ends in a slash.
        SPUtils.getInstance().put("BASE_URL", server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /**
     * Wraps the items in an envelope with status 1 and a data array; no items gives an empty data
     * array, which tests serve as a last page.
     */
    void answer(String path, String... items) {
        answers.put(path, new MockResponse().setBody("{\"status\":1,\"data\":[" + String.join(",", items) + "]}"));
    }

    /**
     * Every item built here has vtype 41 and the same times value, so rows that show the time read
     * as the name followed by that value.
     */
    static String video(int id, String name) {
        return "{\"video_id\":" + id + ",\"video_name\":\"" + name + "\",\"vtype\":41,\"times\":\"2026-12-01\"}";
    }

    static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, while the server's answers come back. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The five-second limit fails the test with "timed out" instead of hanging; each round
        // idles the looper so posted callbacks run, and the sleep lets the network threads answer.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever the callback that met the condition posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts of each laid-out row, load-more footer left out. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The load-more footer has its own view type, which BaseQuickAdapter reserves.
            if (list.getChildViewHolder(row).getItemViewType() != BaseQuickAdapter.LOAD_MORE_VIEW) {
                // texts puts a space before each text, so trim drops the leading one while empty
                // texts still leave inner spaces.
                rows.add(texts(row).trim());
            }
        }
        return rows;
    }

    static String texts(View view) {
        // Only the TextView's own visibility is checked, so a visible text under a GONE parent is
        // still included.
        String out = view instanceof TextView && view.getVisibility() == View.VISIBLE ? " " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    /** Taps a collect icon and gives the toast that follows. */
    static String collect(View icon) throws InterruptedException {
        icon.performClick();
        return toast();
    }

    /** The next favorite request the server got. */
    RecordedRequest favorite() throws InterruptedException {
        // takeRequest blocks until a request arrives; the recursion consumes requests to other
        // paths and waits on until a favorite request comes.
        RecordedRequest request = server.takeRequest();
        return request.getPath().equals("/favorite") ? request : favorite();
    }

    /** The text of the toast ToastUtils shows, which it puts into a view of its own. */
    static String toast() throws InterruptedException {
        // The toast may appear only after the server's answer is handled, so this waits for it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return takeToast();
    }

    /** The latest toast's text, after which the toasts are cleared. */
    static String takeToast() {
        String text = ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
        // Clearing means the next toast call waits for a new toast instead of returning this one
        // again.
        ShadowToast.reset();
        return text;
    }
}
