/*
 * Lists the user center operations whose URLs are configured by code, and offers a
 * case-insensitive lookup from a code string to a constant.
 */
package com.nx.commons.lang.service.uc;

import com.nx.commons.lang.util.CollectionUtil;

import java.util.Collections;
import java.util.Map;

public enum UCType {
	/** 返回指定的用户信息。 */
	GET_DEVICE_USER,
	/** 删除指定用户设备信息。 */
	DELETE_DEVICE_USER,
	/** 返回批量用户信息。 */
	MULTI_USER_INFO,
	/**返回用户信息*/
	GET_USER_INFO,
	/** MIS查询在线用户信息*/
	MIS_SEARCH_USER,
	/** 查询认证用户 */
	GET_AUTHEN_USER,
	/** 根据获取手游数据用户中心的用户信息 */
	GET_MIS_USER_INFO,
	/** 用户授权-获取Tapjoy授权用户*/
	GET_TAPJOY_USER,
	/** 返回批量deviceId的ban和unban信息 */
	MULTI_APP_DEVICE_BAN_INFO;

	private static final Map<String, UCType> ucMap;
	
	static{
		Map<String, UCType> map = CollectionUtil.newHashMap();
		for (UCType type: UCType.values()){
			map.put(type.toString().toUpperCase(), type);
		}
		ucMap = Collections.unmodifiableMap(map);
	}

	/**
	 * Upper-cases the input before lookup, so "get_device_user" resolves to GET_DEVICE_USER;
	 * unknown codes return null.
	 */
	public static UCType valueOf2(String value){
		return ucMap.get(value.toUpperCase());
	}
}
