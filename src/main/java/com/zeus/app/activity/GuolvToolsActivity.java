/*
 * Reuses the app list layout and adapter, but fills the list locally with one hard-coded entry
 * instead of loading it through a controller. onCreate binds the adapter and then calls loadData,
 * which builds the entry.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.yabo_vi_128.R;
import com.zeus.app.adapter.AppListAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.event.AppListEvent;
import com.zeus.app.model.AppModel;

import java.util.ArrayList;
import java.util.List;

public class GuolvToolsActivity extends ZeusActivity {
    
    private ListView                listView;
    private AppListAdapter          adapter;
    /**
     * The adapter is built over this exact list, so loadData changes it in place rather than
     * replacing it.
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
        getTitleBar().setTitle("过滤工具");
        listView = (ListView) findViewById(R.id.listview);
        adapter = new AppListAdapter(getApplicationContext(), models);
        listView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {

    }

    private void loadData() {
        // Clearing first keeps repeated calls from duplicating the entry. Because the adapter
        // holds this list, notifyDataSetChanged is enough to display it.
        models.clear();
        AppModel model = new AppModel();
        model.setName("3D号码过滤");
        model.setImgurl("http://tools.m.cjcp.com.cn/images/gv_icon1.png");
        model.setLinkurl("http://tools.m.cjcp.com.cn/#&pages/fc3dfilter.html");
        models.add(model);
        
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(AppListEvent e) {

    }
}
