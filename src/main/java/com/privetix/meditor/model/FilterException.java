/*
 * Checked exception built from a message alone, without a cause.
 */
package com.privetix.meditor.model;

public class FilterException extends Exception{

	private static final long serialVersionUID = 1L;
	public FilterException(String message){
        super(message);
    }

}
