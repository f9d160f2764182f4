package com.privetix.hostsdk.listener;

import android.os.Bundle;

/**
 * The host's callback for an addon: onResult gets results and bus events that the addon sends,
 * onAction gets action requests.
 */
public interface DispatchListener {

	void onResult(Object result);

	void onAction(Bundle actionData);
}
