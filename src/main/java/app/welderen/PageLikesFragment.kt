/*
 * Lists the people who liked a comment, received as a JSON string in the arguments and parsed into
 * Person objects. The list is a grid with one column in portrait and two otherwise. onCreateView
 * inflates the binding, then setupList creates gridLayout and the adapter. Only after that may
 * updateGridLayout run, since it uses both the binding and gridLayout. Tapping a person opens
 * their profile when the network is connected.
 */
package app.welderen

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.RecyclerBinding
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import app.core.AppExecutors
import app.core.SnackbarHelper
import app.core.SpacingItemDecoration
import app.core.UniformSpacingItemDecoration
import javax.inject.Inject
import app.json2.JsonParser
import profile.ProfileFragment
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract

class PageLikesFragment : SensorOrientationFragment(true), ScreenContract {

  @Inject
  lateinit var appExecutors: AppExecutors

  private val bindingComponent = FragmentHolderProvider(this)
  private val likeData by lazy { readLikeData() }
  private lateinit var binding: RecyclerBinding
  private lateinit var pageLikeAdapter: PersonAdapter
  private lateinit var gridLayout: GridLayoutManager

  companion object {
    private const val LIKE_DATA = "LIKE_DATA"

    fun newInstance(data: String): PageLikesFragment {

      val fragment = PageLikesFragment()
      val bundle = Bundle()
      bundle.putString(LIKE_DATA, data)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Needs the string set by newInstance; with no arguments the null fails the cast to String.
   */
  private fun readLikeData(): String {
    return arguments?.getString(LIKE_DATA) as String
  }

  private fun setupList() {
    // Parses the JSON list written by PageCommentsFragment back into Person objects.
    val data = JsonParser.fromJsonList(WeldeRenBean.LikeComments.Person::class, likeData)

    // Starts with one column; updateGridLayout sets the count for the real orientation right
    // after.
    gridLayout = GridLayoutManager(activity, 1)
    pageLikeAdapter = PersonAdapter(bindingComponent, appExecutors) {profileId -> onLikeProfileClick(profileId) }
    binding.recyclerView.layoutManager = gridLayout
    binding.recyclerView.adapter = pageLikeAdapter
    pageLikeAdapter.submitList(data)
  }

  private fun onLikeProfileClick(profileId: String) {
    // With no connection, only a snackbar is shown and no profile is opened.
    if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
      SnackbarHelper.showSnackbar(
        binding.root,
        getString(R.string.networkConnectionError),
        -1,
        false
      )
      return
    }

    activity?.supportFragmentManager?.let { fm ->
      FragmentUtils.replaceFragmentWithDefaultBackStack(
        fm,
            ProfileFragment.create(profileId)
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showSnackbarMessage(resources.getString(R.string.pageDetailTrackerLikedBy), true)
  }

  /**
   * Reapplies the column count and spacing for the new orientation; it needs gridLayout and the
   * binding already set up in onCreateView.
   */
  override fun onConfigurationChanged(newConfiguration: Configuration) {
    super.onConfigurationChanged(newConfiguration)
    updateGridLayout(newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT)
  }

  /**
   * Portrait gives one column with vertical list spacing; landscape gives two columns with uniform
   * spacing. The decoration at index 0 is removed before the new one is inserted at 0, so repeated
   * calls replace the spacing rather than stacking it.
   */
  private fun updateGridLayout(isPortrait: Boolean) {
    val spanCount = if (isPortrait) 1 else 2
    gridLayout.spanCount = spanCount
    if (binding.recyclerView.itemDecorationCount > 0) {
      binding.recyclerView.removeItemDecorationAt(0)
    }
    if (spanCount == 2) {
      binding.recyclerView.addItemDecoration(UniformSpacingItemDecoration(resources.getDimension(R.dimen.cat_tag_spase).toInt()), 0)
    } else {
      binding.recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.page_list_vertical_spase).toInt(), isOrientationVertical = true), 0)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    if (!viewDestroyed) {
      binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_workspace_page_like,
        container, false, bindingComponent)
      binding.lifecycleOwner = this
      // The list needs the binding, so it is set up once the view is inflated.
      setupList()
      updateGridLayout(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }
    return binding.root
  }

}
