/*
 * Sends a request with request number 104 for the URL in the intent. When the helper calls
 * setResponse with the parsed items, a SecondAdapter over them is set on the list. Until then, or
 * if the load fails, the list has no adapter.
 */
package com.app.horoscope.free.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.app.horoscope.free.Adapter.SecondAdapter;
import com.app.horoscope.free.Model.Rss;
import com.app.horoscope.free.R;
import com.app.horoscope.free.Utility.WebAPIHelperLearn;

import java.util.ArrayList;

/**
 * Loads the feed at the "urldata" extra and lists its items, one sign a row.
 */
public class SecondActivity extends Activity {
    public static SecondActivity secondActivity;
    public String title;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // Static handle to the newest instance, read through getSecondActivity.
        secondActivity = this;
        title = getIntent().getStringExtra("title");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new WebAPIHelperLearn(104, this, true).callRequest(getIntent().getStringExtra("urldata"));
    }

    public static SecondActivity getSecondActivity() {
        return secondActivity;
    }

    /**
     * requestNumber is ignored, and each call replaces the adapter with a new one over the given
     * list.
     */
    public void setResponse(int requestNumber, ArrayList<Rss> rssList) {
        recyclerView.setAdapter(new SecondAdapter(this, rssList));
    }
}
