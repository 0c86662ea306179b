/*
 * Plays an intro animation on its content, and askPermissions requests both storage permissions
 * together. Once all are held, checkedPermission is stored as true in the settings preferences
 * that AdsApplication creates.
 */
package com.dalvirio.addons.minecraftpe.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.IntroAnimationRunnable;
import app.ui.IntroContinueClickListener;

import com.dalvirio.addons.minecraftpe.R;

import databinding.ActivityIntroBinding;

/**
 * Animates its content in; Continue asks for the storage permissions until they are granted.
 */
public class IntroActivity extends AppCompatActivity {

    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public ActivityIntroBinding binding;
    public Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityIntroBinding(getLayoutInflater().inflate(R.layout.activity_intro, null, false));
        setContentView(binding.root);
        // Loaded here and kept in a field; the runnable posted below runs after onCreate returns,
        // once the content view is attached.
        animation = AnimationUtils.loadAnimation(this, R.anim.intro_content);
        binding.content.post(new IntroAnimationRunnable(this));
        binding.btnContinue.setOnClickListener(new IntroContinueClickListener(this));
    }

    /**
     * Stores checkedPermission when the permissions are held; otherwise asks for them.
     */
    public void askPermissions() {
        for (String permission : PERMISSIONS) {
            // The first missing permission triggers one request for the whole array with request
            // code 1, and the method returns without storing anything.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                return;
            }
        }
        WelcomeActivity.settings.preferences.edit().putBoolean("checkedPermission", true).apply();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry leaves checkedPermission unwritten.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Writes true when every result was granted. An empty result array, as when the request is
        // interrupted, skips the loop and writes false.
        WelcomeActivity.settings.preferences.edit().putBoolean("checkedPermission", grantResults.length > 0).apply();
    }
}
