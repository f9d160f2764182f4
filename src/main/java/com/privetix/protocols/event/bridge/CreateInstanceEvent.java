package com.privetix.protocols.event.bridge;

import com.privetix.protocols.common.Reflection;
import com.privetix.protocols.event.BusEvent;

/**
 * Asks the host to build an object of className, through the constructor that takes parameter
 * (a String), or the no-arg one when parameter is empty.
 */
public class CreateInstanceEvent extends BusEvent {
	private String className;
	private String parameter;

	@Override
	public void copy(Object msg) {
		super.copy(msg);
		className = (String) Reflection.invoke(msg, "getClassName");
		parameter = (String) Reflection.invoke(msg, "getParameter");
	}

	public String getClassName() {
		return className;
	}

	public String getParameter() {
		return parameter;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
