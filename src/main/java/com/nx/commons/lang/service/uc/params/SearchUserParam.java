package com.nx.commons.lang.service.uc.params;

import com.nx.commons.lang.service.core.PageInfo;

/**
 * mis查询用户参数: one page of the users whose name contains userName.
 */
public class SearchUserParam extends PageInfo{
	private long appid;
	private String userName;
	
	public long getAppid() {
		return appid;
	}
	public void setAppid(long appid) {
		this.appid = appid;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
