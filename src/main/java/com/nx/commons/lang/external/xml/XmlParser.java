package com.nx.commons.lang.external.xml;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * XPath look-ups in a parsed XML document.
 */
public class XmlParser{
	private final Document document;

	XmlParser(Document document){
		this.document = document;
	}

	/** The first node that xpath selects, or null. */
	public Node selectNode(String xpath){
		return document.selectSingleNode(xpath);
	}

	public List<Node> selectNodes(Node node, String xpath){
		return node.selectNodes(xpath);
	}

	/** The attribute's value, or null when it is absent. */
	public String attrValue(Node node, String name){
		return ((Element) node).attributeValue(name);
	}
}
