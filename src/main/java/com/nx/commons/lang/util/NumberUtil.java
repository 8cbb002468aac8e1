/*
 * Null or blank gives 0; other text is trimmed and must parse, else NumberFormatException.
 */
package com.nx.commons.lang.util;

public class NumberUtil{
	/**
	 * 0 for null or blank.
	 */
	public static int getInteger(String value){
		return value == null || value.isBlank() ? 0 : Integer.parseInt(value.trim());
	}
}
