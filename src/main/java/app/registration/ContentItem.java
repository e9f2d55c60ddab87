/*
 * Gives a lazily loaded view of one item, or of the default organization, in a parsed manifest
 * document. Manifest.getItem builds each instance with the shared manifest and an identifier.
 * Every lazy getter calls load(true). load reads the item node that the manifest indexed for that
 * identifier, or else the default organization with that identifier, copies its attributes and
 * child text into fields, and marks the object initialized so later calls skip the work. The
 * launch URL is built from the referenced resource on first request and then kept.
 */
package app.registration;

import com.garrinix.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.messages.FormattedException;

import xml.XmlUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ContentItem implements Serializable
{
	/**
	 * Set only through setName; load never fills it from the manifest.
	 */
	private String m_name = null;
	private String m_identifier = null;
	private Manifest m_manifest = null;
	private List<ContentItem> m_children = new ArrayList<>();
	/**
	 * Guards load: once true, every lazy getter returns the fields as they stand without reading
	 * the document again.
	 */
	private boolean m_initialized = false;
	private String m_itemTitle = null;
	private String m_parameters = null;
	private String m_dataFromLms = null;
	private String m_identifierRef = null;
	private String m_timeLimitAction = null;
	private String m_masteryScore = null;
	private String m_maxTimeAllowed = null;
	private String m_completionThreshold = null;
	private boolean m_objectivesGlobalToSystem = true;
	private Node m_sequencingNode = null;
	private Node m_presentationNode = null;
	private boolean m_isOrganization = false;
	private boolean m_hasChildItems = false;
	/**
	 * Starts visible; load can only clear it, never set it back.
	 */
	private boolean m_visible = true;
	private boolean m_hidePrevious = false;
	private boolean m_hideContinue = false;
	private boolean m_hideExit = false;
	private boolean m_hideAbandon = false;
	private boolean m_hideSuspendAll = false;
	private boolean m_hideExitAll = false;
	private boolean m_hideAbandonAll = false;
	/**
	 * Holds the built launch URL; null means it has not been built yet.
	 */
	private String m_launchUrl = null;
	/**
	 * 0 for the organization, otherwise the count of imscp-item levels from depthOf.
	 */
	private int m_depth = 0;

	public ContentItem()
	{
	}

	/**
	 * Used by Manifest.getItem, so every item from one manifest reads the same document and node
	 * index.
	 */
	protected ContentItem(Manifest manifest, String identifier)
	{
		m_manifest = manifest;
		m_identifier = identifier;
	}

	// Joins the document, resources and resource base URLs with the resource href.
	private String buildLaunchUrl(String identifierRef)
	{
		String toReturn = "";
		try
		{
			Element root = this.m_manifest.getDocument().getDocumentElement();
			String baseUrl = readAttribute(root, "xml-base");
			// If no resource carries this identifier, the method returns the empty string without
			// touching any base.
			Node selectedResourceNode = selectNode(root, "//imscp-resources/imscp-resource[@identifier='" + identifierRef + "']");
			if (selectedResourceNode == null)
			{
				return toReturn;
			}
			String containingResourcesBaseUrl = readAttribute(selectedResourceNode.getParentNode(), "xml-base");
			String resourceBaseUrl = readAttribute(selectedResourceNode, "xml-base");
			String href = readAttribute(selectedResourceNode, "href");
			// Each base is added only when present and non-empty, in order document, resources
			// block, resource, then href; e.g. document base "a/", resources base "b/", no
			// resource base and href "x.html" give "a/b/x.html".
			toReturn = ((baseUrl == null) || (baseUrl.equals("")) ? "" : baseUrl);
			if ((containingResourcesBaseUrl != null) && (!containingResourcesBaseUrl.equals("")))
			{
				toReturn = toReturn + containingResourcesBaseUrl;
			}
			if ((resourceBaseUrl != null) && (!resourceBaseUrl.equals("")))
			{
				toReturn = toReturn + resourceBaseUrl + href;
			}
			else
			{
				toReturn = toReturn + href;
			}
		}
		catch (Throwable ex)
		{
			// The failure is only logged, and toReturn is returned as it stands at that point.
			LogUtil.logLong("ContentPlayer", "Launch Url Error " + identifierRef);
		}
		return toReturn;
	}

	private String readAttribute(Node node, String attrName)
	{
		return XmlUtil.getAttributeValue(node, attrName);
	}

	private String readText(Node node, String textName)
	{
		return XmlUtil.getChildText(node, textName);
	}

	// Counts the nested imscp-item levels from this node upwards.
	private int depthOf(Node node)
	{
		int toReturn = 0;
		Node tempNode = node;
		// Stops at the first ancestor that is not an imscp-item, so an item directly under an
		// organization gets 1 and its child gets 2.
		while (tempNode.getNodeName().equals("imscp-item"))
		{
			toReturn++;
			tempNode = tempNode.getParentNode();
		}
		return toReturn;
	}

	/**
	 * Wraps any XPath failure in a FormattedException with the same message key that load uses.
	 */
	private static Node selectNode(Element element, String path) throws FormattedException
	{
		Node node = null;
		try
		{
			node = XmlUtil.selectNode(element, path);
		}
		catch (Throwable ex)
		{
			throw new FormattedException("kContentItemParsingFailed", new Object[] { ex.toString() });
		}
		return node;
	}

	// Reads the item (or the default organization) from the manifest once, on first access.
	private void load(boolean mustExist) throws FormattedException
	{
		try
		{
			// Makes repeated getter calls cheap; when nothing was found and mustExist is false,
			// the flag stays false and the next call searches again.
			if (this.m_initialized)
			{
				return;
			}
			// Matches only when the default organization's identifier equals this item's
			// identifier, so a non-default organization is never loaded.
			String organizationQuery = "imscp-organizations/imscp-organization[@identifier=//imscp-organizations/@default][@identifier='" + this.m_identifier + "']";

			Element root = this.m_manifest.getDocument().getDocumentElement();
			// Item nodes are looked up first; the organization query is tried only when the
			// identifier is not an indexed item of the default organization.
			Node node = this.m_manifest.getItemNode(this.m_identifier);
			Node organizationNode = null;
			if (node != null)
			{
				this.m_depth = depthOf(node);
				this.m_itemTitle = readText(node, "imscp-title");
				Node nestedItem = XmlUtil.getChildElement(node, "imscp-item");
				// A container item, one with an imscp-item child, reads only title, visibility and
				// identifierref; a leaf item also reads LMS data, parameters, mastery score, time
				// limits and completion threshold.
				if (nestedItem != null)
				{
					this.m_hasChildItems = true;
					String isVisible = readAttribute(node, "isvisible");
					// Only an absent, empty, "true" or "1" value keeps the item visible; "false"
					// or "0" hides it.
					if ((isVisible != null) && (!isVisible.equals("")) && (!isVisible.equals("true")) && (!isVisible.equals("1")))
					{
						this.m_visible = false;
					}
					this.m_identifierRef = readAttribute(node, "identifierref");
					parseItemNode(node);
				}
				else
				{
					this.m_hasChildItems = false;
					this.m_dataFromLms = readText(node, "adlcp-dataFromLMS");
					this.m_parameters = readAttribute(node, "parameters");

					this.m_masteryScore = readText(node, "adlcp-masteryscore");
					this.m_timeLimitAction = readText(node, "adlcp-timeLimitAction");
					this.m_maxTimeAllowed = readText(node, "adlcp-maxtimeallowed");
					this.m_completionThreshold = readText(node, "adlcp-completionThreshold");
					this.m_identifierRef = readAttribute(node, "identifierref");
					String isVisible = readAttribute(node, "isvisible");
					if ((isVisible != null) && (!isVisible.equals("")) && (!isVisible.equals("true")) && (!isVisible.equals("1")))
					{
						this.m_visible = false;
					}
					parseItemNode(node);
				}
				this.m_initialized = true;
			}
			else if ((organizationNode = selectNode(root, organizationQuery)) != null)
			{
				// Organizations always count as having children and sit at depth 0.
				this.m_isOrganization = true;
				this.m_depth = 0;
				this.m_hasChildItems = true;
				this.m_itemTitle = readText(organizationNode, "imscp-title");
				String objectivesGlobalToSystem = readAttribute(organizationNode, "adlseq-objectivesGlobalToSystem");
				// Only an absent, empty or exactly "true" value keeps the default true; "1" or
				// "false" turn it off.
				if ((objectivesGlobalToSystem != null) && (!objectivesGlobalToSystem.equals("")) && (!objectivesGlobalToSystem.equals("true")))
				{
					this.m_objectivesGlobalToSystem = false;
				}
				parseItemNode(organizationNode);
				this.m_initialized = true;
			}
			else if (mustExist)
			{
				// Thrown inside the try, so it reaches the caller wrapped in a FormattedException
				// like any other failure.
				throw new Exception("The item node with the id " + this.m_identifier + " doesn't exist");
			}
		}
		catch (Throwable ex)
		{
			// Every failure, including the FormattedException from selectNode, is printed and
			// rewrapped under kContentItemParsingFailed with the original's text.
			ex.printStackTrace();
			throw new FormattedException("kContentItemParsingFailed", new Object[] { ex.toString() });
		}
	}

	// Reads the sequencing and presentation nodes and the hidden LMS UI controls.
	private void parseItemNode(Node node)
	{
		this.m_sequencingNode = XmlUtil.getChildElement(node, "imsss-sequencing");
		this.m_presentationNode = XmlUtil.getChildElement(node, "adlnav-presentation");
		if (this.m_presentationNode != null)
		{
			Node navigationInterface = XmlUtil.getChildElement(this.m_presentationNode, "adlnav-navigationInterface");
			if (navigationInterface != null)
			{
				// Each adlnav-hideLMSUI element can switch on one flag. Flags are only ever set
				// true, and unknown values are ignored.
				List hideList = XmlUtil.getChildElements(navigationInterface, "adlnav-hideLMSUI");
				for (int i = 0; i < hideList.size(); i++)
				{
					String hideLmsui = XmlUtil.getNodeValue((Node)hideList.get(i));
					// Matching ignores case, so "Previous" and "PREVIOUS" both hide the previous
					// control.
					if (hideLmsui.equalsIgnoreCase("previous"))
					{
						this.m_hidePrevious = true;
					}
					else if (hideLmsui.equalsIgnoreCase("continue"))
					{
						this.m_hideContinue = true;
					}
					else if (hideLmsui.equalsIgnoreCase("exit"))
					{
						this.m_hideExit = true;
					}
					else if (hideLmsui.equalsIgnoreCase("abandon"))
					{
						this.m_hideAbandon = true;
					}
					else if (hideLmsui.equalsIgnoreCase("abandonAll"))
					{
						this.m_hideAbandonAll = true;
					}
					else if (hideLmsui.equalsIgnoreCase("exitAll"))
					{
						this.m_hideExitAll = true;
					}
					else if (hideLmsui.equalsIgnoreCase("suspendAll"))
					{
						this.m_hideSuspendAll = true;
					}
				}
			}
		}
	}

	public void setInitialized(boolean initialized)
	{
		// Setting true makes every lazy getter skip load and return whatever the fields hold;
		// setting false makes the next getter read the document again.
		this.m_initialized = initialized;
	}

	public void setItemTitle(String itemTitle)
	{
		this.m_itemTitle = itemTitle;
	}

	public String getIdentifierRef() throws FormattedException
	{
		load(true);
		return this.m_identifierRef;
	}

	public String getCompletionThreshold() throws FormattedException
	{
		load(true);
		return this.m_completionThreshold;
	}

	/**
	 * Two items are equal when their identifiers match. Any other object falls back to identity
	 * comparison.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if ((obj instanceof ContentItem))
		{
			return this.m_identifier.equals(((ContentItem)obj).getIdentifier());
		}
		return super.equals(obj);
	}

	public String getName()
	{
		return this.m_name;
	}

	public String getLaunchUrl() throws FormattedException
	{
		load(true);
		// An empty result is kept as well, since only null triggers a rebuild, so a missing
		// resource is not searched for again.
		if (this.m_launchUrl == null)
		{
			this.m_launchUrl = buildLaunchUrl(this.m_identifierRef);
		}
		return this.m_launchUrl;
	}

	public String getIdentifier()
	{
		return this.m_identifier;
	}

	public String getDataFromLms() throws FormattedException
	{
		load(true);
		return this.m_dataFromLms;
	}

	public String getMasteryScore() throws FormattedException
	{
		load(true);
		return this.m_masteryScore;
	}

	public String getMaxTimeAllowed() throws FormattedException
	{
		load(true);
		return this.m_maxTimeAllowed;
	}

	public String getParameters() throws FormattedException
	{
		load(true);
		return this.m_parameters;
	}

	public String getTimeLimitAction() throws FormattedException
	{
		load(true);
		return this.m_timeLimitAction;
	}

	public String getItemTitle() throws FormattedException
	{
		load(true);
		return this.m_itemTitle;
	}

	public boolean getHasChildItems() throws FormattedException
	{
		load(true);
		return this.m_hasChildItems;
	}

	public void setName(String name)
	{
		this.m_name = name;
	}

	public void setIdentifier(String identifier)
	{
		this.m_identifier = identifier;
	}
}
