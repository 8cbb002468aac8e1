/*
 * UserInfo plus the authenAppid field, filled by Gson from the answer.
 */
package com.nx.commons.lang.service.uc.params;

/**
 * 认证用户信息
 */
public class AuthenUserInfo extends UserInfo{
	/** 认证应用appid */
	private long authenAppid;
	
	public long getAuthenAppid() {
		return authenAppid;
	}
}
