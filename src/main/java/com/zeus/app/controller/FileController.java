/*
 * Lazily created singleton that starts HTTP downloads. downloadFile queues an OkHttp request, and
 * FileDownloadCallback writes the body to the given path and reports to the DownloadListener.
 */
package com.zeus.app.controller;

import com.zeus.app.listener.DownloadListener;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FileController {

    private static final String TAG = "FileController";

    private static FileController instance;
    public static FileController getInstance(){
        if(instance == null){
            synchronized (FileController.class){
                if(instance == null){
                    instance = new FileController();
                }
            }
        }
        return instance;
    }

    /**
     * 下载文件
     */
    public void downloadFile(String url, String path, DownloadListener listener){
        // Returns before the download runs. A request that cannot be built, such as one with a
        // malformed URL, is reported to the listener right away on the calling thread; a null
        // listener is allowed.
        try{
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(url).build();
            // A fresh client is built for each download; the callback fires later on a background
            // thread.
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new FileDownloadCallback(this, listener, path));
        }catch(Exception e){
            e.printStackTrace();
            if(listener != null){
                listener.onPathResult("");
            }
        }
    }
}
