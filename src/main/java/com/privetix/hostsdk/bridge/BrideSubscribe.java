/*
 * Handles bridge requests to create a host object: when the request is a CreateInstanceEvent with
 * a class name, it builds that class by reflection and hands the result to the event's object
 * through its setHostInstance(Object) method.
 */
package com.privetix.hostsdk.bridge;

import android.text.TextUtils;

import com.privetix.protocols.common.Reflection;
import com.privetix.protocols.event.bridge.BridgeEvent;
import com.privetix.protocols.event.bridge.CreateInstanceEvent;

public class BrideSubscribe {
	
	public void onEvent(BridgeEvent event) {
		// 收到桥接对象的请求
		if (event.getDoWhatEvent() instanceof CreateInstanceEvent) {
			CreateInstanceEvent createEvent = (CreateInstanceEvent) event.getDoWhatEvent();
			Object mHostObj = null;
			// An empty class name leaves the object null, so no setHostInstance call is made.
			if (!TextUtils.isEmpty(createEvent.getClassName())) {
				// A parameter selects the one-String constructor; with no parameter the
				// no-argument constructor is used.
				if (TextUtils.isEmpty(createEvent.getParameter())) {//构建参数
					mHostObj = ClassInstanceManager.getInstance().newInstance(createEvent.getClassName());
				} else {
					mHostObj = ClassInstanceManager.getInstance().newInstance(createEvent.getClassName(), createEvent.getParameter());
				}
			}
			if(mHostObj != null){
				// 创建一个宿主对象，并同步到sdk中
				Reflection.invoke(event.getFancyObj(), "setHostInstance", new Class[] { Object.class }, mHostObj);
			}
		}
	}
	
}
