/*
 * Shows ListModel entries as cards in the itemviewlayoutt row layout, each with a title and a
 * Glide-loaded image. Tapping a card queries db.checkRecode with the title, but both outcomes
 * start SecondActivity with the same "urldata" link and "title" extras. Nothing is added to the
 * database here. Tapping the row icon opens a CustomDialogClass for the entry on the activity
 * returned by MainActivity.getMainActivity().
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
import com.app.horoscope.free.Utility.CustomDialogClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeAdapterr extends RecyclerView.Adapter<HomeAdapterr.HomeHolder> {
    View view;
    /**
     * Replaced in every case by the constructor's list, which stays shared with the caller.
     */
    ArrayList<ListModel> listModels = new ArrayList<>();
    Context context;
    Database db;


    public HomeAdapterr(Context context, ArrayList<ListModel> listModels) {
        this.context = context;
        this.listModels = listModels;
        // One Database per adapter, read by every card listener.
        db = new Database(context);
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses itemviewlayoutt, not itemviewlayout, yet HomeHolder looks up the same four ids, so
        // this layout must declare all of them too.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemviewlayoutt, parent, false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.textView.setText(listModels.get(position).getTitle());
        Toast.makeText(context, listModels.get(position).getLink(), Toast.LENGTH_LONG);
        // DiskCacheStrategy.ALL stores both the source and the resized image, so rebinding avoids
        // refetching.
        Glide.with(context).load(listModels.get(position).getImages()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The query runs on every tap, but its result does not change what follows: both
                // branches build and start an identical intent.
                if (db.checkRecode(listModels.get(position).getTitle())) {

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
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetched when the icon is tapped, using the position captured when the row was
                // bound.
                ListModel listModel = listModels.get(position);
                // Needs MainActivity.getMainActivity() to return a live activity at tap time.
                CustomDialogClass dialog = new CustomDialogClass(listModel, MainActivity.getMainActivity());
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so updates appear only after the caller notifies the
        // adapter.
        return listModels.size();
    }

    /**
     * Finds the four child views once per inflated row. The ids must exist in itemviewlayoutt.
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
