/*
 * Builds host objects by reflection through an eagerly created singleton, with either the
 * no-argument constructor or a constructor taking one String.
 */
package com.privetix.hostsdk.bridge;

import com.privetix.protocols.common.Reflection;

/**
 * 类实例管理者，通过反射在宿主中构建实体类
 * 
 */
public class ClassInstanceManager {

	private static ClassInstanceManager instance = new ClassInstanceManager();

	// constructor
	private ClassInstanceManager() {
	}

	public static ClassInstanceManager getInstance() {
		return instance;
	}
	
	public Object newInstance(String className) {
		return Reflection.newInstance(className);
	}
	
	/**
	 * The parameter is passed as the constructor's only String argument.
	 */
	public Object newInstance(String className, String parameter) {
		return Reflection.newInstance(className, new Class[] { String.class }, parameter);
	}

}
