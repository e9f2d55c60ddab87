package app.base

import androidx.fragment.app.m_2

/**
 * Subclasses build their content in setupContent.
 */
abstract class BaseDialogFragment : m_2() {
    abstract fun setupContent()
}
