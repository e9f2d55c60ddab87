/*
 * Binding component that wraps one fragment in a holder and returns that holder from every a()
 * call.
 */
package app.recycler

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment

class FragmentHolderProvider(fragment: Fragment) : DataBindingComponent {
    private val holder: FragmentHolder = FragmentHolder(fragment)

    fun a(): FragmentHolder {
        return holder
    }
}
