package com.app.horoscope.free.Model;

/**
 * One item of an RSS feed, filled by WebAPIHelperLearn, with the icon of its sign.
 */
public class Rss {
    public String title;
    public String pubDate;
    public String description;
    public String link;
    /**
     * Unlike the public fields, this is reached through setImage. It is 0 until that is called.
     */
    int image;

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
