/*
 * Checks that UCConfig builds urls from service.xml's UC base and from user_center.xml's versions
 * and paths, that it picks up a rewritten user_center.xml, and checks the UCType name look-up and
 * the appServerId packing.
 */
package com.nx.commons.lang.service.uc;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.junit.Test;

public class UCConfigTest{
	private static final String BASE = "http://127.0.0.1:18080/uc";

	@Test
	public void urlsFromShippedConfig(){
		assertEquals(BASE + "/v3/device/user", UCConfig.getUrl(UCType.GET_DEVICE_USER));
		assertEquals(BASE + "/v2/device/user", UCConfig.getUrl(UCType.GET_DEVICE_USER, 2));
		// no version attribute: defaultVersion
		assertEquals(BASE + "/v1/user", UCConfig.getUrl(UCType.GET_USER_INFO));
	}

	@Test
	public void changedConfigIsReadAgain() throws Exception{
		// nx.config.dir is a copy of config/ under target/
		Path file = Paths.get(System.getProperty("nx.config.dir"), "user_center.xml");
		byte[] shipped = Files.readAllBytes(file);
		try{
			// Sets defaultVersion 5 and path /dev, so the url to await is BASE/v5/dev; the
			// property with an unknown code must not break the load.
			Files.writeString(file, "<configurations><configuration code=\"user_center\" defaultVersion=\"5\">"
					+ "<property code=\"no_such_type\"/><property code=\"get_device_user\" url=\"/dev\"/>"
					+ "</configuration></configurations>");
			awaitDeviceUserUrl(BASE + "/v5/dev");
		}finally{
			// Restored in finally and awaited, so later tests see the shipped urls even if the new
			// ones never appeared.
			Files.write(file, shipped);
			awaitDeviceUserUrl(BASE + "/v3/device/user");
		}
	}

	private static void awaitDeviceUserUrl(String url) throws InterruptedException{
		// Polls up to 100 times every 100 ms, about 10 s, because NxConfigProvider looks at
		// lastModified only every 2 s.
		for (int i = 0; i < 100 && !url.equals(UCConfig.getUrl(UCType.GET_DEVICE_USER)); i++) Thread.sleep(100);
		assertEquals(url, UCConfig.getUrl(UCType.GET_DEVICE_USER));
	}

	@Test
	public void typeNamesIgnoreCase(){
		assertEquals(UCType.GET_USER_INFO, UCType.valueOf2("get_User_info"));
		assertNull(UCType.valueOf2("no_such_type"));
	}

	@Test
	public void appServerIdPacksAppidAndServerId(){
		long appServerId = AppServerIdUtil.getAppServerId(12, 345);
		assertEquals(120345L, appServerId);
		assertEquals(12L, AppServerIdUtil.getAppid(appServerId));
		assertEquals(345, AppServerIdUtil.getServerId(appServerId));
	}
}
