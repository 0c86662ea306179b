package com.dalvirio.addons.minecraftpe.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.addons.minecraftpe.R;

import theme.ActivityTracker;

import data.AdSettings;

import java.lang.ref.WeakReference;

import storage.AdManager;

import task.NavigationRunnable;

public class ActivityMCW0 extends AppCompatActivity {

    @SuppressLint("StaticFieldLeak")
    public static AdSettings adSettings;
    public static AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // SET MODE 1 AND APPLY IT TO EVERY TRACKED INSTANCE
        int currentMode = ActivityTracker.mode;
        // ONLY A CHANGE OF MODE REAPPLIES IT TO TRACKED INSTANCES. THIS IS DONE BEFORE
        // SUPER.ONCREATE.
        if (ActivityTracker.mode != 1) {
            ActivityTracker.mode = 1;
            synchronized (ActivityTracker.lock) {
                // ITERATION HOLDS THE LOCK. CLEARED WEAK REFERENCES ARE SKIPPED.
                for (WeakReference<ActivityTracker> reference : ActivityTracker.references) {
                    ActivityTracker tracker = reference.get();
                    if (tracker != null) {
                        tracker.applyMode();
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // OTHER SCREENS READ THESE STATICS, SO THEY ARE VALID ONLY AFTER THIS ACTIVITY HAS BEEN
        // CREATED IN THE PROCESS.
        adSettings = new AdSettings(this);
        adManager = new AdManager(this);
        // NAVIGATION RUNS THREE SECONDS AFTER CREATION.
        new Handler().postDelayed(new NavigationRunnable(this, 1), 3000);
    }
}
