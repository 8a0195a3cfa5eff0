/*
 * Builds a fixed menu of five horoscope categories and shows it as a vertical list.
 * getInitControlar combines three parallel arrays of titles, feed links and icon drawables into
 * ListModel items by index. It hands them to a HomeAdapter. Nothing here is read from storage or
 * the network.
 */
package com.app.horoscope.free.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.horoscope.free.Adapter.HomeAdapter;
import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.R;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    HomeAdapter homeAdapter;
    RecyclerView recycler_view;
    ArrayList<ListModel> listModels=new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_home,container,false);
        getInitControlar(rootView);


        return rootView;
    }


    private void getInitControlar(View rootView) {
        // The three arrays are matched by position, so entry 2 pairs the title "Daily" with the
        // daily feed link and R.drawable.daily. They must stay the same length, because the loop
        // indexes links and icons by the count of titles.
        String[] titles={"Single Love","Double Love","Daily","Finance","Work"};
        String[] links={"http://www.astrology.com/horoscopes/daily-singles.rss",
                "http://www.astrology.com/horoscopes/daily-couples.rss",
                "http://www.astrology.com/horoscopes/daily-horoscope.rss",
                "http://www.astrology.com/horoscopes/daily-finance.rss",
                "http://www.astrology.com/horoscopes/daily-work.rss"};
        int[] icons={ R.drawable.single,
                R.drawable.double_icon,
                R.drawable.daily,
                R.drawable.finance,
                R.drawable.career};

        // The list field outlives the view, so without clearing, each onCreateView would append
        // another five rows.
        listModels.clear();
        for(int i=0;i<titles.length;i++)
        {
            ListModel listModel=new ListModel();
            listModel.setTitle(titles[i]);
            listModel.setImages(icons[i]);
            listModel.setLink(links[i]);
            listModels.add(listModel);
        }
        // The adapter is given the already filled list, so no change notification is needed
        // afterwards.
        homeAdapter=new HomeAdapter(getActivity(),listModels);
        recycler_view=rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(homeAdapter);

    }


}
