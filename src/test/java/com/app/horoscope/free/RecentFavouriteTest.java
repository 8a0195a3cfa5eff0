/*
 * Drives the recent and favourite flows through the tabs. Opening feeds from Home fills Recent in
 * tap order, and the favourite icon opens a dialog that adds or removes a favourite. The Favourite
 * tab lists, opens and removes its rows, and Database keeps the recent and favourite tables apart.
 * Rows are found by index in the laid-out lists, so Home's order of five rows is assumed
 * throughout.
 */
package com.app.horoscope.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.app.horoscope.free.Activity.MainActivity;
import com.app.horoscope.free.Database.Database;
import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.Utility.CustomDialogClass;
import com.app.horoscope.free.Utility.CustomDialoggClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentFavouriteTest {
    /**
     * Indexes into Home's rows, ordered Single Love, Double Love, Daily, Finance, Work.
     */
    static final int DAILY = 2, FINANCE = 3, WORK = 4;

    static View row(MainActivity activity, int listId, int index) {
        return AppDriver.rows(activity.findViewById(listId)).get(index);
    }

    static List<String> titles(MainActivity activity, int listId) {
        return AppDriver.titles(activity.findViewById(listId));
    }

    /** Taps a row's favourite icon and returns the dialog it opens. */
    static Dialog openDialog(MainActivity activity, int listId, int index) {
        // Idling lets the dialog show before getLatestDialog reads it.
        row(activity, listId, index).findViewById(R.id.imageView1).performClick();
        AppDriver.idle();
        return ShadowDialog.getLatestDialog();
    }

    static void drainStarted(MainActivity activity) {
        // Empties the queue of started intents, so the next nextStarted returns only what the
        // following tap starts.
        while (AppDriver.nextStarted(activity) != null) {
        }
    }

    @Test
    public void recentListsOpenedFeedsOnceAndOpensOne() {
        MainActivity activity = AppDriver.startMain();
        row(activity, R.id.recycler_view, DAILY).performClick();
        row(activity, R.id.recycler_view, WORK).performClick();
        // Going Recent, Home, Recent rebuilds the Recent fragment, and it must still show each
        // opened feed once, in tap order.
        AppDriver.tap(activity, R.id.btn_recent);
        AppDriver.tap(activity, R.id.btn_home);
        AppDriver.tap(activity, R.id.btn_recent);
        assertEquals(Arrays.asList("Daily", "Work"), titles(activity, R.id.recycler_view));

        drainStarted(activity);
        row(activity, R.id.recycler_view, 1).performClick();
        Intent intent = AppDriver.nextStarted(activity);
        assertEquals("Work", intent.getStringExtra("title"));
        // The recent row carries the same link that the Home row opened.
        assertEquals("http://www.astrology.com/horoscopes/daily-work.rss", intent.getStringExtra("urldata"));
    }

    @Test
    public void favouriteFromHomeAndUnfavouriteFromRecent() {
        MainActivity activity = AppDriver.startMain();
        Database db = new Database(activity);

        Dialog dialog = openDialog(activity, R.id.recycler_view, FINANCE);
        // Home rows open CustomDialogClass, and btn_no dismisses it without saving anything.
        assertTrue(dialog instanceof CustomDialogClass);
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // checkRecodeFavorit returns true while no favourite with this title is stored.
        assertTrue("cancel keeps it out", db.checkRecodeFavorit("Finance"));

        dialog = openDialog(activity, R.id.recycler_view, FINANCE);
        Button yes = dialog.findViewById(R.id.btn_yes);
        // The button reads Favorite while the row is not yet a favourite and UnFaVorite once it is
        // one.
        assertEquals("Favorite", yes.getText().toString());
        yes.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(db.checkRecodeFavorit("Finance"));

        // Opening Finance puts it in Recent as row 0, where the same dialog now offers removal.
        row(activity, R.id.recycler_view, FINANCE).performClick();
        AppDriver.tap(activity, R.id.btn_recent);
        dialog = openDialog(activity, R.id.recycler_view, 0);
        yes = dialog.findViewById(R.id.btn_yes);
        assertEquals("UnFaVorite", yes.getText().toString());
        yes.performClick();
        assertTrue(db.checkRecodeFavorit("Finance"));
    }

    @Test
    public void favouriteTabListsOpensAndRemoves() {
        MainActivity activity = AppDriver.startMain();
        openDialog(activity, R.id.recycler_view, DAILY).findViewById(R.id.btn_yes).performClick();
        AppDriver.tap(activity, R.id.btn_favourite);
        assertEquals(Collections.singletonList("Daily"), titles(activity, R.id.recycler_viewFavourite));

        row(activity, R.id.recycler_viewFavourite, 0).performClick();
        assertEquals("Daily", AppDriver.nextStarted(activity).getStringExtra("title"));
        // Opening a row from the Favourite tab also records that feed as recent.
        assertFalse("recorded as recent", new Database(activity).checkRecode("Daily"));

        Dialog dialog = openDialog(activity, R.id.recycler_viewFavourite, 0);
        // Favourite rows open CustomDialoggClass instead. Its yes removes the row, and the list
        // must come out empty.
        assertTrue(dialog instanceof CustomDialoggClass);
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.emptyList(), titles(activity, R.id.recycler_viewFavourite));
    }

    @Test
    public void recentAndFavouriteTablesAreKeptApart() {
        Database db = new Database(AppDriver.startMain());
        ListModel work = new ListModel("Work", R.drawable.career, "http://www.astrology.com/horoscopes/daily-work.rss");
        // Before anything is added, nothing is stored under Work.
        assertTrue(db.checkRecode("Work"));
        db.addFAVOURITE(work);
        assertTrue("a favourite is not a recent", db.checkRecode("Work"));
        db.addContact(work);
        // Deleting the favourite must leave the recent row that was added just before it.
        db.deleteFavourite(work);
        assertFalse("unfavouriting keeps the recent row", db.checkRecode("Work"));
        assertTrue(db.checkRecodeFavorit("Work"));
    }
}
