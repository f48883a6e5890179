/*
 * Shows a list of app entries fetched through the AppListController singleton. onCreate binds an
 * adapter to the models list, then starts the load behind a loading dialog. The result arrives as
 * an AppListEvent, whose handler copies the controller's list into models and refreshes the
 * adapter.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.yabo_vi_128.R;
import com.zeus.app.adapter.AppListAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.event.AppListEvent;
import com.zeus.app.controller.AppListController;
import com.zeus.app.model.AppModel;
import com.zeus.app.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends ZeusActivity {

    private ListView                listView;
    private AppListAdapter          adapter;
    /**
     * The adapter holds this same list instance, so the list must be changed in place, not
     * reassigned, for the adapter to see the new entries.
     */
    private List<AppModel>          models = new ArrayList<AppModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        initView();
        loadData();
    }

    private void initView() {
        getTitleBar().setTitle("应用推荐");
        listView = (ListView) findViewById(R.id.listview);
        adapter = new AppListAdapter(getApplicationContext(), models);
        listView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {

    }

    private void loadData() {
        LoadingDialog.show(this, "请稍后", null);
        AppListController.getInstance().loadAppList(
                "http://www.data-host.example/pk10/ssqcp77.json");
    }

    public void onEventMainThread(AppListEvent e) {
        // The dialog is dismissed whether or not the load succeeded. On failure the previous list
        // contents stay on screen unchanged.
        LoadingDialog.dismiss();
        if (e.isSuccess()) {
            models.clear();
            models.addAll(AppListController.getInstance().getAppList());
            adapter.notifyDataSetChanged();
        }
    }

}
