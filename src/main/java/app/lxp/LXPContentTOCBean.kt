/*
 * Holds a TOC's activity ID together with its parsed content items.
 */
package app.lxp

import app.registration.ContentItem

data class LXPContentTOCBean(val activityId: String, val contentItems: Array<ContentItem>)
