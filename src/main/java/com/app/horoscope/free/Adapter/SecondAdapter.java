/*
 * Lists Rss items as cards labelled with the first word of each title and an image loaded through
 * Glide. Tapping a card opens SubCatActivity, but the intent does not carry the item itself.
 * Instead the whole list is stored in the static Globle.rssArrayList and only the tapped position
 * is passed, so SubCatActivity depends on that shared static. A later tap in any adapter that
 * assigns Globle.rssArrayList replaces it. The intent also carries "title1", the title field of
 * the current SecondActivity, and "title", the first word of the item's title.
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

import com.app.horoscope.free.Activity.SecondActivity;
import com.app.horoscope.free.Activity.SubCatActivity;
import com.app.horoscope.free.Model.Rss;
import com.app.horoscope.free.R;
import com.app.horoscope.free.Utility.Globle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SecondAdapter extends RecyclerView.Adapter<SecondAdapter.HomeHolder> {
    View view;
    /**
     * Always replaced by the list given to the constructor.
     */
    ArrayList<Rss> rssList = new ArrayList<>();
    Context context;

    public SecondAdapter(Context context, ArrayList<Rss> rssList) {
        this.context = context;
        this.rssList = rssList;

    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use itemviewlayoutt, the same layout HomeAdapterr uses.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemviewlayoutt, parent, false);
        return new HomeHolder(view);
    }
    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        // split(" ") always returns at least one element, so titleWords[0] exists even for an
        // empty title. A leading space, however, makes titleWords[0] the empty string, e.g.
        // " Aries Daily" gives "".
        final String[] titleWords = rssList.get(position).getTitle().split(" ");
        holder.textView.setText(titleWords[0]);
        // Caches the source and resized images on disk, so recycled rows reload without
        // refetching.
        Glide.with(context).load(rssList.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SubCatActivity.class);
                // Assigned before startActivity, so SubCatActivity finds the list in place; it is
                // this adapter's own list instance, not a separate one.
                Globle.rssArrayList = rssList;
                // The index into Globle.rssArrayList, captured at bind time.
                intent.putExtra("position", position);
                // Read through the static SecondActivity.getSecondActivity(), so that activity
                // must still exist when a card is tapped.
                intent.putExtra("title1",SecondActivity.getSecondActivity().title);
                // The same first word shown on the card. For example, "Aries Daily Horoscope"
                // sends "Aries".
                intent.putExtra("title",titleWords[0]
                        );
                context.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the size of the shared list passed in.
        return rssList.size();
    }

    /**
     * Looks up the card's child views once per inflated row. The ids must exist in
     * itemviewlayoutt.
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
