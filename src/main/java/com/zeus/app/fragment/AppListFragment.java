/*
 * Shows a list of apps fetched through AppListController. initViews shows a loading dialog and
 * starts the load, then binds an adapter over the models list. When an AppListEvent arrives, the
 * dialog closes and, on success, models is refilled from the controller.
 */
package com.zeus.app.fragment;

import android.view.View;
import android.widget.ListView;

import com.yabo_vi_128.R;
import com.zeus.app.adapter.AppListAdapter;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.controller.AppListController;
import com.zeus.app.event.AppListEvent;
import com.zeus.app.model.AppModel;
import com.zeus.app.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AppListFragment extends ZeusFragment {
    private static final String TAG = "HistoryFragment";
    private ListView listView;
    private AppListAdapter adapter;
    /**
     * The adapter holds this same list, so the list is cleared and refilled in place rather than
     * replaced.
     */
    private List<AppModel> models = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    protected void initViews(View root) {
        titleBar.setVisibility(View.GONE);
        loadData();
        listView = (ListView) root.findViewById(R.id.listview);
        adapter = new AppListAdapter(getActivity().getApplicationContext(), models);
        listView.setAdapter(adapter);
        initAdapter();
    }

    private void initAdapter() {

    }

    private void loadData() {
        LoadingDialog.show(getActivity(), "请稍后", null);
        AppListController.getInstance().loadAppList("http://www.lottery-apps.example/pk10/ssqcp77.json");
    }

    public void onEventMainThread(AppListEvent event) {
        LoadingDialog.dismiss();
        // On failure the dialog still closes and the previous list stays on screen.
        if (event.isSuccess()) {
            models.clear();
            models.addAll(AppListController.getInstance().getAppList());
            adapter.notifyDataSetChanged();
        }
    }
}
