/*
 * Builds MainActivity, advances Robolectric's paused main looper and reads RecyclerView rows.
 * Posted work runs only when the looper is idled, so each action here ends with idle. waitFor
 * mixes real sleeps with idling, so background loads have time to finish and post their results to
 * the main thread.
 */
package com.app.horoscope.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.horoscope.free.Activity.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would under Robolectric's paused looper. */
public class AppDriver {

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs only the tasks due within the next 100 ms of looper time; tasks posted for later
        // stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the looper until the condition holds, for ten seconds at the most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms of real sleep make up the ten seconds. The condition is checked once
        // more after the loop, so the last idle counts.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        return condition.getAsBoolean();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lays the list out and returns its row views. */
    public static List<View> rows(RecyclerView list) {
        // The list is measured and laid out by hand at 480 by 2000 pixels so its row views exist.
        // Only rows that fit in that height become children, so a long list returns just those
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static boolean iconsDrawn(RecyclerView list) {
        for (View row : rows(list)) {
            // One row whose icon has no drawable yet fails the whole check, so callers poll it
            // through waitFor.
            if (((ImageView) row.findViewById(R.id.imgProfilePicture)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(((TextView) row.findViewById(R.id.textView)).getText().toString());
        }
        return titles;
    }

    public static Intent nextStarted(Activity activity) {
        // Takes the next queued start intent, so each call consumes one and returns null once none
        // remain.
        return shadowOf(activity).getNextStartedActivity();
    }
}
