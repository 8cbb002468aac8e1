/*
 * Parses a file with dom4j's SAXReader into an XmlParser, turning the checked DocumentException
 * into an NxException that names the file.
 */
package com.nx.commons.lang.external.xml;

import com.nx.commons.lang.throwable.NxException;

import java.io.File;

import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

public class XmlFactory{
	public static XmlParser parseXmlFile(File file){
		try{
			return new XmlParser(new SAXReader().read(file));
		}catch (DocumentException e){
			throw new NxException("can't read " + file, e);
		}
	}
}
