/*
 * Lazily created singleton that builds a list of header and detail rows from two sources.
 * loadFreeData queues an HTTP request, and its FreeCallback passes the XML body to parseXml, which
 * turns each ball element into a BallModel tagged with the number from the most recent issue
 * element. buildFreeItems then merges caller-supplied HistoryItem records with those balls by
 * issue number into the shared freeItems list. buildFreeItems sees the balls only after the
 * request has completed, and nothing here announces that it has.
 */
package com.zeus.app.controller;

import android.util.Xml;

import com.zeus.app.model.BallModel;
import com.zeus.app.model.FreeItem;
import com.zeus.app.model.HistoryItem;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.StringUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;

public class FreeController {
    private static FreeController instance;
    public static FreeController getInstance(){
        if(instance == null){
            synchronized (InfoController.class){
                if(instance == null){
                    instance = new FreeController();
                }
            }
        }
        return instance;
    }

    /**
     * Package-private so that FreeCallback can log under it.
     */
    String tag = "FreeController";
    private List<FreeItem> freeItems = new ArrayList<>();
    /**
     * Written by parseXml and read by buildFreeItems; no method returns it.
     */
    private List<BallModel> ballItems = new ArrayList<>();

    /**
     * This is the same list object that buildFreeItems fills and returns.
     */
    public List<FreeItem> getFreeItems() {
        return freeItems;
    }

    /**
     * 从远程服务器加载数据
     */
    public void loadFreeData(String url){
        // A malformed URL throws while the request is built; the exception is only printed and
        // ballItems is not touched.
        try{
            LogUtil.log(tag, "--getFreeData url:"+url);
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(url).build();

            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new FreeCallback(this));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 解析从XML数据
     */
    final void parseXml(String xml){
        try{
            // Cleared first, so a parse error partway through leaves only the balls read before
            // it.
            ballItems.clear();
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(new StringReader(xml));
            int eventType = xpp.getEventType();
            //多个ball，属于同个期號
            long corresIssue = -1;
            while(eventType != XmlPullParser.END_DOCUMENT){
                switch (eventType) {
                    //该case即处理开始标签
                    case XmlPullParser.START_TAG:
                        //处理名字为issue的标签
                        if("issue".equals(xpp.getName())){
                            //获取属性数量
                            int count = xpp.getAttributeCount();
                            //取得第一个属性名称
                            if(count>0){
                                // Only the first attribute is checked, so an issue tag whose value
                                // attribute is not first is ignored and the previous number stays.
                                String firstKey = xpp.getAttributeName(0);
                                String firstVal = xpp.getAttributeValue(0);
                                if("value".equals(firstKey)){
                                    long issue = StringUtils.toLong(firstVal);
                                    // A repeated number just leaves the switch with the same
                                    // value. For example, after an issue tag converted to 12,
                                    // every following ball gets issue 12 until another issue tag
                                    // changes it.
                                    if(issue != corresIssue){
                                        corresIssue = issue;
                                    }else{
                                        break;
                                    }
                                }

                            }
                        }
                        // Checked even after the issue branch, but a tag named issue never matches
                        // here.
                        if("ball".equals(xpp.getName())){
                            BallModel ball = new BallModel();
                            ball.setIssue(corresIssue);
                            // 获取属性数量
                            int count = xpp.getAttributeCount();
                            // Attributes are matched by name, so their order does not matter;
                            // unknown names are skipped, and a missing attribute leaves that
                            // BallModel field unset.
                            for(int i = 0;i<count;i++){
                                String key = xpp.getAttributeName(i);
                                if("forecast".equals(key)){
                                    ball.setForecast(xpp.getAttributeValue(i));
                                }
                                if("isodd".equals(key)){
                                    ball.setOdd(xpp.getAttributeValue(i));
                                }
                                if("issmall".equals(key)){
                                    ball.setSmall(xpp.getAttributeValue(i));
                                }
                                if("value".equals(key)){
                                    ball.setValue(xpp.getAttributeValue(i));
                                }
                            }
                            ballItems.add(ball);
                        }
                        break;
                }
                // Only start tags are handled, so text and end tag events pass through the switch
                // without effect.
                eventType = xpp.next();
            }
            LogUtil.log(tag, "FreeController handleParseXml 获取结果为:" + ballItems.size());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 生成数据
     */
    public List<FreeItem> buildFreeItems(List<HistoryItem> histories){
        //输出结果List
        List<FreeItem> items = null;
        try{
            // freeItems is cleared and refilled, so repeated calls add no duplicates. A null
            // histories list is caught and makes this return null.
            getFreeItems().clear();
            // Each history adds one header item (type 0) followed by its matching ball rows (type
            // 1), which keeps headers and details in display order.
            for(HistoryItem history:histories){
                //构建FreeItem
                FreeItem item = new FreeItem();
                item.type = 0;
                item.header = history.toHeader(history);
                getFreeItems().add(item);

                for(int i = 0; i < ballItems.size(); i++){
                    BallModel ball = ballItems.get(i);
                    //期號相同
                    if(ball.getIssue() == (history.getIssue()%100)){
                        FreeItem subItem = new FreeItem();
                        subItem.type = 1;
                        subItem.detail = ball.toDetail(ball);
                        getFreeItems().add(subItem);
                    }
                }
            }

            LogUtil.log(tag, "handleFillData 组装结果大小为:" + getFreeItems().size());
            // The shared list itself is returned, not a copy, so the next call changes what
            // earlier callers hold.
            items = getFreeItems();
        }catch (Exception e){
            // Any other exception partway through also returns null, while freeItems keeps the
            // items added before it.
            e.printStackTrace();
        }
        return items;
    }
}
