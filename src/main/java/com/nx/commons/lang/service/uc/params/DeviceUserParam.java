package com.nx.commons.lang.service.uc.params;

/**
 * The device of the deprecated device user calls.
 */
public class DeviceUserParam{
	private String deviceId;
	
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
