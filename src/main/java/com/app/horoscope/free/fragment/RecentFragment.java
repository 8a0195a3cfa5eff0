/*
 * Shows a list that is backed by MainActivity's listModels and exposes this instance through a
 * static field. onCreateView stores the instance, opens the database and calls dataFromApi.
 * dataFromApi binds the adapter to MainActivity's list, not this fragment's, and then asks
 * MainActivity to load data. getDataFromeApi separately reads stored records into this fragment's
 * own listModels.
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
import com.app.horoscope.free.Adapter.HomeAdapterr;
import com.app.horoscope.free.Database.Database;
import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.R;

import java.util.ArrayList;

public class RecentFragment extends Fragment {
    public RecyclerView recycler_view;
    public ArrayList<ListModel> listModels=new ArrayList<>();
    public HomeAdapterr homeAdapterr;
    public static RecentFragment recentFragment;
    public View rootView;
    private Database db;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recentFragment = this;
        rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        // The database must exist before getDataFromeApi runs, since that method reads from db.
        db = new Database(getActivity());
        dataFromApi(rootView);
        return rootView;
    }

    private void dataFromApi(View rootView) {
            // The adapter shares MainActivity's list, so the rows shown are whatever MainActivity
            // puts there.
            homeAdapterr=new HomeAdapterr(getActivity(),MainActivity.getMainActivity().listModels);
            recycler_view=rootView.findViewById(R.id.recycler_view);
            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler_view.setAdapter(homeAdapterr);
        MainActivity.getMainActivity().getDataFromeApi();
    }

    public static RecentFragment getRecentFragment() {
        return recentFragment;
    }

    /**
     * Appends without clearing, so each call adds every stored record again: with 3 records, two
     * calls leave 6 entries. It does not refresh the adapter, which is bound to a different list.
     */
    public void getDataFromeApi() {
        ArrayList<ListModel> contacts = db.getAllContacts();
        for (ListModel cn : contacts) {
            String log = "Id: " + cn.getId() + " ,Name: " + cn.getTitle() +
                    " ,Phone: " + cn.getImages();
            listModels.add(cn);
            // Writing Contacts to log
            Log.d("Name: ", log);
        }
    }
}
