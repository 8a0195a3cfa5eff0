/*
 * A dialog that toggles whether an item is a favourite. When it opens, it labels the yes button
 * with the action that applies: "Favorite" if the title is absent, "UnFaVorite" if it is present.
 * A yes click adds or removes the item to match, and either button closes the dialog.
 */
package com.app.horoscope.free.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.app.horoscope.free.Activity.MainActivity;
import com.app.horoscope.free.Database.Database;
import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.R;

public class CustomDialogClass extends Dialog implements View.OnClickListener {

    public Activity activity;
    /**
     * All reads and writes below use database, which is bound to MainActivity's context while the
     * object is built, so that activity must already exist.
     */
    Database db, database = new Database(MainActivity.getMainActivity());
    public Dialog d;
    public Button yes, no;
    public ListModel listModel;

    public CustomDialogClass(ListModel listModel, Activity activity) {
        super(activity);
        this.listModel = listModel;
        db = new Database(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        yes = findViewById(R.id.btn_yes);
        no = findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        if (database.checkRecodeFavorit(listModel.getTitle())) {
            yes.setText("Favorite");
        } else {
            yes.setText("UnFaVorite");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:

                // toggle the favourite state of this item
                if (database.checkRecodeFavorit(listModel.getTitle())) {

                    yes.setText("UnFavorite");
                    database.addFAVOURITE(listModel);




                } else {
                    yes.setText("Favorite");
                    database.deleteFavourite(listModel);


                }

                break;
            case R.id.btn_no:
                dismiss();
                break;
            default:
                break;
        }
        // Every click ends here, so yes also closes the dialog; the no path calls dismiss twice.
        dismiss();
    }
}
