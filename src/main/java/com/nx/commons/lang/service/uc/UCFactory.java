package com.nx.commons.lang.service.uc;

import com.nx.commons.lang.service.core.DataValue;
import com.nx.commons.lang.service.core.RemoteData;
import com.nx.commons.lang.service.uc.params.AuthenUserInfo;
import com.nx.commons.lang.service.uc.params.DeviceUserParam;
import com.nx.commons.lang.service.uc.params.MultiAppDeviceBan;
import com.nx.commons.lang.service.uc.params.MultiUserInfo;
import com.nx.commons.lang.service.uc.params.SearchUserInfo;
import com.nx.commons.lang.service.uc.params.SearchUserParam;
import com.nx.commons.lang.service.uc.params.ServerPrivateParam;
import com.nx.commons.lang.service.uc.params.ServerPublicParam;
import com.nx.commons.lang.service.uc.params.UserInfo;
import com.nx.commons.lang.service.uc.params.UserPrivateParam;
import com.nx.commons.lang.service.uc.params.UserPublicParam;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对外提供远程接口调用服务类
 *
 */
public class UCFactory{
	/**
	 * Static methods only, so there is no instance.
	 */
	private UCFactory(){}
	
	/** 
	 * 返回指定的用户信息。
	 * @param commons 构造函数参数
	 * @param dup 用户信息
	 * @return 设备用户信息
	 */
	@Deprecated
	public static DataValue<MultiUserInfo> getDeviceUser1(ServerPrivateParam commons,
			DeviceUserParam dup){
		// A null paramMap sends no extra query parameters. Only the parameter objects are sent.
		return callMethod(UCType.GET_DEVICE_USER, 1, MultiUserInfo.class, null, commons, dup);
	}

	/** 
	 * 返回指定的用户信息。
	 * @param commons 构造函数参数
	 * @param dup 用户信息
	 * @return 设备用户信息
	 */
	@Deprecated
	public static DataValue<MultiUserInfo> getDeviceUser2(ServerPrivateParam commons,
			DeviceUserParam dup){
		return callMethod(UCType.GET_DEVICE_USER, 2, MultiUserInfo.class, null, commons, dup);
	}
	
	/**
	 * 使用匿名设备id取到用户的appserverid
	 * @param commons
	 * @return 设备用户信息
	 */
	public static DataValue<MultiUserInfo> getDeviceUser3(ServerPublicParam commons){
		return callMethod(UCType.GET_DEVICE_USER, 3, MultiUserInfo.class, null, commons);
	}
	
	/**
	 * 带agent参数返回设备用户信息
	 * @param commons
	 * @param agent
	 * @return 设备用户信息
	 */
	public static DataValue<MultiUserInfo> getDeviceUser4(ServerPublicParam commons, String agent){
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("agent", agent);
		// Calls the version 4 endpoint, which takes the added agent parameter.
		return callMethod(UCType.GET_DEVICE_USER, 4, MultiUserInfo.class, paramMap, commons);
	}
	
	/** 
	 * 删除指定用户设备信息。
	 * @param commons 构造函数其它参数
	 * @param dup 用户设备信息集合
	 * @param uids uid列表
	 * @return 成功:0 其它表示失败
	 */
	@Deprecated
	public static DataValue<Object> deleteDeviceUser1(ServerPrivateParam commons,
			DeviceUserParam dup, String uids){
		Map<String, String> paramMap = CollectionUtil.newHashMap();
		paramMap.put("uids", uids);
		
		return callMethod(UCType.DELETE_DEVICE_USER, 1, Object.class, paramMap, commons, dup);
	}
	
	/** 
	 * 删除指定用户设备信息。
	 * @param commons 构造函数其它参数
	 * @param dup 用户设备信息集合
	 * @param uid 唯一用户ID
	 * @param userName 用户名
	 * @return 成功:0 其它表示失败
	 */
	@Deprecated
	public static DataValue<Object> deleteDeviceUser2(ServerPrivateParam commons,
			DeviceUserParam dup, long uid, String userName){
		Map<String, String> paramMap = CollectionUtil.newHashMap();
		
		// Values are converted to strings because paramMap holds only strings.
		paramMap.put("uid", uid + "");
		paramMap.put("userName", userName);
		
		return callMethod(UCType.DELETE_DEVICE_USER, 2, Object.class, paramMap, commons, dup);
	}
	
