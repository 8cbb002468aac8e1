/*
 * The unchecked exception this library throws, with or without a wrapped cause.
 */
package com.nx.commons.lang.throwable;

public class NxException extends RuntimeException{
	public NxException(String message){
		super(message);
	}

	public NxException(String message, Throwable cause){
		super(message, cause);
	}
}
