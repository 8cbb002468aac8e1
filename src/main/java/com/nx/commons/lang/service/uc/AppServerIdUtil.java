package com.nx.commons.lang.service.uc;

/**
 * appserverId类
 */
public class AppServerIdUtil {
	/**
	 * 通过appid和服务器id获取appServerId
	 * @param appId 给予平台的appid
	 * @param serverId 服务器Id
	 * @return appServerId
	 */
	public static long getAppServerId(long appId, int serverId){
		// Packs appId into the digits above the last four and serverId into the last four, e.g.
		// appId 12, serverId 345 gives 120345. Round-trips only when serverId is 0 to 9999.
		return appId * 10000L + serverId;
	}
	
	/**
	 * 通过appserverId获取appid
	 * @param appServerId 
	 * @return appid
	 */
	public static long getAppid(long appServerId){
		// Drops the last four digits, e.g. 120345 gives 12.
		return appServerId / 10000L;
	}
	
	/**
	 * 通过appserverId获取服务器id
	 * @param appServerId
	 * @return 服务器id
	 */
	public static int getServerId(long appServerId){
		// Keeps the last four digits, e.g. 120345 gives 345.
		return (int) (appServerId % 10000L);
	}
}
