/*
 * Shows the check-ins screen for one employee. onCreate reads the employee, the manager flag and
 * two navigation flags from the arguments. onActivityCreated then gets a CheckInsViewModel3, gives
 * it the employee's identifier and places an agenda child fragment, plus a list child fragment on
 * phones. The view model's selectedPosition decides which check-in detail fragment is shown, and
 * its conversation value decides whether the starter-questions menu item is visible.
 * onActivityResult edits, replaces or removes the selected entry of the view model's check-ins
 * list according to the result code, after parsing JSON extras with Moshi adapters built from the
 * nested TypeToken subclasses.
 */
package app.checkins2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.SectionGuidelineBinding
import app.checkin.genai.CheckInStarterQuestionFragment
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.MediaTrack
import app.tracking.ScreenContract
import checkin.manager.CheckInManagerFragment
import com.garrinix.spc.R
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInNoteBean
import com.garrinix.screens.checkins.data.CheckInSkillBean
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import com.squareup.moshi.JsonDataException
import okio.Buffer

/**
 * The lint suppression covers the selectedPosition observer in onActivityCreated, which is bound
 * to the fragment itself rather than to viewLifecycleOwner.
 */
@SuppressLint("FragmentLiveDataObserve")
class CheckInsFragment3: BaseFragment(), ScreenContract {

    /**
     * Must be assigned before onActivityCreated reaches the view-model lookup, or reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only on the non-viewDestroyed path of onActivityCreated. The menu handlers,
     * showCheckInAt and onActivityResult all read it, so they depend on that path having run at
     * least once.
     */
    private lateinit var checkInsViewModel: CheckInsViewModel3

    private var menu: Menu? = null
    /**
     * The four flags below come from the arguments in onCreate. Each defaults to false, or null
     * for employee, when the arguments or key are absent.
     */
    private var isUpNavigation: Boolean = false
    private var employee: MediaTrack? = null
    private var managerAccess: Boolean = false
    /**
     * When false, this fragment hides the activity's bottom navigation in onCreate and onResume
     * and shows it again in onDestroy.
     */
    private var isOnBottomNavigation: Boolean = false

    /**
     * Inflated only when viewDestroyed is false. Otherwise onCreateView returns the root of the
     * binding made earlier.
     */
    lateinit var binding: SectionGuidelineBinding

    /**
     * Built once in onCreate from the employee. It is kept so that onActivityResult can forward
     * result code 341 to this same instance.
     */
    private lateinit var checkInsAgendaFragment: CheckInsFragment2

