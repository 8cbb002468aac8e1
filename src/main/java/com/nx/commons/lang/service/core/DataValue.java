package com.nx.commons.lang.service.core;

/**
 * The server's answer: code (0 is success), message and data.
 */
public class DataValue<T>{
	private int code;
	private String message;
	private T data;

	public int getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public T getData() {
		return data;
	}
}
