/*
 * Joins elements via String.valueOf, so a null element reads "null" and an empty list gives an
 * empty string.
 */
package com.nx.commons.lang.util;

import java.util.List;
import java.util.stream.Collectors;

public class StringUtil{
	/**
	 * [1, 2, 3] and "," give "1,2,3".
	 */
	public static String joinList(String separator, List<?> list){
		return list.stream().map(String::valueOf).collect(Collectors.joining(separator));
	}
}
