/*
 * Delivers a filled ImageUrls holder on success, or an error string otherwise.
 */
package com.privetix.basiclibrary.callback;

import com.privetix.basiclibrary.constants.ImageUrls;

public interface ImageUrlsCallback {
	void onSuccess(ImageUrls imageUrls);
	void onError(String error);
}
