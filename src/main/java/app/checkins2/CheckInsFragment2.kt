/*
 * Lists the check-in topics for one person, read from a view model owned by the parent fragment.
 * onViewCreated wires three observers: the conversation attaches or refreshes the adapter and the
 * empty text, the topic list redraws the rows once the adapter is attached, and the selected
 * position redraws the old and new rows. Taps feed the position back into the view model, and a
 * person tap opens that person's profile.
 */
package app.checkins2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.tracking.ScreenContract
import com.garrinix.screens.checkins.data.CheckInConversationBean
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.model2.MediaTrack
import com.garrinix.spc.R
import com.garrinix.util.FragmentUtils
import profile.ProfileFragment

/**
 * The agenda of a check-in conversation: the person's name and the topics to talk about, grouped under their
 * headers. It shares CheckInsViewModel3 with its parent CheckInsFragment3, which sets the person and opens the
 * topic a tap selects.
 */
class CheckInsFragment2 : BaseFragment(), ScreenContract, CheckInsAdapter.CheckInsClickHandler {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var checkInsViewModel: CheckInsViewModel3
    private var employee: MediaTrack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // employee comes from the JSON that newInstance stored; with no argument it stays null,
        // and the name line shows empty.
        employee = arguments?.getString("employee")?.let { JsonParser.getMoshi().adapter(MediaTrack::class.java).fromJson(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.checkins_agenda, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so both fragments share one instance;
        // requireParentFragment throws if this fragment is not nested.
        checkInsViewModel = SabaViewModelProviders.getViewModel(requireParentFragment(), viewModelFactory, CheckInsViewModel3::class.java)
        view.findViewById<TextView>(R.id.checkInAgendaUserName).text = employee?.streamUrl
        val emptyText = view.findViewById<TextView>(R.id.txtEmptyNoAgenda)
        val adapter = CheckInsAdapter(this, checkInsViewModel.checkIns)
        val list = view.findViewById<RecyclerView>(R.id.rcyViewCheckIns)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The rows read the conversation, so the list is shown once the conversation has come with it.
        checkInsViewModel.conversation.observe(viewLifecycleOwner) { conversation: CheckInConversationBean? ->
            if (conversation != null) {
                adapter.checkInConversationBean = conversation
                // The adapter is attached on the first non-null conversation and only notified on
                // later ones.
                if (list.adapter == null) list.adapter = adapter else adapter.notifyDataSetChanged()
                emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        // The agenda's topics load while the list is observed; each load redraws the rows.
        checkInsViewModel.checkIns.observe(viewLifecycleOwner) {
            // Changes that arrive before the adapter is attached are skipped.
            if (list.adapter != null) adapter.notifyDataSetChanged()
        }
        checkInsViewModel.selectedPosition.observe(viewLifecycleOwner) { position ->
            val previous = adapter.selectedPosition
            // previous is read before setPositions replaces it, so both the old and new rows
            // redraw; for example, moving from 2 to 5 notifies rows 2 and 5, and a null on either
            // side is skipped.
            adapter.setPositions(previous, position)
            previous?.let { adapter.notifyItemChanged(it) }
            position?.let { adapter.notifyItemChanged(it) }
        }
    }

    override fun onCheckInClick(position: Int) {
        checkInsViewModel.setSelectedPosition(position)
    }

    override fun onPersonClick(person: MediaTrack) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, ProfileFragment.create(person.identifier))
    }

    /**
     * A note tap selects its row the same way a topic tap does; the id is not passed on.
     */
    override fun onNoteClick(position: Int, id: String) {
        checkInsViewModel.setSelectedPosition(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 341: the questions generated for the check-in changed, so the agenda is read again.
        if (resultCode == 341) {
            // Any request code counts; only the result code is checked.
            checkInsViewModel.refresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun newInstance(person: MediaTrack, isManager: Boolean): CheckInsFragment2 {
            return CheckInsFragment2().apply {
                arguments = Bundle().apply {
                    // The person travels as text, so MediaTrack.toString must give JSON that the
                    // Moshi adapter in onCreate can read back.
                    putString("employee", person.toString())
                    putBoolean("managerAccess", isManager)
                }
            }
        }
    }
}
