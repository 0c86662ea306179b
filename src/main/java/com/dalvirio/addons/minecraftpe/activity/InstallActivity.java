package com.dalvirio.addons.minecraftpe.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.splash.dialog.BaseActivity;
import app.ui.InstallCheckClickListener;

import com.dalvirio.addons.minecraftpe.R;

/**
 * Hands a downloaded file to the game, or sends the user to get the game first.
 */
public class InstallActivity extends BaseActivity {

    public String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        fileName = getIntent().getStringExtra("fileName");
        ((TextView) findViewById(R.id.txtFileName)).setText(fileName);
        findViewById(R.id.btnInstall).setOnClickListener(new InstallCheckClickListener(this));
    }
}
