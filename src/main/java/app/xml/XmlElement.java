/*
 * Wraps a W3C DOM Element with lookup, text and serialization helpers. The stream constructor
 * parses a whole document with DocumentBuilder and keeps its root element, and the String and
 * byte[] constructors lead into it. children and child scan direct child nodes, while tags and tag
 * search all descendants by tag name. Both filter through collectChildren and toElement on an
 * optional attribute name and value. text trims plain text but keeps CDATA as is. toString
 * serializes the wrapped element with Android's XmlSerializer, with optional indentation.
 */
package app.xml;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * XML节点
 */
public class XmlElement {

	private Element element;
	
	/**
	 * 根据元素生成节点
	 * 
	 * @param element
	 */
	public XmlElement(Element element) {
		super();
		this.element = element;
	}
	
	/**
	 * 根据XML文本内容
	 * 
	 * @param xml XML文本
	 * 
	 * @throws SAXException 解析异常
	 */
	public XmlElement(String xml) throws SAXException {
		// The string is encoded with the platform default charset, which is UTF-8 on Android,
		// before it is parsed.
		this(xml.getBytes());
	}

	/**
	 * 根据XML数据
	 * 
	 * @param data XML数据
	 * 
	 * @throws SAXException 解析异常
	 */
	public XmlElement(byte[] data) throws SAXException {
		this(new ByteArrayInputStream(data));
	}

