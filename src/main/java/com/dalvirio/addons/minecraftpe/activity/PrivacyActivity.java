package com.dalvirio.addons.minecraftpe.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.TermsCheckListener;

import com.dalvirio.addons.minecraftpe.R;

import databinding.ActivityPrivacyBinding;

/**
 * The terms box enables Start, which opens the intro.
 */
public class PrivacyActivity extends AppCompatActivity {

    public ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityPrivacyBinding(getLayoutInflater().inflate(R.layout.activity_privacy, null, false));
        setContentView(binding.root);
        binding.startButton.setEnabled(false);
        binding.termsCheck.setOnCheckedChangeListener(new TermsCheckListener(this));
        binding.startButton.setOnClickListener(v -> startActivity(new Intent(this, IntroActivity.class)));
    }
}
