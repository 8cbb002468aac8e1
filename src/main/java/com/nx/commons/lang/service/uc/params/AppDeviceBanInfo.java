/*
 * One device's ban flag, read by Gson from an answer's list of bans.
 */
package com.nx.commons.lang.service.uc.params;

/**
 * 一个deviceId的ban信息
 */
public class AppDeviceBanInfo{
	private String deviceId;
	private boolean ban;
	
	public String getDeviceId() {
		return deviceId;
	}
	public boolean isBan() {
		return ban;
	}
}
