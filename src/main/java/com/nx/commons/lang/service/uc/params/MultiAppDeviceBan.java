/*
 * Holds the list of per-device ban and unban records returned for a batch of device ids.
 */
package com.nx.commons.lang.service.uc.params;

import java.util.List;

/**
 * 批量deviceid的ban和unban信息
 *
 */
public class MultiAppDeviceBan {

	private List<AppDeviceBanInfo> bans;
	
	public List<AppDeviceBanInfo> getBans() {
		return bans;
	}

	public void setBans(List<AppDeviceBanInfo> bans) {
		this.bans = bans;
	}

	public MultiAppDeviceBan(List<AppDeviceBanInfo> bans){
		this.bans = bans;
	}
	
	public MultiAppDeviceBan(){
		
	}
	
}
