package xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * DOM and XPath helpers for reading content manifests and player events.
 */
public final class XmlUtil {

    private XmlUtil() {
    }

    /** The first node the XPath expression selects from the given node, or null. */
    public static Node selectNode(Node node, String path) throws XPathExpressionException {
        return (Node) XPathFactory.newInstance().newXPath().evaluate(path, node, XPathConstants.NODE);
    }

    /** Every node the XPath expression selects from the given node. */
    public static NodeList selectNodes(Node node, String path) throws XPathExpressionException {
        return (NodeList) XPathFactory.newInstance().newXPath().evaluate(path, node, XPathConstants.NODESET);
    }

    /** The node's text: an attribute's value, or an element's text content; null for no node. */
    public static String getNodeValue(Node node) {
        if (node == null) {
            return null;
        }
        return node.getNodeType() == Node.ELEMENT_NODE ? node.getTextContent() : node.getNodeValue();
    }

    /** The attribute's value, or null when the node is no element or lacks it. */
    public static String getAttributeValue(Node node, String name) {
        if (!(node instanceof Element) || !((Element) node).hasAttribute(name)) {
            return null;
        }
        return ((Element) node).getAttribute(name);
    }

    /** The first direct child element with the given name, or null. */
    public static Node getChildElement(Node node, String name) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    /** All direct child elements with the given name, in document order. */
    public static List<Node> getChildElements(Node node, String name) {
        List<Node> children = new ArrayList<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
                children.add(child);
            }
        }
        return children;
    }

    /** The text of the first direct child element with the given name, or null. */
    public static String getChildText(Node node, String name) {
        return getNodeValue(getChildElement(node, name));
    }

    /** The text of the first element with the given name anywhere in the document, or "". */
    public static String getValue(Document document, String name) {
        NodeList nodes = document.getElementsByTagName(name);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
    }
}
