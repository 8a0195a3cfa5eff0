/*
 * Holds app-wide static lists; WebAPIHelperLearn refills rssArrayList after each successful feed
 * parse.
 */
package com.app.horoscope.free.Utility;

import com.app.horoscope.free.Model.ListModel;
import com.app.horoscope.free.Model.Rss;

import java.util.ArrayList;

public class Globle {

    public static ArrayList<ListModel> listModelArrayList = new ArrayList<ListModel>();
    public static ArrayList<Rss> rssArrayList = new ArrayList<Rss>();
}