	/**
	 * 删除指定用户设备信息。
	 * @param commons
	 * @param uid
	 * @param userName
	 * @return 成功:0 其它表示失败
	 */
	public static DataValue<Object> deleteDeviceUser3(ServerPublicParam commons, long uid, String userName){
		Map<String, String> paramMap = CollectionUtil.newHashMap();
		
		paramMap.put("uid", uid + "");
		paramMap.put("userName", userName);
		
		return callMethod(UCType.DELETE_DEVICE_USER, 3, Object.class, paramMap, commons);
	}
	
	/** 
	 * 返回批量用户信息。
	 * @param commons 构造函数参数
	 * @param uids 唯一用户ID列表
	 * @return 批量用户信息
	 */
	public static DataValue<MultiUserInfo> multiUserInfo1(UserPrivateParam commons,
			String uids){
		Map<String, String> paramMap = CollectionUtil.newHashMap();
		paramMap.put("uids", uids);
		
		return callMethod(UCType.MULTI_USER_INFO, 1, MultiUserInfo.class, paramMap, commons);
	}
	
	/** mis查询用户信息接口
	 *
	 * @param params 参数信息
	 * @return mis用户信息
	 */
	public static DataValue<SearchUserInfo> searchUser1(SearchUserParam params){
		return callMethod(UCType.MIS_SEARCH_USER, 1, SearchUserInfo.class, null, params);
	}
	
	/** 根据uid列表查询mis用户信息
	 *
	 * @param lstUid 查询的用户列表
	 * @param appid 应用编号
	 * @return mis用户信息
	 */
	public static DataValue<SearchUserInfo> getMisUserInfo1(List<Long> lstUid, long appid){
		Map<String, String> paramMap = CollectionUtil.newHashMap();
		// Joined with commas, e.g. [1, 2, 3] becomes "1,2,3".
		paramMap.put("uids", StringUtil.joinList(",", lstUid));
		paramMap.put("appid", appid + "");
		
		// No parameter objects are passed here, only paramMap.
		return callMethod(UCType.GET_MIS_USER_INFO, 1, SearchUserInfo.class, paramMap);
	}
	
	/**
	 * 查询认证用户
	 * @param commons 构造函数其它参数
	 * @param authenAppid 认证应用appid
	 * @param uid 认证用户id
	 * @return 认证用户信息
	 */
	public static DataValue<AuthenUserInfo> getAuthenUser1(ServerPrivateParam commons,
			long authenAppid, long uid){
		Map<String, String> paramMap = CollectionUtil.newHashMap();
		paramMap.put("authenAppid", authenAppid + "");
		paramMap.put("uid", uid + "");
		
		return callMethod(UCType.GET_AUTHEN_USER, 1, AuthenUserInfo.class, paramMap, commons);
	}

	public static DataValue<UserInfo> getUserInfo1(UserPublicParam commons){
		return callMethod(UCType.GET_USER_INFO, 1, UserInfo.class, null, commons);
	}
	
	/** 
	 * 服务的统一调用入口
	 * @param type 服务类型
	 * @param version 服务接口版本
	 * @param dataClass 返回类型
	 * @param paramMap 参数
	 * @param params 构造函数参数
	 * @return 返回指定数据
	 */
	public static <T> DataValue<T> callMethod(UCType type, int version, Class<T> dataClass,
			Map<String, String> paramMap, Object...params){
		// Every typed call goes through here. The URL comes from UCConfig for the type and
		// explicit version, and the parameter objects are passed through unchanged.
		String urlBase = UCConfig.getUrl(type, version);
		return RemoteData.getData(urlBase, dataClass, paramMap, params);
	}
	
	public static DataValue<MultiAppDeviceBan> getMultiAppDeviceBan(long appid, String deviceIds){
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("deviceIds", deviceIds);
		paramMap.put("appid", String.valueOf(appid));
		
		String url = UCConfig.getUrl(UCType.MULTI_APP_DEVICE_BAN_INFO, 1);
		
		// Passes null in place of the parameter objects.
		DataValue<MultiAppDeviceBan> dataValue = RemoteData.getData(url,
				MultiAppDeviceBan.class, paramMap, null);
		
		// Unlike the other calls, which return the DataValue whatever its code, a non-zero code
		// here throws NxException carrying the server message.
		if (dataValue.getCode() != 0){
			throw new NxException(dataValue.getMessage());
		}
		
		return dataValue;
	}
}
