/*
 * Loads the user center settings from a local XML file and builds request URLs for each UCType. A
 * static block registers an observer under "user_center" whose initialize and reload both replace
 * the shared instance with a freshly parsed one, so getUrl reflects the latest file after a
 * reload. Parsing reads defaultVersion from the configuration node, then each property node's
 * code, version and url into an unmodifiable map. getUrl joins the UC service base URL, "/v" plus
 * the version, and the property's url path.
 */
package com.nx.commons.lang.service.uc;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.configuration.Service;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.types.ServiceType;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.dom4j.Node;

public class UCConfig{
	private static UCConfig instance;
	static{
		NxConfigProvider.initializeCommonConfig("user_center", new NxConfigObserver(){
			@Override
			public void initialize(File localConfigFile) {
				//初始化时与reload处理相同
				reload(localConfigFile);
			}

			@Override
			public void reload(File localConfigFile) {
				// The new config is fully built before it is assigned, so the shared field is
				// swapped in one step.
				instance = new UCConfig(localConfigFile);			
			}});
	}
	
	private final int defaultVersion;
	private final Map<UCType, UCInfo> mapVersion;
	
	private UCConfig(File localConfigFile){
		XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);
		
		Node node = xml.selectNode("//configurations/configuration[@code='user_center']");
		if (node == null) throw new NxException("can't find user_center node");
		
		defaultVersion = NumberUtil.getInteger(xml.attrValue(node, "defaultVersion"));
		Map<UCType, UCInfo> map = CollectionUtil.newHashMap();
		
		for (Node pNode : xml.selectNodes(node, "property")){
			// Codes are matched case-insensitively, and a code with no matching UCType yields null
			// and that property is skipped.
			UCType type = UCType.valueOf2(xml.attrValue(pNode, "code").toUpperCase());
			if (type ==null) continue;
			
			int version = NumberUtil.getInteger(xml.attrValue(pNode, "version"));
			// A version of zero or less falls back to defaultVersion.
			if (version <= 0) version = defaultVersion;
			
			String url = xml.attrValue(pNode, "url");
			
			map.put(type, new UCInfo(version, url));
		}
		mapVersion = Collections.unmodifiableMap(map);
	}
	
	public static String getUrl(UCType type){
		UCInfo info = instance.mapVersion.get(type);
		
		return getUrl(type, info.version);
	}
	
	public static String getUrl(UCType type, int version){
		UCInfo info = instance.mapVersion.get(type);
		// Example: a base of "B", version 3 and a url of "/device" give "B/v3/device".
		return Service.getUrl(ServiceType.UC) + "/v" + version + info.url;
	}
	
	private static class UCInfo{
		final int version;
		final String url;
		
		UCInfo(int version, String url){
			this.version = version;
			this.url = url;
		}
	}
}
