/*
 * Checked exception holding just a message; no cause is chained.
 */
package com.privetix.meditor.model;

public class ExportException extends Exception{

	private static final long serialVersionUID = 1L;
	public ExportException(String message){
        super(message);
    }

}
