/*
 * Builds a BridgeEvent that wraps a CreateInstanceEvent (class name plus optional parameter query)
 * and this object, then posts it on PrivetixBus from the constructor.
 */
package com.privetix.addonsdk.bridge;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocols.event.bridge.BridgeEvent;
import com.privetix.protocols.event.bridge.CreateInstanceEvent;

/**
 * Creating an instance posts a request over PrivetixBus; hostInstance stays null until
 * setHostInstance is called.
 */
public abstract class AbsClzFancy {
	
	protected Object hostInstance;
	
	public Object getHostInstance() {
		return hostInstance;
	}
	
	public void setHostInstance(Object hostInstance) {
		this.hostInstance = hostInstance;
	}
	
	public AbsClzFancy(String className){
		// The one-argument form posts a null parameter.
		this(className, null);
	}
	
	public AbsClzFancy(String className, String paramQuery) {
		BridgeEvent bridgeEvent = new BridgeEvent();
		CreateInstanceEvent createInstanceEvent = new CreateInstanceEvent();
		createInstanceEvent.setClassName(className);
		createInstanceEvent.setParameter(paramQuery);
		bridgeEvent.setDoWhatEvent(createInstanceEvent);
		// The post runs inside this constructor, so any handler that uses this object
		// synchronously sees it before subclass fields are initialized.
		bridgeEvent.setFancyObj(this);
		// 发送event
		PrivetixBus.post(bridgeEvent);
	}
}
