/*
 * Searches for people and lets the user mark some of them, then returns the marked ones to the
 * target fragment. Typing more than three characters starts a request: reportees of the stored
 * user in single-select mode, a general person search otherwise. Results come back as a Message to
 * handleMessage, which replaces the list on the UI thread. A tap toggles a person's explicit flag,
 * and single-select mode allows at most one flag at a time. Choosing "done" collects the flagged
 * people and sends them via onActivityResult with request code 319. Phones use the layout's own
 * toolbar, while tablets drive the host SPCActivity's toolbar and menu.
 */
package attachments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.activitystream.ui.ContactCardAdapter
import app.api.GetReporteesRequest
import app.api.SearchRequest
import app.binding2.ListSearchBinding
import app.response.PersonListParser2
import app.response.SearchResultHandler
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import app.model2.MediaTrack as Person
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil

class PersonSelectFragment : DialogFragment(), Handler.Callback {
    /**
     * Backing list shared with the adapter; each element's explicit flag is the selection state.
     */
    private val persons = ArrayList<Person>()
    private lateinit var binding: ListSearchBinding;
    private var adapter: ContactCardAdapter? = null
    /**
     * Set in onDestroyView; afterwards the existing binding and list setup are reused instead of
     * rebuilt.
     */
    private var viewDestroyed = false
    private var screenTitle:String? = null;
    private var singleSelect = false;
    /**
     * Position of the marked person in single-select mode, or -1 when none is marked.
     */
    private var selectedIndex = -1;
    /**
     * True while a person is marked in single-select mode; it blocks a second mark until the first
     * is cleared.
     */
    private var hasPendingSelection = false;

