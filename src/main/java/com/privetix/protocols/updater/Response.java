/*
 * Immutable holder for one update check's outcome code, server status and JSON array payload, all
 * fixed in the constructor.
 */
package com.privetix.protocols.updater;

import org.json.JSONArray;

/**
 * 检查更新的结果：resultCode 0 有新版本，1 已是最新，2 检查失败；httpCode 为服务器返回码。
 */
public class Response {

	public final int resultCode;
	public final int httpCode;
	public final JSONArray data;

	public Response(int resultCode, int httpCode, JSONArray data) {
		this.resultCode = resultCode;
		this.httpCode = httpCode;
		this.data = data;
	}
}
