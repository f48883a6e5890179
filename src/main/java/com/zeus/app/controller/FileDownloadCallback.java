/*
 * Receives a download started by FileController and streams the response body into the file at
 * filePath in 2048-byte chunks, logging progress as it goes. On success the written File goes to
 * the listener through onFileResult. A network failure, an error status or any exception while
 * writing goes to onPathResult instead. Listener calls happen on OkHttp's callback thread, and a
 * null listener is allowed.
 */
package com.zeus.app.controller;

import android.util.Log;

import com.zeus.app.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {
    final FileController controller;
    final DownloadListener listener;
    final String filePath;
    FileDownloadCallback(FileController controller, DownloadListener listener, String path) { this.controller = controller; this.listener = listener; filePath = path; }
    @Override
    public void onFailure(Call call, IOException e){
        if(listener != null){
            listener.onPathResult("");
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException{
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = response.body().byteStream();
            // An error status is a failed download: the target file is left as it was.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // contentLength is -1 when the server gives no size, which makes the logged progress
            // negative; the value is used only for logging.
            long total = response.body().contentLength();
            File file = new File(filePath);
            // Opening the stream creates or truncates the file, so a failure after this point
            // leaves a partly written file.
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percentage of bytes received so far; for example, 1024 of 4096 bytes gives
                // (int)(0.25 * 100) = 25.
                int progress = (int) (sum * 1.0f / total * 100);
                // 下载中
                Log.d("FileController", "progress="+progress);
            }
            fos.flush();
            // 下载完成

            Log.d("FileController", "文件下载成功");
            if(listener != null){
                listener.onFileResult(file);
            }
        } catch (Exception e) {

            // Any exception lands here, including the one thrown above for an error status.
            Log.d("FileController", "文件下载失败");
            if(listener != null){
                listener.onPathResult("");
            }

        } finally {
            // The two streams are closed in separate try blocks, so a failure closing one still
            // closes the other; close errors are ignored.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }

    }

}
