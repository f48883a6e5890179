/*
 * Lazily created singleton with the same fetch flow as AppListController but its own list.
 * loadAppList queues an OkHttp request answered by AppListFetcherCallback, which refills appList
 * and posts an AppListEvent.
 */
package com.zeus.app.controller;

import com.zeus.app.model.AppModel;
import com.zeus.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AppListFetcher {
    private static AppListFetcher instance;
    public static AppListFetcher getInstance(){
        if(instance == null){
            synchronized (AppListFetcher.class){
                if(instance == null){
                    instance = new AppListFetcher();
                }
            }
        }
        return instance;
    }

    public List<AppModel> getAppList() {
        return appList;
    }

    /**
     * Logs under the same tag text as AppListController, so output from the two classes looks
     * identical in the log.
     */
    String tag = "AppListController";
    List<AppModel> appList = new ArrayList<>();

    /**
     * 从远程服务器加载APP应用
     */
    public void loadAppList(String url){
        // An invalid URL throws inside this block and is only printed; no event follows, so
        // listeners receive nothing for this load.
        try{
            LogUtil.log(tag, "--getAppList url:"+url);
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(url).build();
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            // Returns at once; the callback later runs on one of OkHttp's background threads.
            call.enqueue(new AppListFetcherCallback(this));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
