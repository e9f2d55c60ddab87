/*
 * Shows a badge list panel whose view model is shared with the target fragment. onCreateView
 * inflates the binding. onActivityCreated then resolves PostImpressionViewModel from
 * targetFragment, builds BadgesAdapter from its badges and, on phones, sizes the panel as a
 * bordered popup. On tablets it saves the activity's top bar title and shows the impressions
 * string instead, and onResume passes the saved title back to showSnackbarMessage. The view model
 * must resolve before the adapter is built, because the badges are read through it.
 */
package com.garrinix.screens.impression.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.SabaViewModelProviders
import app.impressions.PostImpressionViewModel
import app.tracking.ScreenContract
import app.base.BaseFragment
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.spc.bean.BadgesBean
import app.binding2.ListPanelBinding2
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import di.factory.BadgesAdapter

/**
 * Lists badges for selection. The chosen badge is written to the target fragment's
 * PostImpressionViewModel.
 */
class ImpressionFragment : BaseFragment(), BadgesAdapter.BadgeClickListener, ScreenContract {

    private lateinit var binding: ListPanelBinding2
    private var viewModel: PostImpressionViewModel? = null
    private lateinit var badgeAdapter: BadgesAdapter
    /**
     * Assigned only on tablets, and onResume reads it only on tablets; the two checks must stay
     * matched or the lateinit access throws.
     */
    private lateinit var previousScreenTopBarTitle: String

    /**
     * Must be assigned before onActivityCreated, which passes it to SabaViewModelProviders.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private fun setupLayout() {
        binding.iconImage.drawable.setTint(ThemeUtil.primaryColor)
        binding.iconImage.setOnClickListener { activity?.onBackPressed() }

        // Sizes the panel as a fraction of the screen; e.g. a 1200 x 2000 px screen outside the
        // "androidXLarge" class gives 720 x 1800 px.
        val widthRatio =
            if (AppshellConfiguration.getInstance().screenSizeClass == "androidXLarge") 0.5 else 0.6

        val params = LinearLayout.LayoutParams((baseActivity.getScreenWidth() * widthRatio).toInt(),
            (baseActivity.getScreenHeight() * 0.9).toInt())
        // setMargins takes raw pixels, so these 10s are not scaled for density.
        params.setMargins(10, 10, 10, 10)
        binding.headerLayout.layoutParams = params
        binding.headerLayout.background = ContextCompat.getDrawable(baseActivity, R.drawable.popup_border)
    }

    /**
     * The adapter updates its own highlight first, then the bean is posted to the shared view
     * model; a null viewModel skips only the second step.
     */
    override fun onBadgeClick(position: Int, badgesBean: BadgesBean) {
        badgeAdapter.toggleSelection(position)
        viewModel?.selectedBadge?.value = badgesBean
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val isTablet=AppshellConfiguration.getInstance().isTablet

        if(isTablet){
            //update app bar title for tab
            val spcActivity = (baseActivity as SPCActivity)
            // Saved before the title is replaced, so onResume can show it again.
            previousScreenTopBarTitle = spcActivity.binding?.titleView?.text.toString()
            showSnackbarMessage(AppContext.getInstance().getString(R.string.impressions), true)
        }

        // Scoping the view model to the target fragment rather than this one means both see the
        // same selectedBadge.
        targetFragment?.let {
            viewModel = SabaViewModelProviders.getViewModel(it as BaseFragment,
                viewModelProviderFactory,
                PostImpressionViewModel::class.java)
        }

        badgeAdapter = BadgesAdapter(viewModel!!.getBadges(), this)
        binding.itemsList.adapter = badgeAdapter
        binding.itemsList.layoutManager = LinearLayoutManager(context)

        if (!AppshellConfiguration.getInstance().isTablet) setupLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListPanelBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Calls the target fragment's onResume directly while this panel resumes.
        targetFragment?.onResume()

        if (AppshellConfiguration.getInstance().isTablet) showSnackbarMessage(previousScreenTopBarTitle, true)

    }
}
