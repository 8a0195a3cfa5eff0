/*
 * Fills three text views from the intent extras and from the shared Globle.rssArrayList, indexing
 * that list by the position extra.
 */
package com.app.horoscope.free.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.app.horoscope.free.R;
import com.app.horoscope.free.Utility.Globle;

/**
 * Shows one feed item's text under the feed's and the sign's titles.
 */
public class SubCatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below need this layout. position defaults to 0, and the shared list
        // must already hold that index or get throws.
        setContentView(R.layout.activity_sub_cat);
        ((TextView) findViewById(R.id.txtFeedTitle)).setText(getIntent().getStringExtra("title1"));
        ((TextView) findViewById(R.id.txtSignTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.txtDescription)).setText(
                Globle.rssArrayList.get(getIntent().getIntExtra("position", 0)).description);
    }
}
