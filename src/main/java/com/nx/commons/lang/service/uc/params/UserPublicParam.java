/*
 * An unset appid or uid stays 0, and Gson still serializes it, so RemoteData sends it as 0.
 */
package com.nx.commons.lang.service.uc.params;

public class UserPublicParam{
	private long appid;
	/** 唯一用户ID */
	private long uid;
	
	public long getAppid() {
		return appid;
	}
	public void setAppid(long appid) {
		this.appid = appid;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
}
