package com.app.horoscope.free;

import com.app.horoscope.free.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric as its host: prints the titles that Home shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Run as a test so Robolectric supplies the Android runtime. Titles print in Home's row
        // order.
        MainActivity activity = AppDriver.startMain();
        for (String title : AppDriver.titles(activity.findViewById(R.id.recycler_view))) {
            System.out.println(title);
        }
    }
}
