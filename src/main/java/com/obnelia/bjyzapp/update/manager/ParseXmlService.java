/*
 * Reads an XML document and returns each direct child element of the root as an entry from element
 * name to trimmed text. Whitespace and other non-element nodes are skipped. The stream is left
 * open for the caller to close.
 */
package com.obnelia.bjyzapp.update.manager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 解析服务器上的 version.xml：根元素下的每个子元素 (version, versionName, name, url, info, must …)
 * 以 元素名 → 文字 放入 HashMap
 */
public class ParseXmlService {

    public HashMap<String, String> parseXml(InputStream inStream) throws Exception {
        HashMap<String, String> hashMap = new HashMap<>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Malformed XML and read errors reach the caller as exceptions.
        Document document = builder.parse(inStream);
        Element root = document.getDocumentElement();
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node childNode = childNodes.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) childNode;
                // getTextContent joins all nested text, and a repeated element name keeps only its
                // last value. For example, <versionName> 1.2 </versionName> gives "versionName" →
                // "1.2".
                hashMap.put(childElement.getNodeName(), childElement.getTextContent().trim());
            }
        }
        return hashMap;
    }
}