    companion object {
        private val SINGLE_SELECT_KEY = "single_select"
        private val SCREEN_TITLE_KEY = "screen_title"

        fun newInstance(title:String?,isSingleSelect:Boolean) :PersonSelectFragment{
            val personSelectFragment = PersonSelectFragment()
            val args = Bundle()
            args.putBoolean(SINGLE_SELECT_KEY, isSingleSelect)
            args.putString(SCREEN_TITLE_KEY, title)
            personSelectFragment.arguments = args
            return personSelectFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // After onDestroyView has run, the earlier binding's root is returned again, keeping the
        // list, adapter and listeners set up on first creation.
        if (!viewDestroyed) {
            binding = ListSearchBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            singleSelect = args.getBoolean(SINGLE_SELECT_KEY)
            screenTitle = args.getString(SCREEN_TITLE_KEY)
        }
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_AppCompat_DayNight
        )
        setHasOptionsMenu(true);
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // On phones the menu goes into the layout's own toolbar and "done" is handled by its click
        // listener; on tablets it goes into the host menu and reaches onOptionsItemSelected.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            binding.includedBar.toolbar.inflateMenu(R.menu.menu_done)
            binding.includedBar.toolbar.setOnMenuItemClickListener { item ->
                if (item?.itemId == R.id.done) {
                    returnSelectedPeople()
                }
                false
            }

        } else {
            inflater.inflate(R.menu.menu_done, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar()
        if (!viewDestroyed) {
            val searchInput = binding.searchInput
            // Clearing the field before attaching the watcher keeps this reset from triggering a
            // search.
            searchInput.setText("")
            searchInput.addTextChangedListener(SearchWatcher())
            ThemeUtil.applyEditTextTint(searchInput, true)
            val listView = binding.list
            adapter = ContactCardAdapter(context, R.layout.mug_layout, persons, false, false)
            listView.adapter = adapter
            listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                if (singleSelect) {
                    // only one person may be marked: clear the previous mark before taking a new one
                    if (selectedIndex != position && selectedIndex!= -1) {
                        val person = persons[selectedIndex]
                        person.explicit = !person.explicit
                        hasPendingSelection = false
                    }
                    if (!hasPendingSelection) {
                        selectedIndex = position
                        val person = persons[position]
                        person.explicit = !person.explicit
                        // Writing the element back keeps the list slot consistent, and
                        // notifyDataSetChanged redraws the marks.
                        persons[position] = person
                        hasPendingSelection = true
                        adapter!!.notifyDataSetChanged()
                    }
                } else {
                    val person = persons[position]
                    person.explicit = !person.explicit
                    persons[position] = person
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setupToolbar() {
        // With no title argument, a string resource is used as the title.
        val titleText:String = screenTitle ?: getString(R.string.tree_button_desc)
        val drawableCloseButton = ResourcesCompat.getDrawable(resources,R.drawable.ic_close,null);
        if(!AppshellConfiguration.getInstance().isTablet()){
            binding.includedBar.titleText.text = titleText
            drawableCloseButton?.setTint(ThemeUtil.primaryColor)
            binding.includedBar.toolbar.navigationIcon =drawableCloseButton
            // On phones the close icon dismisses the dialog without returning anything.
            binding.includedBar.toolbar.setNavigationOnClickListener{ dismiss() }
        }else if(activity is SPCActivity){
            (activity as SPCActivity).setTitleText(titleText,true)
            drawableCloseButton?.setTint(ThemeUtil.secondaryColor)
            (activity as SPCActivity).toolbar.navigationIcon = drawableCloseButton
        }
    }


    private inner class SearchWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence, start: Int,
            before: Int, count: Int
        ) {
            // At least four characters are needed; "anna" starts a request but "ann" does not.
            // Each request is given this fragment as its Handler.Callback, so results arrive in
            // handleMessage.
            if (s.length > 3) {
                if (singleSelect) {
                    val userId =
                        SecurePrefs.getInstance().getString("userId")
                    GetReporteesRequest(
                        userId,
                        s.toString(),
                        PersonListParser2(this@PersonSelectFragment)
                    )
                } else {
                    SearchRequest(
                        s.toString(),
                        "PERSON",
                        false,
                        SearchResultHandler(this@PersonSelectFragment)
                    )
                }
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // With no attached activity the message is consumed and dropped.
        val context = activity ?: return true
        context.runOnUiThread {
            val list = msg.obj as ArrayList<Person>?
            if (list != null) {
                persons.clear()
                persons.addAll(list)
                // Rebuilds single-select state from the new results: the first already flagged
                // person becomes selectedIndex, or -1 if none is flagged.
                selectedIndex = persons.indexOfFirst { it.explicit }
                hasPendingSelection = selectedIndex != -1
                adapter!!.notifyDataSetChanged()
            }
        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done -> returnSelectedPeople()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun returnSelectedPeople() {
        (activity as SPCActivity).hideSoftKeyboard()
        // The field is cleared before collecting; the shorter text starts no new search.
        binding.searchInput.setText("")
        val ret = ArrayList<Person>()
        for (person in persons) {
            if (person.explicit) {
                ret.add(person)
            }
        }

        if (targetFragment != null) {
            val returnIntent = Intent()
            // The list is passed as its toString text under "person_list", together with the mode
            // flag.
            returnIntent.putExtra("person_list", ret.toString())
            returnIntent.putExtra("single_select",singleSelect)
            targetFragment!!.onActivityResult(319, Activity.RESULT_OK, returnIntent)
        }
        // Phones close the dialog, while tablets only flush pending fragment transactions.
        if(!AppshellConfiguration.getInstance().isTablet()){
            dismiss();
        }else{
            FragmentUtils.executePendingTransactions(parentFragmentManager);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
        // Restores the back icon on the activity toolbar, which setupToolbar replaced with a close
        // icon on tablets.
        if(AppshellConfiguration.getInstance().isTablet()){
            val drawableCloseButton = ResourcesCompat.getDrawable(resources,R.drawable.back_icon,null);
            drawableCloseButton?.setTint(ThemeUtil.secondaryColor)
            (activity as SPCActivity?)?.toolbar?.navigationIcon = drawableCloseButton
        }
    }
}
