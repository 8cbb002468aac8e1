/*
 * Answer data whose users list Gson fills; it stays null when the JSON has no users field.
 */
package com.nx.commons.lang.service.uc.params;

import java.util.List;

/**
 * 批量用户信息
 */
public class MultiUserInfo{
	private List<UserInfo> users;
	
	public List<UserInfo> getUsers() {
		return users;
	}
}
