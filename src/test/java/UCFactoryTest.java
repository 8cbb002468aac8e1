/*
 * Runs the UCFactory calls end to end against the HTTP server that UCStubServer.start opens on the
 * UC url of service.xml, fed from stubs/uc-users.json. One server and its data serve all tests; it
 * is started before them and stopped after them. deleteDeviceUser changes that data, so it uses
 * devices d3 and d4, which no other test reads. Helpers build appid-12 requests and reduce user
 * lists to comma-joined names.
 */
import static org.junit.Assert.*;

import com.nx.commons.lang.service.core.DataValue;
import com.nx.commons.lang.service.core.RemoteData;
import com.nx.commons.lang.service.uc.UCFactory;
import com.nx.commons.lang.service.uc.UCType;
import com.nx.commons.lang.service.uc.params.*;
import com.nx.commons.lang.throwable.NxException;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every UCFactory call, through the UC stand-in and its users in stubs/uc-users.json. */
public class UCFactoryTest{
	private static HttpServer server;
	private static final ServerPrivateParam serverPrivate = new ServerPrivateParam();

	@BeforeClass
	public static void startStandIn() throws Exception{
		server = UCStubServer.start("stubs/uc-users.json");
		serverPrivate.setAppid(12);
	}

	@AfterClass
	public static void stopStandIn(){
		server.stop(0);
	}

	private static DeviceUserParam device(String deviceId){
		DeviceUserParam param = new DeviceUserParam();
		param.setDeviceId(deviceId);
		return param;
	}

	private static ServerPublicParam serverPublic(String deviceId){
		ServerPublicParam param = new ServerPublicParam();
		param.setAppid(12);
		param.setDeviceId(deviceId);
		return param;
	}

	/**
	 * Reads data without checking the code; a failed answer carries no data, so the test fails
	 * with NullPointerException.
	 */
	private static String names(DataValue<? extends MultiUserInfo> value){
		return names(value.getData().getUsers());
	}

	private static String names(List<? extends UserInfo> users){
		return users.stream().map(UserInfo::getUserName).collect(Collectors.joining(","));
	}

	@Test
	public void getDeviceUser(){
		// carol is on d1 too, in app 13
		assertEquals("alice,bob", names(UCFactory.getDeviceUser1(serverPrivate, device("d1"))));
		assertEquals("alice,bob", names(UCFactory.getDeviceUser2(serverPrivate, device("d1"))));
		assertEquals("alice,bob", names(UCFactory.getDeviceUser3(serverPublic("d1"))));
		assertEquals("alice,bob", names(UCFactory.getDeviceUser4(serverPublic("d1"), "ios")));
		// only version 4 reads agent
		assertEquals("missing agent", UCFactory.getDeviceUser4(serverPublic("d1"), null).getMessage());
	}

	@Test
	public void deleteDeviceUser(){
		// Deletes by the uid list "4": the server drops deviceId from the matching users of d3, so
		// d3 then has no users.
		assertEquals(0, UCFactory.deleteDeviceUser1(serverPrivate, device("d3"), "4").getCode());
		assertEquals("", names(UCFactory.getDeviceUser3(serverPublic("d3"))));
		// Expects uid 5 with the name bob to match no one and to delete nothing, which the next
		// line relies on when it removes uid 5 as alicia.
		assertEquals("no user matched", UCFactory.deleteDeviceUser2(serverPrivate, device("d4"), 5, "bob").getMessage());
		assertEquals(0, UCFactory.deleteDeviceUser3(serverPublic("d4"), 5, "alicia").getCode());
		assertEquals("", names(UCFactory.getDeviceUser3(serverPublic("d4"))));
	}

	@Test
	public void userInfo(){
		UserPrivateParam users = new UserPrivateParam();
		users.setAppid(12);
		users.setToken("token");
		assertEquals("alice,carol", names(UCFactory.multiUserInfo1(users, "1,3")));

		UserPublicParam user = new UserPublicParam();
		user.setUid(2);
		UserInfo bob = UCFactory.getUserInfo1(user).getData();
		assertEquals("bob", bob.getUserName());
		assertEquals(120002L, bob.getAppServerId());
	}

	@Test
	public void searchUser1(){
		SearchUserParam param = new SearchUserParam();
		param.setAppid(12);
		param.setUserName("ali");
		// The server slices matches by [(page - 1) * pageSize, page * pageSize), here [1, 2), so
		// page 2 holds only the second user whose name contains ali, alicia; total counts both
		// matches.
		param.setPage(2);
		param.setPageSize(1);
		SearchUserInfo found = UCFactory.searchUser1(param).getData();
		assertEquals("alicia", names(found.getUsers()));
		assertEquals(1, found.getCount());
		assertEquals(2, found.getTotal());
	}

	@Test
	public void getMisUserInfo1(){
		// The server keeps only listed users of appid 12, so uid 3 is dropped.
		assertEquals("alice,bob", names(UCFactory.getMisUserInfo1(List.of(1L, 2L, 3L), 12).getData().getUsers()));
	}

	@Test
	public void getAuthenUser1(){
		// Failures such as no match come back as an answer with a message, not as an exception.
		assertEquals(7L, UCFactory.getAuthenUser1(serverPrivate, 7, 1).getData().getAuthenAppid());
		assertEquals("no such user", UCFactory.getAuthenUser1(serverPrivate, 8, 1).getMessage());
	}

	@Test
	public void getMultiAppDeviceBan(){
		List<AppDeviceBanInfo> bans = UCFactory.getMultiAppDeviceBan(12, "d1,d2").getData().getBans();
		assertEquals("d1 false, d2 true", bans.stream().map(ban -> ban.getDeviceId() + " " + ban.isBan())
				.collect(Collectors.joining(", ")));
		// Unlike the failures above, an empty deviceIds string throws NxException.
		assertEquals("missing deviceIds", assertThrows(NxException.class,
				() -> UCFactory.getMultiAppDeviceBan(12, "")).getMessage());
	}

	@Test
	public void failuresAreReported(){
		// the stand-in does not serve it
		assertNotEquals(0, UCFactory.callMethod(UCType.GET_TAPJOY_USER, 1, Object.class, null).getCode());
		assertTrue(assertThrows(NxException.class, () -> RemoteData.getData("http://127.0.0.1:1/uc", Object.class, null))
				.getMessage().contains("http://127.0.0.1:1/uc"));
	}
}
