/*
 * Host for the README's start command, not a test (surefire's default names skip it): starts the
 * manifest's launcher activity under Robolectric against the server at BASE_URL, prints the texts
 * of the screen in front, then applies each of -Dtaps in order (a text, #row, collect#row or back)
 * and prints the screen then in front and any toast.
 */
package com.obririo.flower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The h1000dp qualifier gives a tall screen, so more rows are laid out to print and tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppLauncher {
    /**
     * Screens opened so far, newest on top; show pops the finishing ones so a back tap prints the
     * screen beneath.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        open(launch);
        // The default empty property splits into one empty item, which is skipped, as are empty
        // items from doubled commas.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            Activity front = screens.peek();
            if (tap.equals("back")) {
                // Back only starts finishing the screen; show pops it afterwards.
                front.onBackPressed();
            } else if (tap.startsWith("#") || tap.startsWith("collect#")) {
                // The number after the first '#' indexes the children of the first RecyclerView
                // found depth-first, so "#2" and "collect#2" both mean its third laid-out row; an
                // index with no child gives null, and clickable then throws.
                View row = row(front.getWindow().getDecorView(), Integer.parseInt(tap.substring(tap.indexOf('#') + 1)));
                // For "collect#n" the tap goes to the first view in that row whose text is
                // "collect" or whose id name contains it.
                clickable(tap.startsWith("#") ? row : find(row, "collect")).performClick();
            } else {
                clickable(find(front.getWindow().getDecorView(), tap)).performClick();
            }
            System.out.println("\n> tap " + tap);
            settle();
            // Only intents started by the screen that was in front are seen, and reading one
            // removes it, so each is opened once.
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                open(next);
            } else {
                show();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        // The activity class is taken from the intent's component, so an intent without a
        // component cannot be opened.
        Class<? extends Activity> clazz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(clazz, intent).setup().get());
        settle();
        show();
    }

    /** Runs the main looper while the requests to the server come back. */
    private void settle() throws InterruptedException {
        // Forty rounds of 50 ms advance both the looper clock and wall time by about two seconds,
        // a fixed wait rather than waitFor's condition.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private void show() {
        while (screens.peek().isFinishing()) {
            screens.pop();
        }
        Activity front = screens.peek();
        System.out.println("[" + front.getClass().getSimpleName() + "]" + texts(front.getWindow().getDecorView()));
        if (ShadowToast.getLatestToast() != null) {
            // takeToast also clears the toast, so it is not printed again after the next tap.
            System.out.println("toast: " + AgainstServer.takeToast());
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Unlike AgainstServer.texts, empty texts and views hidden through any ancestor are left
        // out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                // Each RecyclerView child starts a new line with its index, the same index a "#n"
                // tap uses.
                out.append(view instanceof RecyclerView ? "\n  #" + i + ":" : "").append(child);
            }
        }
        return out.toString();
    }

    /**
     * Depth-first search for the first RecyclerView, returning its child at index, or null when
     * that child or the list is absent.
     */
    private static View row(View view, int index) {
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getChildAt(index);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), index);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The first shown view whose text equals, or whose id name contains, the given word. */
    private static View find(View view, String word) {
        if (view.isShown() && (view instanceof TextView && ((TextView) view).getText().toString().equals(word)
                || view.getId() >>> 24 == 0x7f && view.getResources().getResourceEntryName(view.getId()).contains(word))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap");
        }
        // Climbs to the nearest ancestor with a click listener, so tapping a row's text reaches
        // the row's handler; without one it stops at the root, where the click does nothing.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
