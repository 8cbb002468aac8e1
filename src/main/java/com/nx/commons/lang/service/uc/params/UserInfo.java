/*
 * One user as decoded by Gson; fields absent from the JSON stay 0 or null.
 */
package com.nx.commons.lang.service.uc.params;

/**
 * 用户信息
 */
public class UserInfo{
	private long uid;
	private String userName;
	private long appServerId;
	
	public long getUid() {
		return uid;
	}
	public String getUserName() {
		return userName;
	}
	public long getAppServerId() {
		return appServerId;
	}
}
