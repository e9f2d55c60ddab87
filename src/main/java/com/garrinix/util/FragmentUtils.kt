/*
 * Wraps FragmentManager transactions for the screens. Each method builds one transaction and
 * commits it, which runs asynchronously; addDialogFragment commits allowing state loss, and the
 * pop methods queue a back-stack pop instead. Callers choose whether a screen replaces the current
 * one or is added over it, and whether it goes on the back stack. The top-level functions at the
 * end let Kotlin code call the common ones without the object name.
 */
package com.garrinix.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrinix.spc.R

/**
 * Fragment transactions of the screens. The "default" container is the main activity's
 * fragment_container; the back-stack variants add the transaction under the given name (null when
 * none is given), so the back key returns to the previous screen.
 */
object FragmentUtils {

    @JvmStatic
    fun replaceFragmentWithDefaultBackStack(fragmentManager: FragmentManager, newFragment: Fragment) {
        replaceFragmentWithBackStack(R.id.fragment_container, fragmentManager, newFragment)
    }

    @JvmStatic
    fun replaceFragmentWithBackStack(containerId: Int, fragmentManager: FragmentManager, fragment: Fragment) {
        // The back-stack entry is unnamed, so only a plain pop, or popping to a named entry below
        // it, undoes this replace.
        fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit()
    }

    @JvmStatic
    fun replaceFragmentWithTagAndBackStack(containerId: Int, tag: String?, fragmentManager: FragmentManager, fragment: Fragment) {
        // The tag serves both to find the fragment and as the back-stack name, so
        // popBackStackByName with the same tag returns to the screen before it.
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit()
    }

    @JvmStatic
    fun replaceFragment(containerId: Int, fragmentManager: FragmentManager, fragment: Fragment) {
        // No back-stack entry is added, so the back key cannot bring back the replaced fragment.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    @JvmStatic
    fun replaceFragment(containerId: Int, tag: String?, fragmentManager: FragmentManager, fragment: Fragment) {
        replaceFragmentWithTag(containerId, tag, fragmentManager, fragment)
    }

    @JvmStatic
    fun replaceFragmentWithTag(containerId: Int, tag: String?, fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    @JvmStatic
    fun replaceFragmentInContainer(containerId: Int, fragmentManager: FragmentManager, fragment: Fragment) {
        replaceFragment(containerId, fragmentManager, fragment)
    }

    @JvmStatic
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        addFragmentWithBackStack(fragmentManager, fragment, null)
    }

    @JvmStatic
    fun addFragment(containerId: Int, fragmentManager: FragmentManager, fragment: Fragment, tag: String?) {
        // Adds over whatever the container already shows, without a back-stack entry, so the
        // fragment below stays in the view hierarchy underneath.
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
    }

    @JvmStatic
    fun addFragmentWithTag(containerId: Int, tag: String?, fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit()
    }

    @JvmStatic
    fun addFragmentWithBackStack(fragmentManager: FragmentManager, fragment: Fragment, backStackName: String?) {
        addFragmentWithBackStackName(R.id.fragment_container, fragmentManager, fragment, backStackName)
    }

    @JvmStatic
    fun addFragmentWithBackStackName(containerId: Int, fragmentManager: FragmentManager, fragment: Fragment, backStackName: String? = null) {
        fragmentManager.beginTransaction().add(containerId, fragment).addToBackStack(backStackName).commit()
    }

    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        replaceFragmentWithDefaultBackStack(fragmentManager, fragment)
    }

    @JvmStatic
    fun showDialogFragment(fragmentManager: FragmentManager, dialog: DialogFragment, tag: String?) {
        dialog.show(fragmentManager, tag)
    }

    @JvmStatic
    fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, tag: String?) {
        showDialogFragment(fragmentManager, dialog, tag)
    }

    @JvmStatic
    fun addDialogFragment(fragmentManager: FragmentManager, dialog: Fragment) {
        // Added with no container and keyed by its class name. commitAllowingStateLoss lets this
        // run after the activity saved its state, where commit() would throw, but the add is then
        // lost if that state is restored.
        fragmentManager.beginTransaction().add(dialog, dialog.javaClass.name).commitAllowingStateLoss()
    }

    @JvmStatic
    fun findFragment(fragmentManager: FragmentManager, containerId: Int): Fragment? =
        fragmentManager.findFragmentById(containerId)

    /** Closes the screen on top: its callers' own popBackStack() wraps it, and the screens call it to leave. */
    @JvmStatic
    fun executePendingTransactions(fragmentManager: FragmentManager) {
        fragmentManager.popBackStack()
    }

    /**
     * commit() throws once state is saved, so callers can check this before starting a
     * transaction.
     */
    @JvmStatic
    fun isStateSaved(fragmentManager: FragmentManager): Boolean = fragmentManager.isStateSaved

    @JvmStatic
    fun popBackStack(fragmentManager: FragmentManager) {
        fragmentManager.popBackStack()
    }

    @JvmStatic
    fun popBackStackByName(fragmentManager: FragmentManager, name: String?, flags: Int) {
        // With POP_BACK_STACK_INCLUSIVE the named entry is popped too; a null name with that flag
        // pops the whole back stack.
        fragmentManager.popBackStack(name, flags)
    }

    @JvmStatic
    fun removeFragmentsByTag(fragmentManager: FragmentManager, tag: String) {
        val transaction = fragmentManager.beginTransaction()
        // All matches are removed in one transaction; with no match, an empty transaction is
        // committed.
        fragmentManager.fragments.filter { it.tag == tag }.forEach { transaction.remove(it) }
        transaction.commit()
    }

    @JvmStatic
    fun removeAllFragments(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        // Removes each fragment the manager holds, including ones added without a container, and
        // records no back-stack entry, so the back key does not restore them.
        fragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commit()
    }
}

fun replaceFragmentWithDefaultBackStack(fragmentManager: FragmentManager, newFragment: Fragment) =
    FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, newFragment)

/**
 * The extension compiles to the same static JVM signature as the function above, so it needs a
 * different JVM name to avoid a clash.
 */
@JvmName("replaceFragmentWithDefaultBackStackOn")
fun FragmentManager.replaceFragmentWithDefaultBackStack(fragment: Fragment) =
    FragmentUtils.replaceFragmentWithDefaultBackStack(this, fragment)

fun replaceFragment(containerId: Int, fragmentManager: FragmentManager, fragment: Fragment) =
    FragmentUtils.replaceFragment(containerId, fragmentManager, fragment)

fun showDialogFragment(fragmentManager: FragmentManager, dialog: DialogFragment, tag: String?) =
    FragmentUtils.showDialogFragment(fragmentManager, dialog, tag)

fun popFragment(fragmentManager: FragmentManager) = FragmentUtils.popBackStack(fragmentManager)
