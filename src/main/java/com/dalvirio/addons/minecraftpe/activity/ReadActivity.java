package com.dalvirio.addons.minecraftpe.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.model.PackItem;
import app.splash.dialog.BaseActivity;
import app.ui.DownloadOrReadClickListener;

import com.dalvirio.addons.minecraftpe.R;

/**
 * The pack's whole description.
 */
public class ReadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        PackItem dataModel = (PackItem) getIntent().getSerializableExtra("dataModel");
        ((TextView) findViewById(R.id.txtTitle)).setText(dataModel.title);
        ((TextView) findViewById(R.id.txtDescription)).setText(Html.fromHtml(dataModel.description));
        findViewById(R.id.btnBack).setOnClickListener(new DownloadOrReadClickListener(this, 1));
    }
}
