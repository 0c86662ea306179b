/*
 * TURNS THE WAIT LAYOUT INTO A TIMED PAUSE. THE PROGRESS BAR ANIMATES FROM ITS CURRENT VALUE TO
 * 100, A GOOGLE INTERSTITIAL MAY BE LOADED FROM THE SHARED AD SETTINGS, AND A DELAYEDSTARTRUNNABLE
 * IS POSTED TO RUN FOUR SECONDS LATER. THE AD SETTINGS ARE READ FROM WELCOMEACTIVITY'S STATIC
 * ADSPREFERENCES, SO THEY MUST EXIST BEFORE THIS SCREEN OPENS.
 */
package com.dalvirio.addons.minecraftpe.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.addons.minecraftpe.R;

import listener.DelayedStartRunnable;

import ads.GoogleInterstitialAd;

// WAIT ACTIVITY
public class ActivityMCWT extends AppCompatActivity {

    public static final int START_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait);
        ProgressBar progressBar = this.findViewById(R.id.progressBar);
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 100);
        // 3500 MS IS SHORTER THAN THE 4000 MS DELAY BELOW, SO THE BAR REACHES 100 HALF A SECOND
        // BEFORE THE POSTED TASK RUNS.
        animation.setDuration(3500);
        animation.start();
        if (WelcomeActivity.adsPreferences.isAppAdsEnabled() && WelcomeActivity.adsPreferences.isInterstitialEnabled()
                && WelcomeActivity.adsPreferences.isInterstitialAllowed()) {
            if (WelcomeActivity.adsPreferences.getAdNetwork().equals("Google")) {
                String id = WelcomeActivity.adsPreferences.getWaitInterstitialId();
                GoogleInterstitialAd interstitialAd = new GoogleInterstitialAd(this, id);
                interstitialAd.load();
            }
        }

        // RUN DELAYED TASK
        new Handler().postDelayed(new DelayedStartRunnable(this, START_VALUE), 4000);
    }
}
