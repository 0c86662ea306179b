// Stand-in for the open-ad SDK (see README): records each fetch and never has an ad to show.
package com.lib.master.ads.oads;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ADGOPEN {
    public static boolean isShowingAd;

    public final List<String> fetched = Collections.synchronizedList(new ArrayList<>());

    public ADGOPEN(Application application) {
    }

    public boolean isAdAvailable() {
        return false;
    }

    public void fetchAd(String adUnitId) {
        fetched.add(adUnitId);
    }
}
