/*
 * Binds a list of ListModel entries into RecyclerView cards, each showing a title and an image,
 * and turns taps into navigation. Tapping a card opens SecondActivity with the entry's link and
 * title as extras. When db.checkRecode returns true for that title, the entry is first passed to
 * db.addContact. Tapping the row's icon opens a CustomDialoggClass for the entry on the activity
 * returned by MainActivity.getMainActivity(). The adapter keeps the caller's list by reference, so
 * binding and getItemCount follow whatever that list holds.
 */
package com.app.horoscope.free.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.horoscope.free.Activity.MainActivity;
import com.app.horoscope.free.Activity.SecondActivity;
import com.app.horoscope.free.Database.Database;
import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.R;
import com.app.horoscope.free.Utility.CustomDialoggClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavoriteAdapterr extends RecyclerView.Adapter<FavoriteAdapterr.HomeHolder> {
    View view;
    /**
     * The empty list created here is always replaced by the constructor's argument.
     */
    ArrayList<ListModel> listModels = new ArrayList<>();
    Context context;
    Database db;

    public FavoriteAdapterr(Context context, ArrayList<ListModel> listModels) {
        this.context = context;
        this.listModels = listModels;
        // One Database instance per adapter, shared by every card's click listener.
        db = new Database(context);
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds only the most recently inflated row; each call overwrites it, so it does not track
        // any particular position.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemviewlayout, parent, false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.textView.setText(listModels.get(position).getTitle());
        Toast.makeText(context, listModels.get(position).getLink(), Toast.LENGTH_LONG);
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
        // rebinding a recycled row can reuse them.
        Glide.with(context).load(listModels.get(position).getImages()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entry is passed to addContact only when checkRecode returns true. In both
                // branches SecondActivity then starts with "urldata" set to the link and "title"
                // set to the title.
                if (db.checkRecode(listModels.get(position).getTitle())) {
                    db.addContact(listModels.get(position));
                    Intent intent = new Intent(context, SecondActivity.class);
                    intent.putExtra("urldata", listModels.get(position).getLink());
                    intent.putExtra("title", listModels.get(position).getTitle());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SecondActivity.class);
                    intent.putExtra("urldata", listModels.get(position).getLink());
                    intent.putExtra("title", listModels.get(position).getTitle());
                    context.startActivity(intent);
                }


            }
        });

        // Captured once per bind, so the icon listener always refers to the entry bound at this
        // moment.
        final ListModel listModel = listModels.get(position);
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built on MainActivity.getMainActivity(), not on the adapter's
                // context, so that accessor must return a live activity when the icon is tapped.
                CustomDialoggClass dialog = new CustomDialoggClass(listModel, MainActivity.getMainActivity());
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list; changes to it show only after the
        // caller notifies the adapter.
        return listModels.size();
    }

    /**
     * Looks up the four child views once per inflated row, so rebinding a recycled row does not
     * repeat findViewById. The ids must exist in itemviewlayout.
     */
    public class HomeHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleImageView;
        public TextView textView;
        public CardView cardView;
        public ImageView imageView1;

        public HomeHolder(View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.imgProfilePicture);
            textView = itemView.findViewById(R.id.textView);
            cardView = itemView.findViewById(R.id.card_view);
            imageView1 = itemView.findViewById(R.id.imageView1);
        }
    }
}
