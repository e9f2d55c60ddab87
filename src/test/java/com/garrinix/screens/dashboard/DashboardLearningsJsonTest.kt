/*
 * Parses one learnings answer that holds counts, card groups and recommendations, with nulls
 * placed inside lists and fields. The checks confirm that values nested several levels deep come
 * through, and that the null entries stay null rather than being dropped or refused.
 */
package com.garrinix.screens.dashboard

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's learnings answer parsed as the app parses it, through the checked-in generated adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardLearningsJsonTest {
    private val adapter = Moshi.Builder().build().adapter(DashboardLearningsApiResponseBean::class.java)

    @Test
    fun learningsAnswerIsRead() {
        val card = """{"title":"Safety","imageURL":"http://localhost/a.png","dueInDays":3,"dueDate":{"locale":"1/2/2026"}}"""
        // The second `learning` entry and the second `INPROGRESS` card are null, and so is
        // `PRIORITY`; the asserts below expect each of them to read back as null.
        val json = """{"CountInfo":{"learning":[{"count":2,"key":"INPROGRESS"},null]},
            "LearningData":{"NOTCOMPLETED":[{"INPROGRESS":[$card,null],"PRIORITY":null}]},
            "Recommendation":{"next":true,"recommendedItems":[{"itemId":"r1","extendedData":{"ownerPicture":"p"}}]}}"""
        val bean = adapter.fromJson(json)!!
        assertEquals(2, bean.countInfo!!.learning!![0]!!.count)
        assertNull(bean.countInfo!!.learning!![1])
        // Upper-case keys such as `NOTCOMPLETED`, `INPROGRESS` and `PRIORITY` are read through the
        // properties `nOTCOMPLETED`, `iNPROGRESS` and `pRIORITY`.
        val group = bean.learningData!!.nOTCOMPLETED!![0]!!
        assertEquals("http://localhost/a.png", group.iNPROGRESS!![0]!!.imageURL)
        assertEquals(3, group.iNPROGRESS!![0]!!.dueInDays)
        assertNull(group.iNPROGRESS!![1])
        assertNull(group.pRIORITY)
        val rec = bean.recommendation!!
        assertEquals(true, rec.next)
        // `size` is not in the JSON yet reads 0, so a missing `size` comes out as 0.
        assertEquals(0, rec.size)
        assertEquals("p", rec.recommendedItems!![0]!!.extendedData!!.ownerPicture)
    }
}
