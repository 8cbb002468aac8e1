package com.nx.commons.lang.service.uc.params;

/**
 * Holds appid and deviceId for the UCFactory server-public calls.
 */
public class ServerPublicParam{
	private long appid;
	/** 匿名设备id */
	private String deviceId;
	
	public long getAppid() {
		return appid;
	}
	public void setAppid(long appid) {
		this.appid = appid;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
