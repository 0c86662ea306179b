// Stand-in for the ads SDK (see README): records the request and shows the inflated placeholder.
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public final class FacebookNativeAd {
    public FacebookNativeAd(Activity activity, FrameLayout container, int layout, String id) {
        AdLog.asked.add("facebook native " + id);
        container.removeAllViews();
        container.addView(LayoutInflater.from(activity).inflate(layout, container, false));
    }
}
