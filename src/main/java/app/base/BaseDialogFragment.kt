/*
 * Dialog base whose subclasses must each supply a setupContent step.
 */
package app.base

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {
    abstract fun setupContent()
}
