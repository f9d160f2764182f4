/*
 * Callback that receives one integer progress value per update.
 */
package com.privetix.web.view;

public interface ProgressListener {

    void onProgress(int progress);
}
