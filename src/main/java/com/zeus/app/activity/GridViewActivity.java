/*
 * Shows a grid of items taken from the GridController singleton. An adapter wraps that list, and
 * the item click listener receives this activity.
 */
package com.zeus.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.yabo_vi_128.R;
import com.zeus.app.adapter.GridAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.GridController;
import com.zeus.app.model.GridItemModel;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

public class GridViewActivity extends ZeusActivity {
    List<GridItemModel> models;
    private GridViewWithHeaderAndFooter gridView;
    private GridAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.gridview);
        // A transparent selector removes the default pressed highlight on grid cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        models = GridController.getInstance().getGridItems();
        adapter = new GridAdapter(getApplicationContext(), models);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridViewItemClickListener(this));
    }
}