    override fun onPause() {
        LogUtil.logLong("${CheckInsFragment3::class} lifecycle------------","onPause")
        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.logLong("${CheckInsFragment3::class} lifecycle------------","onActivityCreated")

        // The prompt to pick a check-in is shown with isUpNavigation passed along, and onResume
        // shows it again.
        showSnackbarMessage(getString(R.string.checkins_select_checkin), isUpNavigation)

        // When viewDestroyed is true, the view model, children and selectedPosition observer
        // already exist. selectedPosition was observed with the fragment as owner, so it survives
        // view recreation. The conversation observer was tied to the old view's lifecycle and is
        // dropped with it, so only that observer is re-registered on the new viewLifecycleOwner
        // before returning.
        if (viewDestroyed) {
            checkInsViewModel.conversation.observe(viewLifecycleOwner, Observer<CheckInConversationBean?> {
                requireActivity().invalidateOptionsMenu()
            })
            return
        }

        // The view model is scoped to this fragment. userId receives null when no employee was
        // parsed.
        checkInsViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, CheckInsViewModel3::class.java)
        checkInsViewModel.userId.setValue(employee?.identifier)
        // The agenda child fragment goes into its container on tablets and phones alike.
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragment(R.id.container_CheckInsAgendaFragment, childFragmentManager, checkInsAgendaFragment)
        } else {
            FragmentUtils.replaceFragment(R.id.container_CheckInsAgendaFragment, childFragmentManager, checkInsAgendaFragment)
        }

        // On phones the list fragment fills the second container. On tablets that container is not
        // filled here, and showCheckInAt pushes details onto the activity's back stack instead.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            val checkInsFragment = CheckInsFragment.newInstance(managerAccess)
            FragmentUtils.replaceFragment(R.id.container_CheckInsFragment, childFragmentManager, checkInsFragment)
        }

        // A null position means nothing is selected: on phones a fresh list fragment replaces
        // whatever detail fragment was in the container, and on tablets nothing happens. A value
        // such as 2 opens the check-in at index 2 of checkInsList through showCheckInAt.
        checkInsViewModel.selectedPosition.observe(this, Observer<Int?> { value ->
            if (value == null) {
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    val fragment = CheckInsFragment.newInstance(managerAccess)
                    FragmentUtils.replaceFragment(R.id.container_CheckInsFragment, childFragmentManager, fragment)
                }
            } else {
                showCheckInAt(value)
            }
        })
        // Invalidating the menu makes onPrepareOptionsMenu run again, so the starter-questions
        // item follows the latest conversation.
        checkInsViewModel.conversation.observe(viewLifecycleOwner, Observer<CheckInConversationBean?> {
            requireActivity().invalidateOptionsMenu()
        })

    }

    override fun onResume() {
            LogUtil.logLong("${CheckInsFragment3::class} lifecycle------------","onResume")


        // Hides the bottom navigation again on every resume when this fragment is not on bottom
        // navigation, matching the same step in onCreate.
        if (activity is SPCActivity && !isOnBottomNavigation) {
            (activity as SPCActivity).hideBottomNav()
        }
        showSnackbarMessage(getString(R.string.checkins_select_checkin), isUpNavigation)
        super.onResume()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = arguments

        // A missing arguments bundle means false. So does a missing key, because getBoolean
        // defaults to false.
        isUpNavigation = if (extras != null) extras.getBoolean("isUpNavigation") else false

        // newInstance stores person.toString() under this key. It parses here only if that string
        // is JSON that the MediaTrack adapter accepts.
        val current = extras?.getString("employee")
        if (current != null) {
            val moshi = JsonParser.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(current))
            val parsedEmployee: MediaTrack? = try {
                // The adapter is chosen from the token's Type. A parameterized type has each
                // wildcard argument replaced by its first upper bound, so `? extends X` becomes X,
                // and the type is rebuilt around MediaTrack with one or two arguments. A plain
                // class gets a plain adapter. The same selection is repeated for every parse in
                // onActivityResult.
                val type = EmployeeTypeToken().type
                val adapter: JsonAdapter<MediaTrack> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(MediaTrack::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(MediaTrack::class.java, firstArgument, secondArgument))
                    }
                } else {
                    moshi.adapter(MediaTrack::class.java)
                }
                // nonNull() rejects a JSON null, and `?:` turns a null result into
                // JsonDataException. Both that and any other parse error end as null, so a bad
                // "employee" string leaves employee unchanged.
                adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // The failure is only printed. parsedEmployee becomes null and employee keeps its
                // previous value.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (parsedEmployee != null) {
                this.employee = parsedEmployee
            }
        }

        managerAccess = if (extras != null) extras.getBoolean("managerAccess") else false
        isOnBottomNavigation = if (extras != null) extras.getBoolean("isOnBottomNavigation") else false
        // employee!! throws NullPointerException when the argument was absent or failed to parse,
        // so this fragment requires a parseable employee argument.
        checkInsAgendaFragment = CheckInsFragment2.newInstance(employee!!, managerAccess)

        if (activity is SPCActivity && !isOnBottomNavigation) {
            (activity as SPCActivity).hideBottomNav()
        }

        // Without this call, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected
        // would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_checkins_fragment, menu)
        // The inflated menu is kept in the menu field.
        this.menu = menu
    }

    /**
     * The starter-questions item needs conversationId to have a value, because !! throws
     * otherwise. generateQuestions falls back to false when there is no conversation yet. The
     * person item replaces the activity-level fragment with a PersonFragment and adds it to the
     * back stack. Both items still return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.gen_starter_questions -> {
                val manager = activity?.supportFragmentManager!!
                val conversationId = checkInsViewModel.conversationId.value!!
                val conversationBean = checkInsViewModel.conversation.value
                val generateQuestions = conversationBean?.generateQuestions ?: false
                FragmentUtils.showDialogFragment(manager, CheckInStarterQuestionFragment.newInstance(false, convoID = conversationId, generateQuestions = generateQuestions), "Generate Question");
            }
            R.id.personfragment -> FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, PersonFragment.newInstance(employee!!,managerAccess, isOnBottomNavigation))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The item is visible only when a conversation is loaded and its conversationStarter is true.
     * A null conversation or a null flag hides it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.gen_starter_questions)
        item?.let {
            val conversationBean = checkInsViewModel.conversation.value
            val starter = conversationBean?.conversationStarter == true
            item.isVisible = starter
        }

    }

    /**
     * Restores the bottom navigation that onCreate and onResume hid, under the same
     * isOnBottomNavigation condition.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (activity is SPCActivity && !isOnBottomNavigation) {
            (activity as SPCActivity).showBottomNavigation()

        }
    }

    /**
     * Dispatch depends on resultCode only. requestCode is used only when forwarding to the agenda
     * fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // 341: the generated check-in questions changed, handled by the agenda fragment
        if(resultCode == 341){
            checkInsAgendaFragment.onActivityResult(requestCode,resultCode,data);
        }else {
            // Codes 2 to 7 act on the currently selected entry and return early, skipping
            // super.onActivityResult, when nothing is selected. Codes not listed do nothing.
            when (resultCode) {
                // A new check-in was added: a message is posted and the list is reloaded.
                1 -> {
                    checkInsViewModel.postMessage(R.string.toast_check_in_checkinAdded, true)
                    checkInsViewModel.refresh()
                }
                // The selected entry's note is replaced by the CheckInNoteBean parsed from the
                // "conno" extra. A missing extra becomes "", the parse fails and noteBean is null.
                // noteBean!! then throws, the outer catch turns that into null, and no update
                // happens. A null entry at that index skips the let block with the same result.
                2 -> {
                    val selectedPosition = checkInsViewModel.selectedPosition.value ?: return
                    var checkInsBean: CheckInsBean? = try {
                        checkInsViewModel.checkInsList?.get(selectedPosition)?.let { checkInsBeans ->
                            val moshi = JsonParser.getMoshi()
                            val reader = JsonReader.of(Buffer().writeUtf8(data?.getStringExtra("conno") ?: ""))
                            val noteBean: CheckInNoteBean? = try {
                                val type = CheckInNoteTypeToken().type
                                val adapter: JsonAdapter<CheckInNoteBean> = if (type is ParameterizedType) {
                                    if (type.actualTypeArguments.size == 1) {
                                        var argument = type.actualTypeArguments.first()
                                        if (argument is WildcardType) {
                                            argument = argument.upperBounds.first()
                                        }
                                        moshi.adapter(Types.newParameterizedType(CheckInNoteBean::class.java, argument))
                                    } else {
                                        var firstArgument = type.actualTypeArguments[0]
                                        var secondArgument = type.actualTypeArguments[1]
                                        if (firstArgument is WildcardType) {
                                            firstArgument = firstArgument.upperBounds.first()
                                        }
                                        if (secondArgument is WildcardType) {
                                            secondArgument = secondArgument.upperBounds.first()
                                        }
                                        moshi.adapter(Types.newParameterizedType(CheckInNoteBean::class.java, firstArgument, secondArgument))
                                    }
                                } else {
                                    moshi.adapter(CheckInNoteBean::class.java)
                                }
                                adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
                            } catch (e: JsonDataException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                null
                            }
                            checkInsBeans.copy(
                                            checkInNoteBean = noteBean!!
                                        )
                        }
                    } catch (e: Exception) {
                        null
                    }

                    if (checkInsBean != null) {
                        checkInsViewModel.updateCheckIn(checkInsBean, selectedPosition)
                    }
                }
                // Removing the entry and then clearing the selection fires the selectedPosition
                // observer with null, which on phones puts the list fragment back.
                3 -> {
                    val selectedPosition = checkInsViewModel.selectedPosition.value ?: return
                    checkInsViewModel.removeCheckIn(selectedPosition)
                    checkInsViewModel.setSelectedPosition(null)
                    checkInsViewModel.postMessage(R.string.toast_check_in_checkinDeleted, true)
                }
                // Same removal and deselection as code 3, posting R.string.post_message instead.
                4 -> {
                    val selectedPosition = checkInsViewModel.selectedPosition.value ?: return
                    checkInsViewModel.removeCheckIn(selectedPosition)
                    checkInsViewModel.setSelectedPosition(null)
                    checkInsViewModel.postMessage(R.string.post_message, true)
                }
                // Sets the held proficiency level on the selected entry's skill, parsed from the
                // "SKILL_ID_FORMAT" extra. If the entry has no skill bean, checkInsSkillBean stays
                // null. If parsing fails, the copy is still made with heldProficiencyLevelBean set
                // to null.
                5 -> {
                    val selectedPosition = checkInsViewModel.selectedPosition.value ?: return

                    // Indexes checkInsList directly, so selectedPosition must be a valid index
                    // there. This line is outside any try.
                    val skillBean = checkInsViewModel.checkInsList?.let {skillBeans -> skillBeans[selectedPosition]?.checkInSkillBean }
                    var checkInsSkillBean: CheckInSkillBean? = skillBean?.let {checkInsSkillBeans ->
                        try {
                            val moshi = JsonParser.getMoshi()
                            val reader = JsonReader.of(Buffer().writeUtf8(data?.getStringExtra("SKILL_ID_FORMAT") ?: ""))
                            val levelBean: SkillProficiencyLevelBean? = try {
                                val type = SkillProficiencyLevelTypeToken().type
                                val adapter: JsonAdapter<SkillProficiencyLevelBean> = if (type is ParameterizedType) {
                                    if (type.actualTypeArguments.size == 1) {
                                        var argument = type.actualTypeArguments.first()
                                        if (argument is WildcardType) {
                                            argument = argument.upperBounds.first()
                                        }
                                        moshi.adapter(Types.newParameterizedType(SkillProficiencyLevelBean::class.java, argument))
                                    } else {
                                        var firstArgument = type.actualTypeArguments[0]
                                        var secondArgument = type.actualTypeArguments[1]
                                        if (firstArgument is WildcardType) {
                                            firstArgument = firstArgument.upperBounds.first()
                                        }
                                        if (secondArgument is WildcardType) {
                                            secondArgument = secondArgument.upperBounds.first()
                                        }
                                        moshi.adapter(Types.newParameterizedType(SkillProficiencyLevelBean::class.java, firstArgument, secondArgument))
                                    }
                                } else {
                                    moshi.adapter(SkillProficiencyLevelBean::class.java)
                                }
                                adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
                            } catch (e: JsonDataException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                null
                            }
                            checkInsSkillBeans.copy(
                                    heldProficiencyLevelBean = levelBean
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // The check-in is copied with the new skill bean, which may be null as
                    // described above, and stored back at the same position.
                    val checkInsBean =
                        checkInsViewModel.checkInsList?.get(selectedPosition)
                            ?.copy(checkInSkillBean = checkInsSkillBean)
                    if (checkInsBean != null) {
                        checkInsViewModel.updateCheckIn(checkInsBean, selectedPosition)
                    }
                }
                // Replaces the task subject with the "TASK_ID" extra. The !! only runs when the
                // entry has a task bean, so a missing extra throws only in that case.
                6 -> {
                    val selectedPosition = checkInsViewModel.selectedPosition.value ?: return

                    val taskBean = checkInsViewModel.checkInsList?.let {taskBeans -> taskBeans[selectedPosition]?.checkInTaskBean }
                    val checkInsTaskBean =
                            taskBean?.let {checkInTaskBeans ->
                                checkInTaskBeans.copy(taskSubject = data?.getStringExtra("TASK_ID")!!)
                            }
                    val checkInsBean =
                        checkInsViewModel.checkInsList?.get(selectedPosition)?.copy(checkInTaskBean = checkInsTaskBean)
                    if (checkInsBean != null) {
                        checkInsViewModel.updateCheckIn(checkInsBean, selectedPosition)
                    }
                }
                // Replaces the whole selected entry with the CheckInsBean parsed from the
                // "CheckInsBean" extras string. On a missing or unparseable string, checkInsBean
                // is null and the list is left as it was.
                7 -> {
                    val selectedPosition = checkInsViewModel.selectedPosition.value ?: return

                    val moshi = JsonParser.getMoshi()
                    val reader = JsonReader.of(Buffer().writeUtf8(data?.extras?.getString("CheckInsBean") ?: ""))
                    val checkInsBean: CheckInsBean? = try {
                        val type = CheckInsTypeToken().type
                        val adapter: JsonAdapter<CheckInsBean> = if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var argument = type.actualTypeArguments.first()
                                if (argument is WildcardType) {
                                    argument = argument.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(CheckInsBean::class.java, argument))
                            } else {
                                var firstArgument = type.actualTypeArguments[0]
                                var secondArgument = type.actualTypeArguments[1]
                                if (firstArgument is WildcardType) {
                                    firstArgument = firstArgument.upperBounds.first()
                                }
                                if (secondArgument is WildcardType) {
                                    secondArgument = secondArgument.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(CheckInsBean::class.java, firstArgument, secondArgument))
                            }
                        } else {
                            moshi.adapter(CheckInsBean::class.java)
                        }
                        adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
                    } catch (e: JsonDataException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        null
                    }

                    if (checkInsBean != null) {
                        checkInsViewModel.updateCheckIn(checkInsBean, selectedPosition)
                    }
                }
                // A message is posted and the list is reloaded, as for code 1 but with a different
                // message.
                8 -> {
                    checkInsViewModel.postMessage(R.string.check_ins_post_message, true)
                    checkInsViewModel.refresh()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Requires checkInsList and the conversation to be loaded, because both use !! and throw
     * otherwise. The entry is handed over as its toString() text. The second argument is true on
     * phones.
     */
    private fun showCheckInAt(selectedPosition: Int) {
        val checkInsBean = checkInsViewModel.checkInsList!![selectedPosition]
        val fragment = CheckInManagerFragment.newInstance(
                managerAccess,
                !AppshellConfiguration.getInstance().isTablet(),
                checkInsBean.toString(),
                checkInsViewModel.conversation.value!!,
                isOnBottomNavigation
        )

        // On tablets this fragment becomes the detail fragment's target, so results sent to the
        // target reach onActivityResult above. The detail goes on the activity's back stack. On
        // phones it replaces the list inside this fragment's own container.
        if (AppshellConfiguration.getInstance().isTablet()) {
            fragment.setTargetFragment(this, 0)
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, fragment)
        } else {
            FragmentUtils.replaceFragment(R.id.container_CheckInsFragment, childFragmentManager, fragment)
        }
    }

    /**
     * When viewDestroyed is true the earlier binding is reused and its root returned again. This
     * requires that binding was inflated once before, since reading it otherwise throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        LogUtil.logLong("${CheckInsFragment3::class} + $viewDestroyed lifecycle------------","onCreateView")
        if (!viewDestroyed) {
            binding = SectionGuidelineBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Each subclass fixes its type argument so that TypeToken can report it through type. Each one
     * is used only to pick a Moshi adapter in onCreate or onActivityResult.
     */
    class CheckInNoteTypeToken : TypeToken<CheckInNoteBean>()
    class SkillProficiencyLevelTypeToken : TypeToken<SkillProficiencyLevelBean>()
   class CheckInsTypeToken : TypeToken<CheckInsBean>()
    class EmployeeTypeToken : TypeToken<MediaTrack>()

    /**
     * Packs the values read back in onCreate. isUpNavigation defaults to true and
     * isOnBottomNavigation to false. The person is stored as its toString() text, which onCreate
     * must be able to parse as JSON.
     */
    companion object Factory{
        @JvmStatic
        fun newInstance(isUpNavigation: Boolean = true, person: MediaTrack, isManager: Boolean, isOnBottomNavigation: Boolean = false) :CheckInsFragment3{
            val extras = Bundle()
            extras.putBoolean("isUpNavigation", isUpNavigation)
            extras.putString("employee", person.toString());
            extras.putBoolean("managerAccess", isManager);
            extras.putBoolean("isOnBottomNavigation", isOnBottomNavigation);
            return CheckInsFragment3().apply {
                arguments = extras
            }
        }

    }
}
