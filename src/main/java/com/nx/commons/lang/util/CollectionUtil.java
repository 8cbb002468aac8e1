/*
 * Creates a new, empty, mutable HashMap whose key and value types the caller infers.
 */
package com.nx.commons.lang.util;

import java.util.HashMap;

public class CollectionUtil{
	public static <K, V> HashMap<K, V> newHashMap(){
		return new HashMap<K, V>();
	}
}
