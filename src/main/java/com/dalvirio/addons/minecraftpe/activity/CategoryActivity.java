/*
 * Shows a list of packs received in the intent, under the received title. A tap opens NextActivity
 * for that pack and forwards this screen's dataType.
 */
package com.dalvirio.addons.minecraftpe.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RecyclerAdapter;
import app.model.PackItem;
import app.splash.dialog.BaseActivity;
import app.ui.CategoryScrollListener;
import app.ui.NavigateBackClickListener;

import com.dalvirio.addons.minecraftpe.R;

import databinding.ActivityCategoryBinding;

import java.util.ArrayList;

/**
 * The packs of one list; scrolling to its end loads the next page.
 */
public class CategoryActivity extends BaseActivity {

    public ActivityCategoryBinding binding;
    public ArrayList<PackItem> dataList;
    public RecyclerAdapter adapter;
    /**
     * Starts at the number of packs already received.
     */
    public int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityCategoryBinding(getLayoutInflater().inflate(R.layout.activity_category, null, false));
        setContentView(binding.root);
        binding.txtTitle.setText(getIntent().getStringExtra("categoryTitle"));
        // Unchecked cast: the extra must be an ArrayList of PackItem, as
        // MainActivity.showCategories supplies. A missing extra makes the size call below throw.
        dataList = (ArrayList<PackItem>) getIntent().getSerializableExtra("categoryList");
        offset = dataList.size();
        adapter = new RecyclerAdapter(this, dataList);
        // The lambda reads dataList at tap time, so packs added to that same list later can be
        // opened too.
        adapter.setOnItemClickListener(position -> NextActivity.open(this, dataList.get(position)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new CategoryScrollListener(this));
        binding.btnBack.setOnClickListener(new NavigateBackClickListener(this, 0));
    }
}
