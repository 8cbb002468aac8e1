/*
 * Prints the users the UC service reports for one device of an app, each with the server id
 * unpacked from its appServerId, then the ban flag returned for each device named in the third
 * argument, which is sent as one string such as d1,d2.
 */
import com.nx.commons.lang.service.uc.AppServerIdUtil;
import com.nx.commons.lang.service.uc.UCFactory;
import com.nx.commons.lang.service.uc.params.AppDeviceBanInfo;
import com.nx.commons.lang.service.uc.params.ServerPublicParam;
import com.nx.commons.lang.service.uc.params.UserInfo;

/**
 * Usage: UCExample appid deviceId deviceIds: the users on the device, and which listed devices are banned.
 */
public class UCExample{
	public static void main(String[] args){
		long appid = Long.parseLong(args[0]);
		ServerPublicParam param = new ServerPublicParam();
		param.setAppid(appid);
		param.setDeviceId(args[1]);
		for (UserInfo user : UCFactory.getDeviceUser3(param).getData().getUsers()){
			// An appServerId packs appid and server id; per UCConfigTest, 12 and 345 pack to
			// 120345, from which getServerId gives 345.
			System.out.println(user.getUserName() + " (uid " + user.getUid() + ") on server "
					+ AppServerIdUtil.getServerId(user.getAppServerId()));
		}
		for (AppDeviceBanInfo ban : UCFactory.getMultiAppDeviceBan(appid, args[2]).getData().getBans()){
			System.out.println(ban.getDeviceId() + (ban.isBan() ? " banned" : " not banned"));
		}
	}
}
