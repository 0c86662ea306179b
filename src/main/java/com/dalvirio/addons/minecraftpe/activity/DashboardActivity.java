/*
 * Builds one button per entry of the data_types array, labelled from data_type_names at the same
 * index. Each button starts MainActivity with its type under "dataType", and a separate button
 * opens settings.
 */
package com.dalvirio.addons.minecraftpe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.addons.minecraftpe.R;

/**
 * One button per data type, each opening the main screen with that type, and the settings.
 */
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        LinearLayout types = findViewById(R.id.dataTypes);
        String[] names = getResources().getStringArray(R.array.data_type_names);
        String[] dataTypes = getResources().getStringArray(R.array.data_types);
        // The two arrays are read in parallel, so data_type_names needs at least as many entries
        // as data_types.
        for (int i = 0; i < dataTypes.length; i++) {
            TextView button = (TextView) LayoutInflater.from(this).inflate(R.layout.item_button, types, false);
            button.setText(names[i]);
            // Copied on each pass so every lambda captures its own type: button i sends
            // dataTypes[i].
            String dataType = dataTypes[i];
            button.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class).putExtra("dataType", dataType)));
            types.addView(button);
        }
        findViewById(R.id.btnSettings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
    }
}
