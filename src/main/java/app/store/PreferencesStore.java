/*
 * Persists lists as Gson JSON and keeps a counter, using two preference files. The static methods
 * use the file named by R.string.prefFile, under the keys "AllData", "Featured" and "Trending".
 * Each save writes its key as JSON, and the matching getter parses it back into a new ArrayList,
 * or returns null when the key is absent. The instance methods use "CounterPreference" for
 * subscriptions, the universal counter and the purchasing flag.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.Category;
import app.model.PackItem;

import com.google.gson.Gson;

import model.SubscriptionItem;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        this.preferences = context.getSharedPreferences("CounterPreference", Context.MODE_PRIVATE);
    }

    public static ArrayList getAllData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
        if (sharedPreferences.contains("AllData")) {
            String string = sharedPreferences.getString("AllData", null);
            // Gson parses the JSON array into Category objects. The copy then goes into a fresh
            // mutable ArrayList that the caller owns.
            Category[] categoryArr = new Gson().fromJson(string, Category[].class);
            return new ArrayList(Arrays.asList(Arrays.copyOf(categoryArr, categoryArr.length)));
        }
        return null;
    }

    public static ArrayList getFeaturedList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
        if (sharedPreferences.contains("Featured")) {
            String string = sharedPreferences.getString("Featured", null);
            // Reads the same file and key that saveFeatured writes, so a saved list comes back
            // with the same element order.
            PackItem[] packItemArr = new Gson().fromJson(string, PackItem[].class);
            return new ArrayList(Arrays.asList(Arrays.copyOf(packItemArr, packItemArr.length)));
        }
        return null;
    }

    public static ArrayList getTrendingList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
        if (sharedPreferences.contains("Trending")) {
            String string = sharedPreferences.getString("Trending", null);
            PackItem[] packItemArr = new Gson().fromJson(string, PackItem[].class);
            Object[] elements = Arrays.copyOf(packItemArr, packItemArr.length);
            // An empty array gives a new empty list without wrapping; the outer copy gives the
            // caller its own list.
            ArrayList list = elements.length == 0 ? new ArrayList<>() : new ArrayList<>(Arrays.asList(elements));
            return new ArrayList<>(list);
        }
        return null;
    }

    public static void saveAllData(Context context, ArrayList arrayList) {
        // The file name comes from a string resource, so it must match the one the getters resolve
        // for the round trip to work.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Serialized with Gson under the key getAllData reads, so it round-trips.
        editor.putString("AllData", new Gson().toJson(arrayList));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getAllData sees the new list.
        editor.apply();
    }

    public static void saveFeatured(MainActivity mainActivity, ArrayList arrayList) {
        // Only the Context methods of MainActivity are used; the file is the same one
        // getFeaturedList reads.
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(mainActivity.getString(R.string.prefFile), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Featured", new Gson().toJson(arrayList));
        editor.apply();
    }

    public static void saveTrending(MainActivity mainActivity, ArrayList arrayList) {
        // Writes the key that getTrendingList reads, under the same resource-named file.
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(mainActivity.getString(R.string.prefFile), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Trending", new Gson().toJson(arrayList));
        editor.apply();
    }

    /**
     * Reads from the "CounterPreference" file, not the resource-named file, and returns null when
     * nothing has been stored.
     */
    public final ArrayList<SubscriptionItem> getSubscriptions() {
        if (this.preferences.contains("appSubscription")) {
            String string = this.preferences.getString("appSubscription", null);
            SubscriptionItem[] subscriptions = new Gson().fromJson(string, SubscriptionItem[].class);
            return new ArrayList(Arrays.asList(Arrays.copyOf(subscriptions, subscriptions.length)));
        }
        return null;
    }

    public final int getUniversalCounter() {
        // Returns 0 until setUniversalCounter has stored a value.
        return this.preferences.getInt("universalCounterOne", 0);
    }

    public final boolean isPurchasing() {
        return this.preferences.getBoolean("isPurchasing", false);
    }

    /**
     * The value is stored as given, with no bounds or increment logic, and apply makes it visible
     * to getUniversalCounter immediately.
     */
    public final void setUniversalCounter(int value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("universalCounterOne", value);
        edit.apply();
    }
}
