// Stand-in for the ads SDK (see README): records load and show, shows nothing.
package ads;

import android.app.Activity;

public final class GoogleInterstitialAd {
    public final Activity activity;
    public final String id;

    public GoogleInterstitialAd(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public void load() {
        AdLog.asked.add("google interstitial load " + id);
    }

    public void show() {
        AdLog.asked.add("google interstitial show " + id);
    }
}
