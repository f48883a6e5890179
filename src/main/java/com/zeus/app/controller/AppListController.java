/*
 * Lazily created singleton that fetches the app list over HTTP. loadAppList queues an OkHttp call
 * whose AppListCallback fills appList and posts an AppListEvent. getAppList should be read after
 * that event, and the same list object is reused across loads.
 */
package com.zeus.app.controller;

import com.zeus.app.model.AppModel;
import com.zeus.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AppListController {
    private static AppListController instance;
    public static AppListController getInstance(){
        if(instance == null){
            synchronized (AppListController.class){
                if(instance == null){
                    instance = new AppListController();
                }
            }
        }
        return instance;
    }

    public List<AppModel> getAppList() {
        return appList;
    }

    /**
     * Package-private so that AppListCallback can log under this tag and replace the list contents
     * directly.
     */
    String tag = "AppListController";
    List<AppModel> appList = new ArrayList<>();

    /**
     * 从远程服务器加载APP应用
     */
    public void loadAppList(String url){
        // A malformed URL makes Request.Builder throw here; the exception is only printed and no
        // AppListEvent is posted.
        try{
            LogUtil.log(tag, "--getAppList url:"+url);
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(url).build();
            // Each load builds a new OkHttpClient; enqueue returns at once and the callback runs
            // later on a background thread.
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new AppListCallback(this));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
