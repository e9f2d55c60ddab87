/*
 * Lets the user pick which page the app opens on and sends that choice to the server. Rows come
 * from displayList, and tapping one moves currentPos. The done control is shown only while the
 * choice differs from the saved selectedPos. Saving maps the chosen name to an id and submits it
 * through LandingPageViewModel. After the success dialog, the screen stores the pick's index in
 * allLandingPages under landingPagePos and reports RESULT_OK to the target fragment. Tablets use
 * an options-menu item for done, and phones use a button and a back icon in the layout.
 */
package app.checklist.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.core.SabaViewModelProviders
import app.binding2.ListScreenBinding4
import app.tracking.ScreenContract

/**
 * displayList holds the rows shown on screen. allLandingPages is the full list, used for the id
 * map and the stored position. selectedPos indexes displayList at the currently saved page. The
 * defaults give the no-argument constructor the system uses to recreate the screen; it then
 * comes back with no rows.
 */
class LandingPageFragment (val displayList: Array<String> = emptyArray(),
                           private val allLandingPages: Array<String> = emptyArray(), private val selectedPos : Int = 0) : BaseFragment(), ScreenContract {

    /**
     * Must be set before onActivityCreated, which hands it to SabaViewModelProviders to build the
     * view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LandingPageViewModel
    private lateinit var binding: ListScreenBinding4
    private lateinit var landingPageAdapter: LandingPageAdapter
    private lateinit var menuItem: MenuItem
    /**
     * The row the user has tapped. It starts at the saved position, so an untouched screen counts
     * as unchanged.
     */
    private var currentPos: Int = selectedPos

    // Maps each landing page name (lowercased) to its server-side id
    private fun buildIdMap(): HashMap<String, String>{
        // Reads allLandingPages indexes 0 through 13, so the array needs at least 14 entries or
        // this throws. Keys are lowercased here and at lookup in save, so matching ignores case.
        val idMap = HashMap<String, String>()
        idMap[allLandingPages[0].lowercase()] = "syslv000000000002275"
        idMap[allLandingPages[1].lowercase()] = "syslv000000000002274"
        idMap[allLandingPages[3].lowercase()] = "syslv000000000002276"
        idMap[allLandingPages[4].lowercase()] = "syslv000000000002272"
        idMap[allLandingPages[6].lowercase()] = "syslv000000000002301"
        idMap[allLandingPages[8].lowercase()] = "syslv000000000002277"
        idMap[allLandingPages[9].lowercase()] = "syslv000000000002273"
        idMap[allLandingPages[10].lowercase()] = "syslv000000000002279"
        idMap[allLandingPages[11].lowercase()] = "syslv000000000002278"
        idMap[allLandingPages[5].lowercase()] = "syslv000000000002295"
        idMap[allLandingPages[12].lowercase()] = "syslv000000000002271"
        idMap[allLandingPages[7].lowercase()] = "syslv000000000002302"
        idMap[allLandingPages[13].lowercase()] = "syslv000000000002304"
        idMap[allLandingPages[2].lowercase()] = "syslv000000000002308"

        return idMap
    }

    private fun save() {


        // This check runs first, so an offline user gets a toast even when nothing changed.
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            baseActivity.showToast(getString(R.string.internetdown), false)
            return
        }

        // Compares names, not indexes, so picking the saved page again just leaves the screen
        // without a request.
        if(displayList[selectedPos] == displayList[currentPos]){
            activity?.onBackPressed()
            return
        }

        val idMap = buildIdMap()


        val userId = SecurePrefs.getInstance().getString("userId")
        // If the chosen name has no id in the map, the let block is skipped and no request or
        // message follows.
        idMap[displayList[currentPos].lowercase()]?.let{
            // Observing with viewLifecycleOwner drops the observer when the view goes away, so no
            // progress indicator or dialog is shown on a destroyed view.
            viewModel.submitLandingPage(userId!!, it).observe(viewLifecycleOwner) { resource ->
                when (resource.state) {
                    Status.LOADING -> {
                        showDefaultProgress()
                    }
                    Status.SUCCESS -> {
                        hideProgressDialogOnUi();
                        val message = AppContext.getContext().getString(R.string.user_updated_successfully)
                        showSuccessDialog(message)
                    }
                    // On error the message is shown and the screen closes at once, with nothing
                    // stored locally.
                    Status.ERROR -> {
                        hideProgressDialogOnUi()
                        showMessage(resource.info)
                            activity?.onBackPressed()
                    }

                }
            }


        }
    }

    private fun showSuccessDialog(msg: String?) {
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(this.requireContext())
        dialog = builder.create()
        dialog.setTitle(AppContext.getContext().getString(R.string.success))
        dialog.setMessage(msg)
        dialog.setCancelable(false)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, AppContext.getContext().getString(R.string.ok)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // The index comes from the full list, not the displayed one. For example, if the pick
            // sits at index 5 in allLandingPages, "5" is stored; indexOf gives -1 for a name not
            // found there.
            val position = allLandingPages.indexOf(displayList[currentPos])
            SecurePrefs.getInstance().putString("landingPagePos", position.toString())
            // Tells the fragment that opened this screen that the saved page changed, before
            // leaving.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
            activity?.onBackPressed()
        }
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                save()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.getItem(0)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // viewDestroyed is set by onDestroyView, and this check stops setup when the view is
        // already gone.
        if (viewDestroyed)
            return

        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, LandingPageViewModel::class.java)
        val isTablet = AppshellConfiguration.getInstance().isTablet
        // Tablets rely on the options menu enabled in onCreate, so they only show the hint. Phones
        // wire the layout's done button and back icon, and the ?. calls skip any of these views
        // the binding lacks.
        if(isTablet){
            val message = AppContext.getContext().getString(R.string.long_press_drag_item)
            showSnackbarMessage(message, true)
        } else {
            binding.button?.setTextColor(ThemeUtil.primaryColor)
            binding.button?.setOnClickListener{
                save()
            }
            binding.iconView?.setOnClickListener{
                activity?.onBackPressed()
            }
        }

        // A row starts checked when its name equals the saved one. With displayList ["Home",
        // "Learning"] and selectedPos 1, only Learning is checked.
        val listItems = ArrayList<LandingPageModel>()
        displayList.forEach {
            listItems.add(LandingPageModel(it, null, displayList[selectedPos] == it))
        }


        landingPageAdapter = LandingPageAdapter(object : PositionListener {
            override fun onPositionSelected(position: Int) {

                currentPos = position
                // Rows are changed in place inside the list already submitted, so
                // notifyDataSetChanged forces a full rebind to show the new check mark.
                listItems.forEach{ landingPage ->
                    landingPage.isSelected = false
                }

                listItems[currentPos].isSelected = true
                landingPageAdapter.notifyDataSetChanged()

                if(AppshellConfiguration.getInstance().isTablet) {

                    // menuItem exists only after onCreateOptionsMenu has run, which happens on
                    // tablets, where setHasOptionsMenu was called.
                    menuItem.isVisible = !(displayList[selectedPos] == displayList[currentPos])
                } else {
                    // INVISIBLE keeps the button's space, so the layout does not shift when the
                    // button appears.
                    binding.button?.visibility = if(displayList[selectedPos] == displayList[currentPos]) View.INVISIBLE else View.VISIBLE
                }


            }
        })


        binding.recyclerView.adapter = landingPageAdapter
        landingPageAdapter.submitList(listItems)

        if (!AppshellConfiguration.getInstance().flagBoolean)
            binding.emptyView.visibility = View.GONE
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(AppshellConfiguration.getInstance().isTablet)
            setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_landing_page, menu )
        // Kept so that onPositionSelected can show or hide the done item.
        menuItem = menu.findItem(R.id.action_done)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_landing_page, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true

    }


    companion object {
        @JvmStatic
        fun newInstance(list: Array<String>,
                           allLandingPage: Array<String>, pos : Int): LandingPageFragment {

            return LandingPageFragment(list, allLandingPage, pos)
        }
    }


}
