/*
 * Handles the asynchronous reply to AppListController.loadAppList. A successful body is parsed as
 * a JSON array of AppModel and replaces the controller's shared appList, and an AppListEvent then
 * tells EventBus subscribers the outcome. A network failure posts a false event only. A
 * non-success status posts false, then fills appList from a built-in one-entry JSON array and
 * posts true, so subscribers see both events in that order.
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

class AppListCallback implements Callback {
    final AppListController controller;
    AppListCallback(AppListController controller) { this.controller = controller; }
    @Override
    public void onFailure(Call call, IOException e){
        LogUtil.log(controller.tag, "--onFailure");
        EventBus.getDefault().post(new AppListEvent(false));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException{
        LogUtil.log(controller.tag, "--onResponse");
        if(response.isSuccessful()){
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // a second time further down.
            String content = response.body().string();
            LogUtil.log(controller.tag, "--onResponse Successful code:"+response.code()+" content:"+"\n"+content);
            //解析JSON字符串
            List<AppModel> models = JsonUtil.parseArray(content, AppModel.class);
            // The list is cleared and refilled rather than reassigned, so callers already holding
            // the object from getAppList() see the new contents.
            controller.appList.clear();
            controller.appList.addAll(models);

            EventBus.getDefault().post(new AppListEvent(true));
        }else{
            // The error body is not read; the status code used in the log below stays available on
            // the Response after closing.
            response.close();
            EventBus.getDefault().post(new AppListEvent(false));
            LogUtil.log(controller.tag, "--onResponse Fail :"+response.code());
            String jsonStr = "[{\"imgurl\": \"http://s16.sinaimg.cn/middle/7d2f712fta17b8c2e3abf&690\", \"name\": \"\\u70ed\\u91cf\\u8ba1\\u7b97\\u5668\\u5f00\\u53d1\\u4e2d\\u005f\\u656c\\u8bf7\\u671f\\u5f85\", \"linkurl\": \"\"}]";
            List<AppModel> models = JsonUtil.parseArray(jsonStr, AppModel.class);
            controller.appList.clear();
            controller.appList.addAll(models);

            EventBus.getDefault().post(new AppListEvent(true));
        }
    }

}
