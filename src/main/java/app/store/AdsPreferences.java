/*
 * Reads ad settings from the private "prefFile" preferences. Most getters read one key and fall
 * back to a default. The network and the all-ads flag are instead parsed out of the "openAdsOne"
 * string. Nothing here writes to the preferences.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdsPreferences {
    public final Context context;
    public final SharedPreferences preferences;

    public AdsPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("prefFile", Context.MODE_PRIVATE);
    }

    public final String getOpenAdsText() {
        // When the key is absent, the default is the key text itself, so callers should check
        // hasAdsConfig to tell a stored value from the fallback.
        return this.preferences.getString("openAdsOne", "openAdsOne");
    }

    public final boolean isAppAdsEnabled() {
        return this.preferences.getBoolean("isAppAds", false);
    }

    public final boolean hasAdsConfig() {
        return this.preferences.contains("openAdsOne");
    }

    /**
     * Field i of the open-ads setting's first "@" segment, split on "#" as the splash splits it:
     * the network, the open-ad id, then the flag for all ads; "" when absent.
     */
    private String openAdsField(int i) {
        // Example: "net#id1#true@rest" keeps "net#id1#true" and splits it into
        // ["net","id1","true"], so index 2 gives "true" and index 3 gives "".
        String[] data = getOpenAdsText().split("@")[0].split("#");
        return i < data.length ? data[i] : "";
    }

    public final String getAdNetwork() {
        return openAdsField(0);
    }

    public final boolean isInterstitialAllowed() {
        // parseBoolean is true only for "true" in any letter case, so a missing field or the
        // default text gives false.
        return Boolean.parseBoolean(openAdsField(2));
    }

    public final boolean isInterstitialEnabled() {
        return this.preferences.getBoolean("isScreenAds", false);
    }

    public final boolean isNativeEnabled() {
        return this.preferences.getBoolean("isAppBanner", false);
    }

    public final String getGoogleInterstitialId() {
        // Like the other string getters, the default is the key name, not an empty string.
        return this.preferences.getString("interstitialAdsOne", "interstitialAdsOne");
    }

    public final String getWaitInterstitialId() {
        return this.preferences.getString("interstitialAdsTwo", "interstitialAdsTwo");
    }
}
