/*
 * Reads type and entry names for literal ids from the running Application's resources, and checks
 * that the generated R constants equal those literals. Runs on a plain Application, so none of the
 * app's own startup code takes part.
 */
package com.garrinix.spc

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ids compiled into the code (R*.java tables) name the same resources in the table the app runs with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceTableTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @Test
    fun pinnedIdsNameTheirResources() {
        // Joins type and entry name from the id, so a different resource at that id fails with
        // both names shown.
        assertEquals("id/btnMarkAttendance", res.getResourceTypeName(0x7f0b01c0) + "/" + res.getResourceEntryName(0x7f0b01c0))
        assertEquals("string/APPROVE_THE_REVIEW_ME", res.getResourceTypeName(0x7f140000) + "/" + res.getResourceEntryName(0x7f140000))
        assertEquals(0x7f140000, R.string.APPROVE_THE_REVIEW_ME)
        // The library's R constant and the app's R must hold the same id for this layout.
        assertEquals(androidx.appcompat.R.layout.abc_action_bar_title_item, R.layout.abc_action_bar_title_item)
        assertEquals(2131623936, R.layout.abc_action_bar_title_item)
    }
}
