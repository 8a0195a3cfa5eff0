/*
 * Checks that Home shows five titled rows with drawn icons and that each tab button brings up its
 * own list. Also checks that Home still holds exactly five items after its fragment's view is torn
 * down and rebuilt.
 */
package com.app.horoscope.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.app.horoscope.free.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnHomeWithIconsAndSwitchesTabs() throws Exception {
        MainActivity activity = AppDriver.startMain();
        final RecyclerView home = activity.findViewById(R.id.recycler_view);
        // This order fixes the row indexes the other test classes use: Daily 2, Finance 3, Work 4.
        assertEquals(Arrays.asList("Single Love", "Double Love", "Daily", "Finance", "Work"), AppDriver.titles(home));
        assertTrue("every icon drawn", AppDriver.waitFor(() -> AppDriver.iconsDrawn(home)));
        // imageView1 is the icon that RecentFavouriteTest taps to open the favourite dialog, so it
        // must be drawn as well.
        assertNotNull(((ImageView) home.getChildAt(0).findViewById(R.id.imageView1)).getDrawable());

        AppDriver.tap(activity, R.id.btn_recent);
        // Recent's list reuses the recycler_view id, so after the swap this lookup finds Recent's
        // list, not Home's.
        assertTrue(activity.findViewById(R.id.recycler_view).isShown());
        AppDriver.tap(activity, R.id.btn_favourite);
        assertTrue(activity.findViewById(R.id.recycler_viewFavourite).isShown());
        AppDriver.tap(activity, R.id.btn_home);
        assertEquals(5, AppDriver.rows(activity.findViewById(R.id.recycler_view)).size());
    }

    @Test
    public void homeKeepsFiveRowsWhenItsViewIsRebuilt() throws Exception {
        MainActivity activity = AppDriver.startMain();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detach and attach with commitNow rebuild the fragment's view at once, without idling.
        // The rebuilt list must still hold exactly five items, not a second copy.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue("every icon drawn", AppDriver.waitFor(() -> AppDriver.iconsDrawn(list)));
    }
}
