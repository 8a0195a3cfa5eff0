/*
 * Displays ListModel entries as cards with a title and an image loaded through Glide, and routes
 * taps to other screens. A card tap opens SecondActivity with the entry's link and title. When
 * db.checkRecode returns true, the entry is first stored with db.addContact, and
 * MainActivity.getMainActivity().getDataFromeApi() is then called before SecondActivity starts.
 * The icon in each row opens a CustomDialogClass for that entry. The list is the caller's own
 * instance, so its contents drive both binding and getItemCount.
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

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {
    View view;
    /**
     * Always replaced by the list passed to the constructor.
     */
    ArrayList<ListModel> listModels = new ArrayList<>();
    Context context;
    Database db;

    public HomeAdapter(Context context, ArrayList<ListModel> listModels) {
        this.context = context;
        this.listModels = listModels;
        // Each adapter opens its own Database, which all card listeners share.
        db = new Database(context);
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call overwrites this field, so it only refers to the last row created.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemviewlayout, parent, false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.textView.setText(listModels.get(position).getTitle());
        // Images are cached on disk in both original and transformed form, so recycled rows can
        // reload without another download.
        Glide.with(context).load(listModels.get(position).getImages()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order matters in the true branch: addContact runs first, then getDataFromeApi,
                // then the activity launch. Whatever getDataFromeApi does on MainActivity
                // therefore already sees the new entry. The false branch only launches.
                if (db.checkRecode(listModels.get(position).getTitle())) {
                    db.addContact(listModels.get(position));
                    // Goes through the static accessor, so MainActivity must still be alive when a
                    // card is tapped.
                    MainActivity.getMainActivity().getDataFromeApi();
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
                // Read at tap time from the position captured at bind time, not from the holder's
                // current position.
                ListModel listModel = listModels.get(position);
                // Hosted on the activity from MainActivity.getMainActivity(), not on the adapter's
                // context.
                CustomDialogClass dialog = new CustomDialogClass(listModel, MainActivity.getMainActivity());
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    /**
     * Caches the row's image, title, card and icon views so onBindViewHolder can reach them
     * directly. The ids must exist in itemviewlayout.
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
