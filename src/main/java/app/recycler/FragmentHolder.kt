package app.recycler

import androidx.fragment.app.Fragment

/**
 * Helper class that can be used to provide fragment instances to the xml.
 */
class FragmentHolder(val fragment: Fragment)
