/*
 * Checks that dashboard goal answers parse into their models, and that bad ones are refused. All
 * three tests share one adapter, and `goal` builds a goal item that has every field but
 * `statusId`. The nested test adds `statusId` and `weight` and reads the summary and goal values
 * back. The two failure tests expect a `JsonDataException` whose message names the required field
 * that is missing or null.
 */
package com.garrinix.screens.dashboard

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardGoalsApiResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's goal answer parsed as the app parses it: Moshi picks the checked-in generated adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardJsonTest {
    private val adapter = Moshi.Builder().build().adapter(DashboardGoalsApiResponse::class.java)

    /**
     * `extra` is spliced in right after `percentage`, inside the object, so it must start with a
     * comma or be empty; `goal("")` ends in `"percentage":40}` with no `statusId`.
     */
    private fun goal(extra: String) = """{"itemId":"g1","itemName":"Ship it","startDate":"2026-01-01",
        "dueDate":"2026-02-01","assigneeId":"u1","itemDisplayStatus":"Open","percentage":40$extra}"""

    @Test
    fun nestedAnswerIsRead() {
        val item = goal(""","statusId":"s1","weight":2.5""")
        val json = """{"MobileGoalDashboardDTO":{"summaryDetails":[{"count":3,"key":"open"}],"itemDetails":[$item]}}"""
        // The key `MobileGoalDashboardDTO` is read as `dashboardSummary`, `summaryDetails` as
        // `summary` and `itemDetails` as `goalItems`.
        val summary = adapter.fromJson(json)!!.dashboardSummary!!
        assertEquals(3, summary.summary!![0].count)
        assertEquals("open", summary.summary!![0].key)
        val goal = summary.goalItems!![0]
        assertEquals("Ship it", goal.itemName)
        assertEquals(40, goal.percentage)
        assertEquals(2.5, goal.weight)
        // `overdue` is absent from the item, so it reads as null.
        assertNull(goal.overdue)
    }

    @Test
    fun missingRequiredFieldFails() {
        val json = """{"MobileGoalDashboardDTO":{"itemDetails":[${goal("")}]}}"""
        // `runCatching` keeps the thrown exception, so its type and message can be checked instead
        // of failing the test.
        val e = runCatching { adapter.fromJson(json) }.exceptionOrNull()
        assertTrue(e is JsonDataException)
        // The message is also the assertion's message, so a failed check prints what the parser
        // said.
        assertTrue(e!!.message, e.message!!.contains("statusId"))
    }

    @Test
    fun nullForRequiredFieldFails() {
        val json = """{"MobileGoalDashboardDTO":{"summaryDetails":[{"count":null}]}}"""
        val e = runCatching { adapter.fromJson(json) }.exceptionOrNull()
        assertTrue(e is JsonDataException)
        assertTrue(e!!.message, e.message!!.contains("count"))
    }
}
