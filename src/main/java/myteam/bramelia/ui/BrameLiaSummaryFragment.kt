/*
 * Shows the outcome of an add-to-plan action. A JSON string from the fragment arguments is parsed
 * with Moshi into a SuccessFailureBean. Its errors fill one grid list, and its success details,
 * collapsed to one row per learning event, fill another. onCreateView inflates the binding, then
 * onViewCreated builds both adapters before loadSummaries, which needs them, runs. Pressing back
 * posts a fragment result under one of two keys, chosen by a flag in the arguments.
 */
package myteam.bramelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.ListScreenBinding2
import app.constants.AppConstants
import app.core.AppExecutors
import app.json2.JsonParser
import app.json2.TypeToken
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject

class SuccessFailureTypeToken : TypeToken<SuccessFailureBean>()

class BrameLiaSummaryFragment : SensorOrientationFragment(true), ScreenContract {
    private val lazyDataBindingComponent by lazy { FragmentHolderProvider(this) }
    private fun dataBindingComponent(): DataBindingComponent = lazyDataBindingComponent

    @Inject lateinit var appExecutors: AppExecutors
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: ListScreenBinding2? = null
    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private fun binding() = binding!!
    private lateinit var summarySuccessAdapter: SuccessDetailAdapter
    private lateinit var summaryFailureAdapter: ErrorsAdapter
    /**
     * Read once on first use; newInstance is what puts the JSON under this key, and a missing key
     * makes loadSummaries do nothing.
     */
    private val addToPlanJson: String? by lazy { arguments?.getString("ADD_TO_PLAN_BEAN") }

    private fun loadSummaries() {
        var successFailureBean: SuccessFailureBean? = null
        // With no JSON argument the whole block is skipped, so neither list is filled and the
        // expanded and loading flags keep whatever the layout starts with.
        addToPlanJson?.apply {
            val adapter = JsonParser.getMoshi()
            val buffer = Buffer().writeUtf8(this)
            val reader = JsonReader.of(buffer)
            try {
                val type = SuccessFailureTypeToken().type
                // A parameterized token type gets an adapter built from its one or two type
                // arguments, each wildcard replaced by its first upper bound; any other type gets
                // a plain class adapter.
                val params = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var keyType = type.actualTypeArguments.first()
                        if (keyType is WildcardType) keyType = keyType.upperBounds.first()
                        adapter.adapter<SuccessFailureBean>(Types.newParameterizedType(SuccessFailureBean::class.java, keyType))
                    } else {
                        var keyType = type.actualTypeArguments[0]
                        var valueType = type.actualTypeArguments[1]
                        if (keyType is WildcardType) keyType = keyType.upperBounds.first()
                        if (valueType is WildcardType) valueType = valueType.upperBounds.first()
                        adapter.adapter<SuccessFailureBean>(Types.newParameterizedType(SuccessFailureBean::class.java, keyType, valueType))
                    }
                } else adapter.adapter(SuccessFailureBean::class.java)
                // A JSON null is turned into JsonDataException and caught below, so the bean stays
                // null as for unparsable input.
                successFailureBean = params.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Shape errors, including the one thrown for a JSON null, are logged; any other
                // exception is swallowed silently.
                e.printStackTrace()
            } catch (e: Exception) {
                // Unparsable JSON leaves the summary empty
            }

            // Passes null when nothing was parsed.
            summaryFailureAdapter.submitList(successFailureBean?.errors)
            val assignedLearning = successFailureBean?.successDetail ?: listOf()
            if (assignedLearning.isNotEmpty()) {
                // One entry per learning event, carrying how many assignments it received
                val groupedAssignedLearning = assignedLearning.groupBy { assign -> assign.learningEvent.id }
                val distinctAssignedLearning = assignedLearning.distinctBy { assign -> assign.learningEvent.id }

                // distinctBy keeps the first bean seen for each id, and these same objects are
                // changed here; for events A, A, B the list becomes A with totalAssign 2 and B
                // with totalAssign 1.
                distinctAssignedLearning.forEach { it.totalAssign = groupedAssignedLearning[it.learningEvent.id]?.size ?: 0 }

                summarySuccessAdapter.submitList(distinctAssignedLearning)
            }

            // Expanded is true when errors is null or non-empty and false only for an empty list;
            // loading follows the same rule on successDetail, so a failed parse sets both to true.
            binding().setExpanded(successFailureBean?.errors?.isEmpty() != true)
            binding().setLoading(successFailureBean?.successDetail?.isEmpty() != true)
        }
    }

    /**
     * Must run before loadSummaries, since both adapters are lateinit and using either one before
     * it is set throws.
     */
    private fun setupRecyclerViews() {
        summarySuccessAdapter = SuccessDetailAdapter(dataBindingComponent(), appExecutors)
        (binding().secondaryList.layoutManager as GridLayoutManager).spanCount = if (AppshellConfiguration.getInstance().isTablet) 1 else 2
        binding().secondaryList.adapter = summarySuccessAdapter

        summaryFailureAdapter = ErrorsAdapter(dataBindingComponent(), appExecutors)
        (binding().listView.layoutManager as GridLayoutManager).spanCount = if (AppshellConfiguration.getInstance().isTablet) 1 else 2
        binding().listView.adapter = summaryFailureAdapter
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_summary, container, false, dataBindingComponent())
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(AppContext.getContext().getString(R.string.assign_learning_title), true)
        selectMenuItem(R.drawable.select_menu_item_icon)
        setupRecyclerViews()
        loadSummaries()
        binding().actionButton.setOnClickListener(this::onBackClicked)
        ThemeUtil.applyPrimaryButtonStyle(binding().actionButton)
    }

    /**
     * The flag set by newInstance picks which fragment result key receives the same boolean bundle
     * before the normal back handling runs.
     */
    override fun shouldHandleBack(): Boolean {
        if (arguments?.getBoolean("isDashboardBrameLiaFlow") == true) {
            activity?.supportFragmentManager?.setFragmentResult("myMePage", Bundle().apply { putBoolean("353", true) })
        } else {
            activity?.supportFragmentManager?.setFragmentResult(AppConstants.popupWindow, Bundle().apply { putBoolean("353", true) })
        }
        return super.shouldHandleBack()
    }

    override fun onResume() {
        super.onResume()
        resetActivityLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released; binding() after this point
        // throws.
        binding = null
    }

    companion object {
        /**
         * The flag defaults to false, which routes the back result to AppConstants.popupWindow.
         */
        fun newInstance(json: String, isDashboardBrameLiaFlow: Boolean = false) = BrameLiaSummaryFragment().apply {
            arguments = Bundle().apply { putString("ADD_TO_PLAN_BEAN", json); putBoolean("isDashboardBrameLiaFlow", isDashboardBrameLiaFlow) }
        }
    }

}
