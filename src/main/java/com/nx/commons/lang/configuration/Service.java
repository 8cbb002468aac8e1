/*
 * Loads the service base urls from service.xml when the class is first used, and again after each
 * change NxConfigProvider detects; each load builds a fresh map and swaps it in whole.
 */
package com.nx.commons.lang.configuration;

import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.types.ServiceType;
import com.nx.commons.lang.util.CollectionUtil;

import java.util.Map;

import org.dom4j.Node;

/**
 * Base URLs of the services, read from the service configuration.
 */
public class Service{
	private static Map<String, String> urls;
	static{
		NxConfigProvider.initializeCommonConfig("service", localConfigFile -> {
			XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);
			Map<String, String> map = CollectionUtil.newHashMap();
			for (Node node : xml.selectNodes(xml.selectNode("//configurations/configuration[@code='service']"), "property")){
				// Codes are upper-cased to match ServiceType names, so a code uc is looked up as
				// UC.
				map.put(xml.attrValue(node, "code").toUpperCase(), xml.attrValue(node, "url"));
			}
			// Assigned only after the loop, so a file that fails to parse leaves the previous map
			// in use.
			urls = map;
		});
	}

	public static String getUrl(ServiceType type){
		return urls.get(type.name());
	}
}
