package com.garrinix.anywhere.player.service.manifest

import app.registration.ContentItem

private fun buildItems(root: ContentItemHelperParent?): List<ContentItem> {
    val out = ArrayList<ContentItem>()
    appendItems(out, root, null)
    return out
}

/**
 * Adds one [ContentItem] per leaf below [node]. The titles of the nested nodes under the root are
 * joined with ` -> ` and stored in [ContentItem.name].
 */
private fun appendItems(
    acc: MutableList<ContentItem>,
    node: ContentItemHelperParent?,
    parentPath: String?,
) {
    val children = node?.contentItem?.childrenList
    // A node with null or empty children counts as a leaf; only leaves produce items.
    if (!children.isNullOrEmpty()) {
        children.forEach { child ->
            val path = (if (parentPath == null) {
                ""
            } else {
                "$parentPath -> "
            }) + child.contentItem?.title
            appendItems(acc, child, path)
        }
    } else {
        // A leaf with no item adds nothing; a root that is itself a leaf gets a null name.
        node?.contentItem?.let { c ->
            acc.add(
                ContentItem().apply {
                    identifier = c.id
                    itemTitle = c.title
                    name = parentPath
                    setInitialized(true)
                },
            )
        }
    }
}

/**
 * Returns the identifier of the first leaf item, the title of the root and all leaf items.
 */
fun ContentItemHelperParent?.summarize(): Triple<String?, String?, Array<ContentItem>> {
    val list = buildItems(this)
    // An empty list gives a null identifier.
    val proxy = list.firstOrNull()

    return Triple(
        proxy?.identifier,
        this?.contentItem?.title,
        list.toTypedArray(),
    )
}
