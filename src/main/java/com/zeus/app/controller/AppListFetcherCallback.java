/*
 * Completes AppListFetcher.loadAppList. On a successful reply it parses the body as a JSON array
 * of AppModel, swaps the result into the fetcher's appList in place and posts AppListEvent(true).
 * Network errors and non-success statuses post AppListEvent(false) and leave the previous list
 * contents untouched.
 */
package com.zeus.app.controller;

import com.zeus.app.event.AppListEvent;
import com.zeus.app.model.AppModel;
import com.zeus.app.util.JsonUtil;
import com.zeus.app.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AppListFetcherCallback implements Callback {
    final AppListFetcher fetcher;
    AppListFetcherCallback(AppListFetcher fetcher) { this.fetcher = fetcher; }
    @Override
    public void onFailure(Call call, IOException e){
        LogUtil.log(fetcher.tag, "--onFailure");
        EventBus.getDefault().post(new AppListEvent(false));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException{
        LogUtil.log(fetcher.tag, "--onResponse");
        if(response.isSuccessful()){
            // Reads the full body into memory and closes it, so this must happen before parsing
            // and only once.
            String content = response.body().string();
            LogUtil.log(fetcher.tag, "--onResponse Successful code:"+response.code()+" content:"+"\n"+content);
            //解析JSON字符串
            List<AppModel> models = JsonUtil.parseArray(content, AppModel.class);
            // Refilled in place rather than reassigned, because getAppList hands out this same
            // object.
            fetcher.appList.clear();
            fetcher.appList.addAll(models);

            EventBus.getDefault().post(new AppListEvent(true));
        }else{
            // The error body is not needed, so the response is closed before failure is reported.
            response.close();
            EventBus.getDefault().post(new AppListEvent(false));
            LogUtil.log(fetcher.tag, "--onResponse Fail :"+response.code());
        }
    }

}
