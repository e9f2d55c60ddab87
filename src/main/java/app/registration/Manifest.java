/*
 * Parses a manifest XML string into a DOM, with external entity and DTD loading turned off where
 * the parser allows, and hands out ContentItem objects for the default organization and its items.
 * Every query is limited to the organization whose identifier equals the default attribute of
 * imscp-organizations. Items are created on demand and cached by identifier, so getItem, getItems
 * and getReferencedItems share instances. Item nodes are indexed by identifier on the first
 * getItemNode call, which ContentItem.load relies on.
 */
package app.registration;

import java.io.Serializable;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.messages.FormattedException;

import xml.XmlUtil;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Manifest implements Serializable
{
	private Document document = null;
	/**
	 * Identifier to ContentItem; getItem puts an entry here the first time an identifier is asked
	 * for.
	 */
	private HashMap itemCache = new HashMap();
	/**
	 * Identifier to imscp-item node of the default organization, filled by indexItemNodes.
	 */
	private Map itemNodes = new HashMap();

	// Returns the node's "identifier" attribute, or "" if it has none.
	private String identifierOf(Node node)
	{
		String toReturn = "";
		if (node == null)
		{
			return "";
		}
		// Type 1 is an element node and type 2 an attribute node in the DOM constants, so
		// non-elements and missing attributes give "".
		if (node.getNodeType() == 1)
		{
			Attr identifierAttr = (Attr)node.getAttributes().getNamedItem("identifier");
			if ((identifierAttr != null) && (identifierAttr.getNodeType() == 2))
			{
				toReturn = identifierAttr.getValue();
			}
		}
		return toReturn;
	}

	private String[] selectIdentifiers(Element element, String path) throws FormattedException
	{
		String[] toReturn;
		try
		{
			// The path is expected to select attribute nodes, whose values become the array
			// entries in document order.
			NodeList nodes = XmlUtil.selectNodes(element, path);

			int nodeCount = nodes.getLength();
			toReturn = new String[nodeCount];
			for (int i = 0; i < nodeCount; i++)
			{
				toReturn[i] = XmlUtil.getNodeValue(nodes.item(i));
			}
		}
		catch (Exception ex)
		{
			throw new FormattedException("kContentItemParsingFailed", new Object[] { ex.toString() });
		}
		return toReturn;
	}

	private void indexItemNodes() throws FormattedException
	{
		try
		{
			// Indexes items at any depth under the default organization; the organization node
			// itself is not indexed.
			NodeList nodes = XmlUtil.selectNodes(this.document.getDocumentElement(), "imscp-organizations/imscp-organization[@identifier=//imscp-organizations/@default]//imscp-item");

			for (int i = 0; i < nodes.getLength(); i++)
			{
				String itemIdentifier = identifierOf(nodes.item(i));
				// Items without an identifier all land under "", and for any duplicate identifier
				// the last node in document order wins.
				this.itemNodes.put(itemIdentifier, nodes.item(i));
			}
		}
		catch (Exception ex)
		{
			throw new FormattedException("kContentItemParsingFailed", new Object[] { ex.toString() });
		}
	}

	public Manifest(String documentString) throws FormattedException
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			disableExternalEntities(factory);
			DocumentBuilder builder = factory.newDocumentBuilder();
			this.document = builder.parse(new InputSource(new StringReader(documentString)));
		}
		catch (Exception e)
		{
			// Any parse or setup failure, including malformed XML, becomes this message and the
			// cause is dropped.
			throw new FormattedException("Empty TOC");
		}
	}

	// Turns off loading of external entities and DTDs where the parser supports it.
	private static void disableExternalEntities(DocumentBuilderFactory factory)
	{
		String[] features = {
			"http://xml.org/sax/features/external-general-entities",
			"http://xml.org/sax/features/external-parameter-entities",
			"http://apache.org/xml/features/nonvalidating/load-external-dtd"
		};
		// Each feature is tried on its own, so an unsupported one does not stop the others from
		// being disabled.
		for (String feature : features)
		{
			try
			{
				factory.setFeature(feature, false);
			}
			catch (ParserConfigurationException ex)
			{
				// the parser does not know this feature
			}
		}
	}

	// The default organization's identifier first, then all of its item identifiers.
	public String[] getItemIdentifiers() throws FormattedException
	{
		String[] organizationIdentifiers = selectIdentifiers(this.document.getDocumentElement(), "imscp-organizations/imscp-organization[@identifier=//imscp-organizations/@default]/@identifier");

		String[] allItemIdentifiers = selectIdentifiers(this.document.getDocumentElement(), "imscp-organizations/imscp-organization[@identifier=//imscp-organizations/@default]//imscp-item/@identifier");

		String[] toReturn = new String[organizationIdentifiers.length + allItemIdentifiers.length];

		// With default organization "ORG" holding items "A" and nested "B", the result is ["ORG",
		// "A", "B"].
		toReturn[0] = organizationIdentifiers[0];
		for (int i = 0; i < allItemIdentifiers.length; i++)
		{
			toReturn[(i + 1)] = allItemIdentifiers[i];
		}
		return toReturn;
	}

	public ContentItem[] getItems() throws FormattedException
	{
		String[] ids = getItemIdentifiers();
		ContentItem[] items = new ContentItem[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			items[i] = getItem(ids[i]);
		}
		return items;
	}

	public ContentItem getItem(String identifier) throws FormattedException
	{
		ContentItem toReturn = null;
		try
		{
			// Any identifier gets an item, even one absent from the manifest; the lookup only
			// happens when a lazy getter on the item first runs.
			if (this.itemCache.get(identifier) == null)
			{
				toReturn = new ContentItem(this, identifier);
				this.itemCache.put(identifier, toReturn);
			}
			else
			{
				toReturn = (ContentItem)this.itemCache.get(identifier);
			}
		}
		catch (Exception ex)
		{
			throw new FormattedException("kContentItemParsingFailed", new Object[] { ex.toString() });
		}
		return toReturn;
	}

	public Document getDocument()
	{
		return this.document;
	}

	public String[] getReferencedIdentifiers() throws FormattedException
	{
		// Keeps only items whose identifierref names an existing resource; items without one, or
		// with a reference that matches no resource, are left out.
		String[] identifiers = selectIdentifiers(this.document.getDocumentElement(), "imscp-organizations/imscp-organization[@identifier=//imscp-organizations/@default]//imscp-item[@identifierref=//imscp-resources/imscp-resource/@identifier]/@identifier");

		return identifiers;
	}

	public ContentItem[] getReferencedItems() throws FormattedException
	{
		String[] identifiers = getReferencedIdentifiers();
		ContentItem[] toReturn = new ContentItem[identifiers.length];
		for (int i = 0; i < identifiers.length; i++)
		{
			toReturn[i] = getItem(identifiers[i]);
		}
		return toReturn;
	}

	public Node getItemNode(String identifier) throws FormattedException
	{
		// The index is built when empty; if the default organization has no items it stays empty
		// and the query runs again on each call.
		if (this.itemNodes.size() == 0)
		{
			indexItemNodes();
		}
		return (Node)this.itemNodes.get(identifier);
	}
}
