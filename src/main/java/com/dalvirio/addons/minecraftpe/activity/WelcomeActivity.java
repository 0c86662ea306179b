package com.dalvirio.addons.minecraftpe.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalvirio.addons.minecraftpe.R;

import app.store.AdsPreferences;
import app.store.PreferencesStore;

import task.NavigationRunnable;

public class WelcomeActivity extends AppCompatActivity {

    @SuppressLint("StaticFieldLeak")
    public static AdsPreferences adsPreferences;
    public static PreferencesStore preferencesStore;
    public static AdsPreferences settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // TURN NIGHT MODE OFF AND APPLY IT TO EVERY TRACKED INSTANCE
        int currentMode = AppCompatDelegate.getDefaultNightMode();
        // ONLY A CHANGE OF MODE REAPPLIES IT TO TRACKED INSTANCES. THIS IS DONE BEFORE
        // SUPER.ONCREATE.
        if (currentMode != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // OTHER SCREENS READ THESE STATICS; ADSAPPLICATION CREATES THEM WITH THE APPLICATION CONTEXT.
        // NAVIGATION RUNS THREE SECONDS AFTER CREATION.
        new Handler().postDelayed(new NavigationRunnable(this, 1), 3000);
    }
}
