/*
 * Shows web pages chosen from a composer menu. initComposer reads the path list from
 * PathController, copies names and icon URLs into parallel arrays for ComposerLayout, and loads
 * the first path's URL. The composer's listeners receive this activity and can call loadPath to
 * switch pages. Back presses are passed to handleWebViewBack.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.PathController;
import com.zeus.app.model.PathModel;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.ComposerLayout;

import java.util.List;

public class PathActivity extends ZeusActivity {
    private WebViewTool webViewTool;
    private ComposerLayout composerLayout;

    private List<PathModel> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four);

        initComposer();
    }

    private void initComposer() {
        pathList = PathController.getInstance().getPaths();

        // Both arrays follow pathList order, so composer item i matches pathList.get(i), the same
        // index loadPath uses later.
        String[] name = new String[pathList.size()];
        String[] icon = new String[pathList.size()];

        for (int i = 0; i < pathList.size(); i++) {
            name[i] = pathList.get(i).getName();
            icon[i] = pathList.get(i).getIconUrl();
        }

        webViewTool = new WebViewTool(this);
        // Needs a non-empty path list; an empty list makes get(0) throw during onCreate.
        webViewTool.loadUrl(pathList.get(0).getUrl());

        composerLayout = (ComposerLayout) findViewById(R.id.btn_path);
        composerLayout.setItems(name, icon, R.drawable.composer_button, R.drawable.composer_icn_plus,
                                ComposerLayout.ANIMATION_DEFAULT, 500, 300);

        composerLayout.setItemsOnClickListener(new ComposerItemClickListener(this));
        composerLayout.setOnItemSelectedListener(new ComposerItemSelectedListener(this));
    }

    /**
     * Loads the URL of the path at position. A null entry is skipped. An out-of-range index or any
     * other exception is caught and printed, and the current page stays as it was.
     */
    final void loadPath(int position) {
        try {
            PathModel model = pathList.get(position);
            if (model != null) {
                webViewTool.loadUrl(model.getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The web view is passed on, so the base class decides between going back in history and
        // leaving.
        handleWebViewBack(webViewTool.getWebView());
    }
}
