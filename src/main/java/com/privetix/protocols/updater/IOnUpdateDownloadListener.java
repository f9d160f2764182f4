/*
 * Receives an update download's total size, percent progress and how it ended.
 */
package com.privetix.protocols.updater;

/**
 * 插件更新下载的进度与结果
 */
public interface IOnUpdateDownloadListener {

	void onStartUpdate(int totalSize);

	void onProgressUpdate(int percent);

	void onSuccessUpdate();

	void onFailUpdate();

	void onCancelUpdate();
}
