/*
 * Holds the id of a dub object created natively from an attribute string, and forwards attribute
 * reads and writes to the native side by that id.
 */
package com.privetix.meditor.dub;

import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.model.ConfigException;

public class Dub {

	private int mId;
	private Attribute mAttribute;
	private static native int nativeMakeDub(String attributeString);
	private static native int nativeSetAttribute(int dubId, String attributeString);
	private static native String nativeGetAttribute(int dubId);
	
	public Dub(int id, Attribute attr){
		this.mId = id;
		this.mAttribute = attr;
	}
	
	public static Dub makeDub(Attribute attr) throws ConfigException{
		int id = nativeMakeDub(attr.toString());
		// An id of 0 means the native call failed.
		if ( id == 0 ) {
			throw new ConfigException("make dub error");
		}
		return new Dub(id, attr);
	}
	
	public String getAttribute(){
		return nativeGetAttribute(this.mId);
	}
	
	public int getId(){
		return this.mId;
	}
	
	public int setAttribute(String attributeString){
		return nativeSetAttribute(this.mId, attributeString);
	}

	/**
	 * Returns the Attribute given at creation; setAttribute changes only the native copy, so this
	 * can differ from getAttribute.
	 */
	public Attribute getmAttribute() {
		return mAttribute;
	}
	
}
