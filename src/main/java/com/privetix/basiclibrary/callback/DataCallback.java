package com.privetix.basiclibrary.callback;

/**
 * 数据返回更新接口
 * 
 * @param <T>
 */
public interface DataCallback<T>{
	/**
	 * 获取到后台数据
	 */
	void onSuccess(T data);

	/**
	 * 获取到缓存数据
	 */
	void onGetCacheData(T data);

	/**
	 * 当后台数据获取异常时
	 *
	 *            errorCode 错误码
	 *            errorInfo 错误信息
	 */
	void onFailure(int errorCode, String errorInfo);

	/**
	 * 取消时
	 */
	void onCancel();
}
