package com.dalvirio.addons.minecraftpe.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SettingBackClickListener;

import com.dalvirio.addons.minecraftpe.R;

/**
 * Opens the privacy and terms links and mails the address that the splash stored.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btnBack).setOnClickListener(new SettingBackClickListener(this));
        findViewById(R.id.rowPrivacy).setOnClickListener(v -> openLink("appPrivacy"));
        findViewById(R.id.rowTerms).setOnClickListener(v -> openLink("appTerms"));
        findViewById(R.id.rowContact).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + WelcomeActivity.adsPreferences.preferences.getString("AppEmail", "")))));
    }

    private void openLink(String key) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(WelcomeActivity.adsPreferences.preferences.getString(key, ""))));
    }
}
