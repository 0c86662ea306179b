// Stand-in for the ads SDK (see README): records the request, shows nothing.
package ads;

import android.app.Activity;

public final class FacebookInterstitialAd {
    public FacebookInterstitialAd(Activity activity, String id) {
        AdLog.asked.add("facebook interstitial " + id);
    }
}
