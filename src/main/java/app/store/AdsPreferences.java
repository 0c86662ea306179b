package app.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdsPreferences {
    public final Context context;
    public final SharedPreferences preferences;

    public AdsPreferences(Context context) {
        this.context = context;
        // Opens a file literally named "prefFile"; PreferencesStore's static methods take the name
        // from R.string.prefFile instead.
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefFile", 0);
        this.preferences = sharedPreferences;
    }

    public final String getOpenAdsText() {
        // When unset, this returns the key name itself rather than null.
        return this.preferences.getString("openAdsOne", "openAdsOne");
    }

    public final boolean isAppAdsEnabled() {
        return this.preferences.getBoolean("isAppAds", false);
    }
}
