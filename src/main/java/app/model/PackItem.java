/*
 * Plain record of one pack's text fields. It is Serializable so screens can pass it in intent
 * extras, and Gson fills it from the stored trending JSON.
 */
package app.model;

import java.io.Serializable;

/**
 * One pack as the back end lists it.
 */
public class PackItem implements Serializable {
    public String uniqueId;
    public String categoryId;
    public String title;
    public String description;
    public String thumbnail;
    /**
     * Holds one or more file addresses separated by commas; DownloadActivity splits it into one
     * row per address.
     */
    public String bundle;
    public String version;
    public String price;
    public String size;

    public PackItem(String uniqueId, String categoryId, String title, String description, String thumbnail,
                    String bundle, String version, String price, String size) {
        this.uniqueId = uniqueId;
        this.categoryId = categoryId;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.bundle = bundle;
        this.version = version;
        this.price = price;
        this.size = size;
    }
}