	/**
	 * 根据XML输入流
	 * 
	 * @param in XML输入流
	 * 
	 * @throws SAXException 解析异常
	 */
	public XmlElement(InputStream in) throws SAXException {
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		/* 禁止加载外部实体（解析器不支持时忽略） */
		try {
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
		}
		DocumentBuilder docBuilder;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
			// An IOException while reading is rethrown wrapped in SAXException, so callers handle
			// one exception type; parse errors already arrive as SAXException.
			Document doc = docBuilder.parse(in);
			element = doc.getDocumentElement();
		} catch (ParserConfigurationException e) {
		} catch (IOException e) {
			throw new SAXException(e);
		} 
	}
	
	/**
	 * 获取节点属性
	 * 
	 * @param attr 属性名
	 * @return 属性内容
	 */
	public String attr(String attr) {
		return element.getAttribute(attr);
	}
	
	/**
	 * 获取直接子节点
	 * 
	 * @param name 节点名
	 * @return 子节点
	 */
	public XmlElement child(String name) {
		// Null attr and value make the filter match on the tag name alone.
		return child(name, null, null);
	}
	
	/**
	 * 获取直接子节点
	 * 
	 * @param name 节点名
	 * @param attr 属性名
	 * @param value 属性值
	 * @return 子节点
	 */
	public XmlElement child(String name, String attr, String value) {
		List<XmlElement> elements = children(name, attr, value);
		// Returns null rather than throwing when nothing matches; with several matches the first
		// in document order wins.
		if (elements.size() == 0) return null;
		return elements.get(0);
	}
	
	/**
	 * 获取多个直接子节点
	 * 
	 * @param name 节点名
	 * @return 子节点列表
	 */
	public List<XmlElement> children(String name) {
		return children(name, null, null);
	}
	
	/**
	 * 获取多个直接子节点
	 * 
	 * @param name 节点名
	 * @param attr 属性名
	 * @param value 属性值
	 * @return 子节点列表
	 */
	public List<XmlElement> children(String name, String attr, String value) {
		// getChildNodes also returns text, comment and CDATA nodes, and toElement drops every node
		// that is not an element.
		NodeList children = element.getChildNodes();
		return collectChildren(children, name, attr, value);
	}
	
	/**
	 * 获取子孙节点
	 * 
	 * @param name 节点名
	 * @return 子孙节点
	 */
	public XmlElement tag(String name) {
		NodeList children = element.getElementsByTagName(name);
		// getElementsByTagName searches all descendants in document order. The first hit can
		// therefore be a grandchild that comes before a later direct child with the same name.
		return children != null && children.getLength() > 0 ? new XmlElement((Element) children.item(0)) : null;
	}
	
	/**
	 * 获取子孙节点
	 * 
	 * @param name 节点名
	 * @param attr 属性名
	 * @param value 属性值
	 * @return 子孙节点
	 */
	public XmlElement tag(String name, String attr, String value) {
		List<XmlElement> elements = tags(name, attr, value);
		if (elements.size() == 0) return null;
		return elements.get(0);
	}
	
	/**
	 * 获取多个子孙节点
	 * 
	 * @param name 节点名
	 * @return 子孙节点
	 */
	public List<XmlElement> tags(String name) {
		return tags(name, null, null);
	}
	
	/**
	 * 获取多个子孙节点
	 * 
	 * @param name 节点名
	 * @param attr 属性名
	 * @param value 属性值
	 * @return 子孙节点
	 */
	public List<XmlElement> tags(String name, String attr, String value) {
		NodeList children = element.getElementsByTagName(name);
		// getElementsByTagName has already applied the name, so null is passed for it and only the
		// attribute filter remains.
		return collectChildren(children, null, attr, value);
	}
	
	/**
	 * 获取文本内容
	 * 
	 * @param name 节点名
	 * @return 文本内容
	 */
	public String text(String name) {
		// Returns null when no direct child has that name, which callers can tell apart from an
		// empty text.
		XmlElement ele = child(name);
		if (ele != null) {
			return ele.text();
		}
		return null;
	}
	
	/**
	 * 获取文本内容
	 * 
	 * @return 文本内容
	 */
	public String text() {
		
		NodeList children = element.getChildNodes();
		
		// A single child is returned as its raw node value without trimming, so <a> x </a> gives "
		// x ".
		if (children.getLength() == 1) return children.item(0).getNodeValue();
		
		StringBuilder sb = new StringBuilder();
		// With several children, text nodes are trimmed, CDATA is kept intact and elements add
		// nothing, so <a> x <b/> y </a> gives "xy".
		for (int i = 0; i < children.getLength(); i++) {
			sb.append(nodeText(children.item(i)));
		}
		
		return sb.toString();
	}

	/**
	 * 获取此节点代表的元素
	 * 
	 * @return 元素
	 */
	public Element getElement() {
		return element;
	}
	
	@Override
	public String toString() {
		return toString(0);
	}
	
	/**
	 * 以指定缩进数（使用空格）输出元素节点的XML格式文本
	 * 
	 * @param indent 缩进空格数
	 * @return 文本内容
	 */
	public String toString(int indent) {
		return toXmlString(element, indent);
	}
	
	/**
	 * Nodes that are not elements fall out of the switch to null. With attr set and value null,
	 * only the attribute's presence is checked; with both set, the value must match exactly.
	 */
	private static XmlElement toElement(Node n, String name, String attr, String value) {
		switch (n.getNodeType()) {
		case Node.ELEMENT_NODE:
			Element e = (Element) n;
			if ((name == null || name.equals(e.getTagName()))
							&& (attr == null || e.hasAttribute(attr))
							&& (value == null || value.equals(e.getAttribute(attr)))) {
				return new XmlElement(e);
			}
		}
		return null;
	}

	private static List<XmlElement> collectChildren(NodeList children, String name, String attr, String value) {
		List<XmlElement> elements = new ArrayList<XmlElement>();
		for (int i = 0; i < children.getLength(); i++) {
			XmlElement ele = toElement(children.item(i), name, attr, value);
			if (ele != null) {
				elements.add(ele);
			}
		}
		return elements;
	}

	private String toXmlString(Element element, int indent) {
		try {
			XmlSerializer ser = Xml.newSerializer();
			StringWriter out = new StringWriter();
			ser.setOutput(out);
			// Declares UTF-8 in the prolog; the result is a Java String, so actual bytes depend on
			// how a caller later encodes it.
			String encoding = "utf-8";
			ser.startDocument(encoding, null);
			String indentStr = null;
			// An indent of 0 or less leaves indentStr null, which turns off all line breaks in
			// writeIndent; an indent of 2 gives two spaces per nesting level.
			if (indent > 0) {
				char[] cs = new char[indent];
				Arrays.fill(cs, ' ');
				indentStr = new String(cs);
			}
			// Writes the wrapped element at level 0, so the root gets a leading line break but no
			// spaces.
			writeElement(this.element, ser, 0, indentStr);
			ser.endDocument();
			return out.toString();
		} catch (Exception e) {
			// Any serializer error is printed and null is returned instead of XML text.
			e.printStackTrace();
			return null;
		}
	}
	
	private void writeElement(Element element, XmlSerializer serializer, int level, String indentStr)
					throws Exception {

		String tagName = element.getTagName();
		
		writeIndent(serializer, level, indentStr);
		serializer.startTag("", tagName);
		
		/* 写属性 */
		if (element.hasAttributes()) {
			// Attributes are written in NamedNodeMap order, which need not match their order in
			// the source.
			NamedNodeMap attributes = element.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr attr = (Attr) attributes.item(i);
				serializer.attribute("", attr.getName(), attr.getValue());
			}
		}
		
		/* 写子节点 */
		if (element.hasChildNodes()) {
			NodeList children = element.getChildNodes();
			// cn counts nested elements written. The closing tag goes onto its own indented line
			// only when cn is above zero, so a text-only element such as <name>abc</name> stays on
			// one line.
			int cn = 0;
			for (int i = 0; i < children.getLength(); i++) {
				Node node = children.item(i);
				// Node types other than element, text and CDATA, such as comments and processing
				// instructions, are skipped.
				switch (node.getNodeType()) {
				case Node.ELEMENT_NODE:
					writeElement((Element) node, serializer, level + 1, indentStr);
					cn++;
					break;
				case Node.TEXT_NODE:
					// Text is trimmed on output, so whitespace-only nodes from the source's own
					// layout vanish instead of piling up with the new indentation.
					serializer.text(nodeText(node));
					break;
				case Node.CDATA_SECTION_NODE:
					serializer.cdsect(nodeText(node));
					break;
				}
			}
			if (cn > 0) {
				writeIndent(serializer, level, indentStr);
			}
		}
		
		serializer.endTag("", tagName);
	}
	
	private void writeIndent(XmlSerializer serializer, int level, String indentStr) throws Exception {
		if (indentStr != null) {
			// Writes a newline, then level copies of indentStr; at level 2 with a two-space
			// indentStr this gives four spaces.
			serializer.text("\n");
			for (int i = 0; i < level; i++) {
				serializer.text(indentStr);
			}
		}
	}
	
	/**
	 * Returns "" rather than null for other node types or missing values, so callers can append
	 * the result without checks.
	 */
	private String nodeText(Node n) {
		String s = null;
		switch (n.getNodeType()) {
		case Node.TEXT_NODE:
			s = n.getNodeValue();
			if (s != null) s = s.trim();
			break;
		case Node.CDATA_SECTION_NODE:
			s = n.getNodeValue();
			break;
		}
		return s == null ? "" : s;
	}
}
