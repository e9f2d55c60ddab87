/*
 * Shows a header whose title and subtitle follow the current check-in conversation. onCreate reads
 * the managerAccess flag from the arguments that newInstance builds, and onCreateView inflates the
 * binding. onActivityCreated then gets the view model through the parent fragment and observes its
 * conversation, so each emission rewrites both texts. onCreate runs before onActivityCreated, so
 * the flag is already set when the first value arrives.
 */
package app.checkins2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ItemHeaderBinding2
import app.core.SabaViewModelProviders
import app.tracking.ScreenContract
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.spc.R
import javax.inject.Inject

class CheckInsFragment : BaseFragment(), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding : ItemHeaderBinding2
    private var managerAccess = false
    private lateinit var checkInsViewModel: CheckInsViewModel3

    private fun updateTexts(checkInBeanData: CheckInConversationBean?) {
        // A null conversation leaves whatever texts are currently shown unchanged.
        checkInBeanData?.run {
            // The acknowledge texts need both manager access and a status of exactly 200. Any
            // other status, or a non-manager, gets the default check-in texts.
            if (managerAccess && this.checkInConversationStatus == 200) {
                binding.titleText.text = getString(R.string.yf_check_in_acknowledge_title)
                binding.subtitleText.text = getString(R.string.yf_check_in_acknowledge_subtitle)
            } else {
                binding.titleText.text = getString(R.string.yf_check_ins)
                binding.subtitleText.text = getString(R.string.yf_check_in_follow_title)
            }
        }
    }

    companion object Factory {
        fun newInstance(isManager : Boolean): CheckInsFragment {
            return CheckInsFragment().apply {
                val bundle = Bundle()
                // The flag travels in the arguments bundle, so it comes back with a recreated
                // fragment and is read again in onCreate.
                bundle.putBoolean("managerAccess", isManager)
                arguments = bundle
            }
        }
    }

    /**
     * @suppress
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a parent fragment no view model is fetched, checkInsViewModel stays
        // uninitialized and the texts keep their layout values.
        parentFragment?.let {
            checkInsViewModel = SabaViewModelProviders.getViewModel(it, viewModelFactory, CheckInsViewModel3::class.java)
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
            // so the binding is not written after that.
            checkInsViewModel.conversation.observe(viewLifecycleOwner, { it: CheckInConversationBean? ->
                updateTexts(it)
            })
        }
    }

    /**
     * @suppress
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments

        // With no arguments, managerAccess stays false.
        if (args != null) {
            managerAccess = args.getBoolean("managerAccess")
        }
    }

    /**
     * @suppress
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =  ItemHeaderBinding2.inflate(inflater, container, false)
        return binding.root
    }
}
