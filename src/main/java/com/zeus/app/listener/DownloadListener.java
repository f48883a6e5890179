/*
 * Callback for a download result, delivered either as a File or as a path string.
 */
package com.zeus.app.listener;

import java.io.File;

public interface DownloadListener {
    void onFileResult(File file);
    void onPathResult(String path);
}
