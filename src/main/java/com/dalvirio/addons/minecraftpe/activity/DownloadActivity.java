/*
 * Splits the pack's bundle into file addresses and lists them. selectedUrl is the file that the
 * dialog and the download act on. showConfirmDialog needs it set, and startDownload hands it to
 * DownloadHelper together with a DownloadStateCallback.
 */
package com.dalvirio.addons.minecraftpe.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadAdapter;
import app.model.PackItem;
import app.splash.dialog.BaseActivity;
import app.splash.dialog.DownloadHelper;
import app.storage.StorageUtils;
import app.ui.DismissDialogClickListener;
import app.ui.DownloadBackClickListener;
import app.ui.DownloadConfirmClickListener;
import app.ui.DownloadItemsCallback;
import app.ui.DownloadOrReadClickListener;
import app.ui.DownloadStateCallback;

import com.dalvirio.addons.minecraftpe.R;

import java.util.ArrayList;

/**
 * The pack's files (data_bundle, URLs separated by commas); a confirmed file is downloaded.
 */
public class DownloadActivity extends BaseActivity {

    public PackItem dataModel;
    public String selectedUrl;
    public ProgressBar progressBar;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // The extra must be a PackItem; a missing extra makes the title line below throw.
        dataModel = (PackItem) getIntent().getSerializableExtra("dataModel");
        progressBar = findViewById(R.id.progressBar);
        status = findViewById(R.id.txtStatus);
        ((TextView) findViewById(R.id.txtTitle)).setText(dataModel.title);

        ArrayList<String> urls = new ArrayList<>();
        // Entries are trimmed and blanks are dropped, so "x.zip, ,y.zip" gives two rows, "x.zip"
        // and "y.zip".
        for (String url : dataModel.bundle.split(",")) {
            if (!url.trim().isEmpty()) {
                urls.add(url.trim());
            }
        }
        RecyclerView files = findViewById(R.id.recyclerViewFiles);
        files.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the tap callback share the same urls list, so a tapped position indexes
        // the address that row shows.
        files.setAdapter(new DownloadAdapter(this, urls, new DownloadItemsCallback(this, urls)));

        findViewById(R.id.btnBack).setOnClickListener(new DownloadBackClickListener(this));
        findViewById(R.id.btnPremium).setOnClickListener(new DownloadOrReadClickListener(this, 0));
    }

    /**
     * Needs selectedUrl set first. The dialog shows only the name after its last slash, and
     * confirm and cancel each get their own listener.
     */
    public void showConfirmDialog() {
        Dialog dialog = new Dialog(this);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_download);
        ((TextView) dialog.findViewById(R.id.dialogDescription))
                .setText(selectedUrl.substring(selectedUrl.lastIndexOf('/') + 1));
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new DownloadConfirmClickListener(this, dialog));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    public void startDownload() {
        status.setText(R.string.downloading);
        DownloadHelper helper = new DownloadHelper(selectedUrl, StorageUtils.getDownloadDirectory(this));
        // The callback is attached before start, because the download thread's posted lambdas read
        // the callback field only when they run.
        helper.callback = new DownloadStateCallback(this, helper);
        helper.start();
    }
}
