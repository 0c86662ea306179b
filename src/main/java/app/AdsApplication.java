package app;

import android.app.Application;

import app.store.AdsPreferences;
import app.store.AppConfig;
import app.store.PreferencesStore;

import com.android.volley.toolbox.Volley;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;
import com.dalvirio.addons.minecraftpe.utils.MCMA;
import com.lib.master.ads.oads.ADGOPEN;

/**
 * Creates the statics that every screen reads before the first screen starts.
 */
public class AdsApplication extends Application {

    public static ADGOPEN openAds;

    @Override
    public void onCreate() {
        super.onCreate();
        WelcomeActivity.adsPreferences = new AdsPreferences(this);
        WelcomeActivity.preferencesStore = new PreferencesStore(this);
        WelcomeActivity.settings = new AdsPreferences(this);
        MCMA.setInstance(new MCMA(this));
        openAds = new ADGOPEN(this);
        // One request queue for the whole process; every request goes through it.
        AppConfig.instance.requestQueue = Volley.newRequestQueue(this);
    }
}
