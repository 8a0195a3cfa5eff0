package com.app.horoscope.free.Model;

/**
 * One feed row: its title, icon (a drawable id) and RSS link; id is the database row's.
 */
public class ListModel {
    /**
     * Stays null for rows built with the three-argument constructor, until setId is called.
     */
    String id;
    String title;
    int images;
    String link;

    public ListModel() {
    }

    /**
     * Used for the fixed feed rows. Only setId fills in the database id.
     */
    public ListModel(String title, int images, String link) {
        this.title = title;
        this.images = images;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImages() {
        return images;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
