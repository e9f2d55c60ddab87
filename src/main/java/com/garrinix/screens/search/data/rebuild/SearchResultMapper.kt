/*
 * Maps a search response to SearchResultBean rows, one per non-null resource detail, in input
 * order. The resource type decides the object type, and for "LXPCONTENT" a content format number
 * refines it; the object type then picks the id, part number and status fields. Dates go through
 * toDateBean so that missing ones stay null.
 */
package com.garrinix.screens.search.data.rebuild

import app.actions.LearningStatusMapper
import com.garrinix.spc.bean.SabaDateMoshi
import app.model2.LocalizedDate
import search.di.SearchResultBean

private fun toDateBean(sabaDateMoshi: SabaDateMoshi?): LocalizedDate? {
    return if (sabaDateMoshi != null) LocalizedDate(sabaDateMoshi) else null
}

/**
 * A null response or a null detail list gives an empty list, not null.
 */
fun toResourceBeans(searchResultBeanNew: SearchResultBeanNew?): MutableList<SearchResultBean> {
    val list = mutableListOf<SearchResultBean>()

    searchResultBeanNew?.resourceDetailList?.filterNotNull()?.forEach {
        val searchResultBean = SearchResultBean()
        var objectType = if (it.resourceType == "LXPCONTENT") {

            // A missing format number counts as 0 and gives "OL"; format 3, for example, gives
            // "LXPCONTENT_FILE".
            when (it.additionalInfo?.lxpContentFormatNumber?.toInt() ?: 0) {
                2, 3 -> "LXPCONTENT_FILE"
                8 -> "LXPCONTENT_URL"
                17 -> "LXPCONTENT_VIDEOCONTENT"
                else -> "OL"
            }
        } else {
            it.resourceType
        }
        // A missing or non-numeric duration becomes 0.
        searchResultBean.count = it.additionalInfo?.lxpContentDuration?.toIntOrNull() ?: 0
        searchResultBean.objectName = it.title
        searchResultBean.objectType = objectType
        searchResultBean.objectOwner = it.additionalInfo?.author
        searchResultBean.ownerId = it.additionalInfo?.ownerId
        // Because "OFFERINGTEMPLATE" contains "OFFERING", isOffering is also true for templates,
        // so they also take courseId as their objectId.
        val isOffering = (objectType?.contains("OFFERING") ?: false)
        val isOfferingTemplate = (objectType?.contains("OFFERINGTEMPLATE") ?: false)
        searchResultBean.objectId = if (isOffering) it.additionalInfo?.courseId else it.id
        searchResultBean.partNumber = if (isOffering || isOfferingTemplate) it.additionalInfo?.offeringTemplateNumber else null
        searchResultBean.summary = it.resourceImageURL
        searchResultBean.setShowWeb20(it.showRating ?: false)
        searchResultBean.updatedOn = toDateBean(it.additionalInfo?.updatedOn)
        searchResultBean.createdOn = toDateBean(it.additionalInfo?.createdOn)
        // This is true only if firstMessageId exists, is not the text "null" and differs from
        // objectId, so objectId must be set before this line.
        searchResultBean.setDiscussionResponse(it.additionalInfo?.firstMessageId?.let {
            it != "null" && it != searchResultBean.objectId
        } ?: false)
        searchResultBean.rating = it.additionalInfo?.averageRating
        searchResultBean.votes = it.additionalInfo?.likecount
        searchResultBean.startDate = toDateBean(it.additionalInfo?.dateField)
        searchResultBean.ownerName = searchResultBeanNew.requestId
        searchResultBean.lastModified = it.resourceType

        // Only curriculum or certification types with a non-blank status and a non-blank
        // description get the status text and icon.
        if (objectType?.contains("CURRICULUM") == true || objectType?.contains("CERTIFICATION") == true) {
            if (it.additionalInfo?.status?.isNotBlank() == true && it.additionalInfo?.statusDescription?.isNotBlank() == true) {
                searchResultBean.query = it.additionalInfo?.statusDescription
                searchResultBean.pageRange = LearningStatusMapper.getStatusIconAndColor(objectType ?: "", it.additionalInfo?.status, false)
            }
        }
        list.add(searchResultBean)
    }
    return list
}
