// Stand-in for the ads SDK (see README): records the request and shows the inflated placeholder.
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public final class GoogleNativeAd {
    public GoogleNativeAd(Activity activity, FrameLayout container, int layout, String id) {
        AdLog.asked.add("google native " + id);
        container.removeAllViews();
        container.addView(LayoutInflater.from(activity).inflate(layout, container, false));
    }
}
