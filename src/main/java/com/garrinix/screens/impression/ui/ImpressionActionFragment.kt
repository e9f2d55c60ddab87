/*
 * Shows a single themed button that opens ImpressionFormFragment. On tablet the form replaces the
 * current content on the default back stack. On phone the activity's fragment container is made
 * visible first, and the form is added into it. onCreateView must inflate the binding before
 * onActivityCreated styles the button and attaches the click handler.
 */
package com.garrinix.screens.impression.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding2.ActionItemBinding
import app.tracking.ScreenContract
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil

class ImpressionActionFragment : BaseFragment(), ScreenContract {
    private lateinit var binding: ActionItemBinding

    companion object {

        fun create(): ImpressionActionFragment {
            val fragment = ImpressionActionFragment()
            val args = Bundle()
            args.putShort("fragment_split_mode", 1)
            fragment.arguments = args
            return fragment
        }
    }


    private fun openFormFragment(view: View) {
        val fragment = ImpressionFormFragment()
        if (AppshellConfiguration.getInstance().isTablet) {
            // The target is this fragment's grandparent; if either parent level is missing, the
            // safe calls make the target null.
            fragment.setTargetFragment(this.parentFragment?.parentFragment, 0)
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, fragment)
        } else {
            val activityContainer = mBaseActivity as SPCActivity
            // The container is made visible before the add, so the form has somewhere to show on
            // phone.
            activityContainer.binding?.fragmentContainer?.visibility = View.VISIBLE
            FragmentUtils.addFragmentWithBackStackName(
                R.id.fragment_container,
                activity?.supportFragmentManager!!,
                fragment
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ThemeUtil.applyTextPrimary(binding.button)
        ThemeUtil.applyCompoundDrawableTint(binding.button)
        binding.button.setOnClickListener {view-> openFormFragment(view)  }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActionItemBinding.inflate(inflater, container, false)
        return binding.root

    }
}
