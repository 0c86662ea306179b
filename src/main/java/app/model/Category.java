/*
 * A named group of packs, Serializable so it and its ArrayList of items fit in intent extras.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
    public String name;
    public ArrayList<PackItem> items;

    public Category(String name, ArrayList<PackItem> items) {
        this.name = name;
        this.items = items;
    }
}
