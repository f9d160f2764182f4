/*
 * Checked exception that wraps only a message string.
 */
package com.privetix.meditor.model;

public class ProcessException extends Exception{

	private static final long serialVersionUID = 1L;
	public ProcessException(String message){
        super(message);
    }

}
