package com.nx.commons.lang.types;

/**
 * Services whose base URL service.xml holds.
 */
public enum ServiceType {
	/** 用户中心 */
	UC
}
