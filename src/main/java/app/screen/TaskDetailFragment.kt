/*
 * Hosts three tabbed child screens for one task: tracking, attendance and details. create
 * serialises a TaskDetailBean to JSON with the shared Moshi instance and stores it in the
 * arguments under "task_bean". The lazy taskDetail decodes that string on first use, yielding null
 * if it is empty or unreadable. onCreateView must inflate the binding before onViewCreated calls
 * setupTabs, which builds the pager adapter from the decoded bean and links it to the tab strip.
 */
package app.screen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.SensorOrientationFragment
import app.binding2.TabsPagerBinding
import app.json2.JsonParser
import app.json2.TypeToken
import app.recycler.FragmentHolderProvider
import app.taskdetail.TaskDetailFragment2
import app.taskdetail.TaskDetailOverviewFragment
import app.taskdetail.TaskDetailFragment as TaskTrackingFragment
import app.tracking.ScreenContract
import com.google.android.material.tabs.TabLayoutMediator
import com.garrinix.R
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class TaskDetailFragment : SensorOrientationFragment(true), ScreenContract {

    companion object FACTORY {

        /**
         * Any encoding failure stores an empty string, which the reading side later turns into a
         * null task.
         */
        fun create(taskBean: TaskDetailBean?): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            val bundle = Bundle()
            val moshi = JsonParser.moshi
            val taskJson = try {
                // The branch depends on the Type the token reports: a ParameterizedType is rebuilt
                // around TaskDetailBean with its type arguments, each wildcard such as ? extends X
                // replaced by X, and any other Type uses the plain class adapter.
                val type = TaskDetailTypeToken().type
                val jsonAdapter: JsonAdapter<TaskDetailBean> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        val type = type.actualTypeArguments.single().let { arg1 ->
                            if (arg1 is WildcardType) {
                                arg1.upperBounds.single()
                            } else {
                                arg1
                            }
                        }
                        moshi.adapter(Types.newParameterizedType(TaskDetailBean::class.java, type))
                    } else {
                        // With two or more type arguments only the first two are used.
                        val firstType = type.actualTypeArguments[0].let { arg1 ->
                            if (arg1 is WildcardType) {
                                arg1.upperBounds.single()
                            } else {
                                arg1
                            }
                        }
                        val secondType = type.actualTypeArguments[1].let { arg2 ->
                            if (arg2 is WildcardType) {
                                arg2.upperBounds.single()
                            } else {
                                arg2
                            }
                        }
                        moshi.adapter(Types.newParameterizedType(TaskDetailBean::class.java, firstType, secondType))
                    }
                } else {
                    moshi.adapter(TaskDetailBean::class.java)
                }
                jsonAdapter.lenient().toJson(taskBean)
            } catch (ex: Exception) {
                // Swallowing the exception
                ""
            }
            // This key must match the one read back when taskDetail is decoded.
            bundle.putString("task_bean", taskJson)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Write-side token; TaskDetailReadTypeToken mirrors it for reading so both sides resolve
         * the same adapter.
         */
        private class TaskDetailTypeToken : TypeToken<TaskDetailBean>()
    }

    /**
     * Decoded once on first access; every later access, including from each child tab, reuses the
     * same value, even when it is null.
     */
    private val taskDetail: TaskDetailBean? by lazy {
        val moshi = JsonParser.moshi
        // Missing arguments or key give an empty string; reading it hits end of input, an
        // IOException, so the general catch leaves the value null.
        val taskJson = arguments?.getString("task_bean") ?: ""
        val reader = JsonReader.of(Buffer().writeUtf8(taskJson))
        var taskDetail: TaskDetailBean? = null
        try {
            val typeToken = TaskDetailReadTypeToken()
            val type = typeToken.type
            val jsonAdapter: JsonAdapter<TaskDetailBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    val type = type.actualTypeArguments.single().let { arg1 ->
                        if (arg1 is WildcardType) {
                            arg1.upperBounds.single()
                        } else {
                            arg1
                        }
                    }
                    moshi.adapter(Types.newParameterizedType(TaskDetailBean::class.java, type))
                } else {
                    val firstType = type.actualTypeArguments[0].let { arg1 ->
                        if (arg1 is WildcardType) {
                            arg1.upperBounds.single()
                        } else {
                            arg1
                        }
                    }
                    val secondType = type.actualTypeArguments[1].let { arg2 ->
                        if (arg2 is WildcardType) {
                            arg2.upperBounds.single()
                        } else {
                            arg2
                        }
                    }
                    moshi.adapter(Types.newParameterizedType(TaskDetailBean::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(TaskDetailBean::class.java)
            }
            // A JSON null decodes to null. It is turned into JsonDataException so it gets logged,
            // but taskDetail still ends up null.
            taskDetail = jsonAdapter.lenient().fromJson(reader) ?: throw JsonDataException()
        } catch (ex: JsonDataException) {
            // This clause must stay before the general Exception clause, or JsonDataException
            // would be caught silently there.
            ex.printStackTrace()
        } catch (ex: Exception) {
            // unreadable arguments leave the task detail null
        }
        taskDetail
    }

    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabsPagerBinding

    /**
     * Passed to DataBindingUtil.inflate so binding adapters in the layout are resolved through
     * this component.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * List order fixes tab order: 0 tracking, 1 attendance, 2 details. Titles come from the same
     * entries, so adding a tab needs one more FragmentItems.
     */
    private fun setupTabs() {
        val fragments = mutableListOf<FragmentItems>()
        TaskTrackingFragment.newInstance(taskDetail).apply {
            fragments.add(FragmentItems(this@TaskDetailFragment.getString(R.string.title_tracking), this))
        }
        TaskDetailFragment2.newInstance(taskDetail).apply {
            fragments.add(FragmentItems(this@TaskDetailFragment.getString(R.string.title_attendance), this))
        }
        TaskDetailOverviewFragment.newInstance(taskDetail).apply {
            fragments.add(FragmentItems(this@TaskDetailFragment.getString(R.string.details), this))
        }
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter yet.
        binding.pager.adapter = TaskDetailPagerAdapter(this, fragments)

        // Connecting with Tab Layout and ViewPager using a Mediator
        TabLayoutMediator(binding.tabs, binding.pager) { tab, pos ->
            val s = (binding.pager.adapter as TaskDetailPagerAdapter).getTabTitle(pos)
            // The cast relies on the adapter assigned just above; the title is looked up by the
            // same position the pager uses.
            tab.text = s
        }.attach()

        // The selected tab's indicator and text use the theme's primary colour; unselected tab
        // text is gray.
        binding.tabs.setSelectedTabIndicatorColor(ThemeUtil.primaryColor)
        binding.tabs.setTabTextColors(Color.GRAY, ThemeUtil.primaryColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is initialised by now.
        setupTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs on each creation, including recreation from saved state, so the message is
        // shown again then.
        showSnackbarMessage(AppContext.getContext().getString(R.string.default_cerrior_heading), true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_about_this_task,
                container,
                false,
                dataBindingComponent)
        // Lets LiveData used in the layout's bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Positions index the one list, so item count, page creation and tab titles always agree.
     */
    private class TaskDetailPagerAdapter(
            fragment: Fragment,
            private val fragments: List<FragmentItems>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return fragments[position].fragment
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        fun getTabTitle(position: Int): String {
            return fragments[position].title
        }
    }

    /**
     * Pairs a tab title with the page shown under it.
     */
    private data class FragmentItems(val title: String, val fragment: Fragment)

    /**
     * Read-side token used by the lazy decode, matching the write-side one in create.
     */
    private class TaskDetailReadTypeToken : TypeToken<TaskDetailBean>()

}
