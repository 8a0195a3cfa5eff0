/*
 * Swaps one fragment at a time into the container, and only the first launch shows Home; a
 * restored launch keeps whatever the fragment manager brings back. A static field holds the latest
 * instance, read through getMainActivity. listModels is the recent list: getDataFromeApi refills
 * it from the database and then tells the Recent fragment's adapter, if one exists, to redraw.
 */
package com.app.horoscope.free.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.horoscope.free.Database.Database;
import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.R;
import com.app.horoscope.free.fragment.FavouriteFragment;
import com.app.horoscope.free.fragment.HomeFragment;
import com.app.horoscope.free.fragment.RecentFragment;

import java.util.ArrayList;

/**
 * The launcher: three tab buttons, each putting a new Home, Recent or Favourite fragment in the
 * container. Holds the recent list that RecentFragment shows.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Each onCreate overwrites this, so it points at the most recently created instance; nothing
     * here clears it.
     */
    public static MainActivity mainActivity;
    public ArrayList<ListModel> listModels = new ArrayList<>();
    Database db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        db = new Database(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_recent).setOnClickListener(this);
        findViewById(R.id.btn_favourite).setOnClickListener(this);
        // On recreation the fragment manager restores the fragment it held, and replacing it here
        // would throw that one away.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                showFragment(new HomeFragment());
                break;
            case R.id.btn_recent:
                showFragment(new RecentFragment());
                break;
            case R.id.btn_favourite:
                showFragment(new FavouriteFragment());
                break;
            default:
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container, so only one tab's fragment exists
        // at a time. commit runs later on the main looper, not at once, which is why AppDriver.tap
        // idles after each click.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    // Refills the recent list from the database, each stored row once, and updates the Recent list.
    public void getDataFromeApi() {
        // Clearing first keeps the list a copy of the table, so repeated calls do not append the
        // same rows again.
        listModels.clear();
        listModels.addAll(db.getAllContacts());
        // No Recent fragment exists while another tab is showing, so the adapter is notified only
        // when getRecentFragment returns one.
        if (RecentFragment.getRecentFragment() != null) {
            RecentFragment.getRecentFragment().homeAdapterr.notifyDataSetChanged();
        }
    }
}
