/*
 * Receives the chosen tab's data and its adapter position when a tab is chosen.
 */
package tabs

import ui.tabs.CustomTabViewDataBean

interface TabListener {
    fun onTabSelected(customTabViewDataBean: CustomTabViewDataBean, position: Int)
}
