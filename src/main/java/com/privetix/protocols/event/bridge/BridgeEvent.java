/*
 * Extends BusEvent with a who object, a fancyObj and a nested doWhatEvent, all filled by copy from
 * same-named getters.
 */
package com.privetix.protocols.event.bridge;

import com.privetix.protocols.common.Reflection;
import com.privetix.protocols.event.BusEvent;

public class BridgeEvent extends BusEvent {
	private Object fancyObj;
	private Object who;
	private BusEvent doWhatEvent;

	@Override
	public void copy(Object msg) {
		super.copy(msg);
		who = Reflection.invoke(msg, "getWho");
		// The nested event is rebuilt as a new instance of the source's own class, created by name
		// through Reflection, and filled by its own copy, so nested bridge events copy
		// recursively. A null source leaves doWhatEvent null.
		Object sourceEvent = Reflection.invoke(msg, "getDoWhatEvent");
		BusEvent doWhatEvent = null;
		if (sourceEvent != null) {
			doWhatEvent = (BusEvent) Reflection
					.newInstance(sourceEvent.getClass().getName());
			doWhatEvent.copy(sourceEvent);
		}
		this.doWhatEvent = doWhatEvent;
		this.fancyObj = Reflection.invoke(msg, "getFancyObj");
	}

	public BusEvent getDoWhatEvent() {
		return doWhatEvent;
	}

	public Object getFancyObj() {
		return fancyObj;
	}

	public Object getWho() {
		return who;
	}

	public void setDoWhatEvent(BusEvent doWhatEvent) {
		this.doWhatEvent = doWhatEvent;
	}

	public void setFancyObj(Object fancyObj) {
		this.fancyObj = fancyObj;
	}

	public void setWho(Object who) {
		this.who = who;
	}
}
