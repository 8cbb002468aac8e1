/*
 * Holds the appid, public key and locale sent with the server-side user center calls that take
 * this parameter object.
 */
package com.nx.commons.lang.service.uc.params;

public class ServerPrivateParam{
	/** 驿站提供给游戏的通告appid */
	private long appid;
	/** 驿站公布的通告public key */
	private String pk;
	/** 语言标识en,ko，这个次用于mts通知的语言标识 */
	private String locale;
	
	public long getAppid() {
		return appid;
	}
	public void setAppid(long appid) {
		this.appid = appid;
	}
	public String getPk() {
		return pk;
	}
	public void setPk(String pk) {
		this.pk = pk;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	
	
	
	
}
