/*
 * Shows the saved favourites from the local database as a vertical list. onCreateView inflates the
 * layout and publishes this instance through a static field. It then calls getDataFromApi, which
 * looks up the RecyclerView and opens the database before getData fills the list. getData can be
 * run again through getFavouriteFragment to reload, because it clears the list and rebuilds the
 * adapter each time.
 */
package com.app.horoscope.free.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.horoscope.free.Activity.MainActivity;
import com.app.horoscope.free.Adapter.FavoriteAdapterr;
import com.app.horoscope.free.Database.Database;
import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.R;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment {
    RecyclerView recyclerViewFavorite;
    ArrayList<ListModel> listModels=new ArrayList<>();
    FavoriteAdapterr favoriteAdapter;
    /**
     * Set in onCreateView, so it refers to the fragment whose view was created last and stays null
     * until then.
     */
    public static FavouriteFragment favouriteFragment;
    Database db;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_favourite,container,false);
        favouriteFragment = this;
    getDataFromApi(rootView);
        return rootView;
    }

    public static FavouriteFragment getFavouriteFragment() {
        return favouriteFragment;
    }

    public void getDataFromApi(View rootView) {
        recyclerViewFavorite = rootView.findViewById(R.id.recycler_viewFavourite);
        db = new Database(MainActivity.getMainActivity());
        getData();
    }

    /**
     * Needs recyclerViewFavorite, so it works only after getDataFromApi has run. Clearing first
     * makes a reload replace the rows rather than append to them.
     */
    public void getData(){
        listModels.clear();
        favoriteAdapter=new FavoriteAdapterr(getActivity(),listModels);
        recyclerViewFavorite.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewFavorite.setAdapter(favoriteAdapter);
        db = new Database(MainActivity.getMainActivity());
        ArrayList<ListModel> contacts=db. getAllFavourit();
        for (ListModel cn : contacts) {
            String log = "Id: " +cn.getId() + " ,Name: " + cn.getTitle() +
                    " ,Phone: " + cn.getImages();
            listModels.add(cn);
            // Writing Contacts to log
            Log.d("Name: ", log);
        }
        // The adapter was handed listModels before the rows were added, so this refresh is what
        // makes them appear.
        favoriteAdapter.notifyDataSetChanged();
    }
}
