/*
 * Lets the learner pick a class offering for a course and sends the choice back to the fragment
 * that opened this screen. newInstance packs the ids into arguments, onCreate reads them back, and
 * onActivityCreated asks ClassSelectViewModel for classes matching a search query built from those
 * ids, then observes the LiveData. handleClassListState drives the progress indicator, filters the
 * results into ClassListAdapter and records the class count. Card taps come back here through
 * ClickListener: details opens SessionsFragment, while select serializes the class to JSON,
 * delivers it to the target fragment's onActivityResult and leaves the screen.
 */
package app.norrevio

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.json2.TypeToken
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.certification_curriculam.register.data.ClassListForSelectClassModel
import app.binding2.RecyclerListBinding5
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject

@SuppressLint("FragmentLiveDataObserve")
class ClassSelectFragment : BaseFragment(), ScreenContract,
    ClassListAdapter.ClickListener {
    private lateinit var courseName: String
    private lateinit var binding: RecyclerListBinding5
    /**
     * Size of the last non-empty response, counted before the excluded offering is filtered out;
     * it stays 0 until a response has results.
     */
    private var numberOfClasses: Int = 0
    private lateinit var viewModel: ClassSelectViewModel
    /**
     * Id of an offering to leave out of the list; null keeps every class.
     */
    private var offeringId:String? = null

    private lateinit var courseId:String
    private lateinit var pathId:String
    private lateinit var certId:String
    private lateinit var empId:String
    private lateinit var studCertId:String


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    companion object {
        @Suppress("UNUSED")
        fun newInstance(
            courseId: String,
            pathId: String,
            empId: String,
            certId: String,
            studCertId: String,
            courseName: String,
            title: String,
            offeringId: String? = null
        ): ClassSelectFragment {
            val fragment = ClassSelectFragment()
            val args = Bundle()
            // Every argument except OFFERING_ID must be non-null, because onCreate reads them with
            // !!.
            args.putString("COURSE_NAME", courseName)
            args.putString("COURSE_ID", courseId)
            args.putString("PATH_ID",pathId)
            args.putString("CERT_ID", certId)
            args.putString("EMP_ID",empId)
            args.putString("STUDCERT_ID",studCertId)
            args.putString("TITLE", title)
            args.putString("OFFERING_ID", offeringId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When viewDestroyed is set, the binding already held is returned instead of inflating a
        // new one.
        if (!this.viewDestroyed) {
            this.binding = RecyclerListBinding5.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing required key throws NullPointerException here. Without arguments, the lateinit
        // fields stay unset and a later read throws.
        arguments?.let {
            courseName = it.getString("COURSE_NAME")!!
            courseId = it.getString("COURSE_ID")!!
            pathId = it.getString("PATH_ID")!!
            certId = it.getString("CERT_ID")!!
            empId = it.getString("EMP_ID")!!
            studCertId = it.getString("STUDCERT_ID")!!
            offeringId = it.getString("OFFERING_ID")
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            val title = it.getString("TITLE")!!
            showSnackbarMessage(title, true)
        }
        if (!viewDestroyed) {
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, ClassSelectViewModel::class.java)
            val adapter = ClassListAdapter(this)

            // The observer is tied to the fragment's own lifecycle rather than to
            // viewLifecycleOwner, which is what the FragmentLiveDataObserve suppression on the
            // class refers to.
            viewModel.fetchClasses(buildSearchQuery())
                .observe(this) { result ->
                    handleClassListState(this, adapter, result)

                }
        }
    }
    private fun handleClassListState(
        fragment: ClassSelectFragment,
        adapter: ClassListAdapter,
        result: app.core.Resource2<com.garrinix.screens.learning.certification_curriculam.register.data.ClassListForSelectClassModel>
    ) {
        when (result.state) {
            Status.LOADING -> fragment.showDefaultProgress()
            Status.SUCCESS -> {
                fragment.hideProgressDialogOnUi()
                result.value?.let {
                    val results = arrayListOf<ClassListForSelectClassModel.Result>()
                    // Null entries and the entry whose id equals offeringId are dropped. For
                    // example, with ids A, B, C and offeringId B, the adapter receives A and C.
                    it.results?.forEach { res ->
                        if(res!=null && res?.id != fragment.offeringId){
                            results.add(res)
                        }
                    }
                    fragment.binding?.titleView?.text = fragment.courseName
                    // The adapter is attached only on success, so the list stays empty while
                    // loading or after an error.
                    fragment.binding?.itemList?.adapter = adapter
                    adapter.submitList(results)
                    // The count uses the unfiltered list, so the example above records 3. A null
                    // or empty list leaves the previous count unchanged.
                    if (it.results != null && it.results!!.isNotEmpty())
                        fragment.numberOfClasses = it.results!!.size
                }
            }
            Status.ERROR -> {
                fragment.hideProgressDialogOnUi()

                // result.info becomes the notification text, and the list keeps whatever it last
                // showed.
                fragment.showNotification(result.info, null)
            }
        }
    }

    override fun onDetailsClick(result: ClassListForSelectClassModel.Result) {
        // Opens the sessions of the tapped class in place of this fragment through the parent
        // fragment manager, using FragmentUtils' back-stack replace.
        var fragment = SessionsFragment.newInstance(
            result.id
        )
        val fm = parentFragmentManager
        FragmentUtils.replaceFragmentWithDefaultBackStack(fm,fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconView.backgroundTintList= ThemeUtil.primaryTint
    }

    override fun onSelectClick(result: ClassListForSelectClassModel.Result) {
        // Serialize the selected class with Moshi; an empty string is sent if that fails
        val moshi = JsonParser.getMoshi()
        val data = try {
            val type = object : TypeToken<ClassListForSelectClassModel.Result>() {}.type
            // When the captured type is a plain class, a direct adapter is used. For a
            // parameterized type, its one or two type arguments are rebuilt onto Result, with each
            // wildcard replaced by its first upper bound.
            val adapter = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argumentType = type.actualTypeArguments.first()
                    if (argumentType is WildcardType) {
                        argumentType = argumentType.upperBounds.first()
                    }
                    moshi.adapter<ClassListForSelectClassModel.Result>(
                        Types.newParameterizedType(ClassListForSelectClassModel.Result::class.java, argumentType)
                    )
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter<ClassListForSelectClassModel.Result>(
                        Types.newParameterizedType(ClassListForSelectClassModel.Result::class.java, firstType, secondType)
                    )
                }
            } else {
                moshi.adapter(ClassListForSelectClassModel.Result::class.java)
            }
            // nullSafe makes the adapter write a JSON null instead of throwing when the value is
            // null.
            adapter.nullSafe().toJson(result)
        } catch (e: Exception) {
            ""
        }
        val intent = Intent()
        intent.putExtra("SELECT_CLASS_OBJECT",data)
        // The count sent back is the unfiltered size from the last response, not the number of
        // rows shown.
        intent.putExtra("NUMBER_OF_CLASSES",numberOfClasses)
        val fm = targetFragment
        // The result goes straight to the target fragment with its request code and result code 0.
        // With no target fragment nothing is delivered, but the screen still closes.
        fm?.onActivityResult(targetRequestCode,0,intent)
        activity?.onBackPressed()
    }

    /**
     * Builds the request body as JSON text, inserting the ids verbatim between quotes. The
     * conditions are joined with logicalOperator ";"; the course and learner conditions are
     * required, and the path, certification and student-certification ones are optional. The query
     * also sets getFirstSessionDetails and sortByStartDate.
     */
    private fun buildSearchQuery(): String {
        val query = """{
  "@type": "com.garrinix.rest.find.SearchQuery",
  "logicalOperator": ";",
  "conditions": [
    "java.util.ArrayList",
    [
      {
        "@type": "com.garrinix.rest.find.SearchQuery",
        "name": "offrgTempId",
        "datatype": "String",
        "operator": "==",
        "value": "$courseId",
        "weight": 1,
        "required": true
      },
      {
        "@type": "com.garrinix.rest.find.SearchQuery",
        "name": "learnerId",
        "datatype": "String",
        "operator": "==",
        "value": "$empId",
        "weight": 1,
        "required": true
      },
      {
        "@type": "com.garrinix.rest.find.SearchQuery",
        "name": "track_id",
        "datatype": "String",
        "operator": "==",
        "value": "$pathId",
        "weight": 1,
        "required": false
      },
      {
        "@type": "com.garrinix.rest.find.SearchQuery",
        "name": "certification_id",
        "datatype": "String",
        "operator": "==",
        "value": "$certId",
        "weight": 1,
        "required": false
      },
      {
        "@type": "com.garrinix.rest.find.SearchQuery",
        "name": "studcert_id",
        "datatype": "String",
        "operator": "==",
        "value": "$studCertId",
        "weight": 1,
        "required": false
      },
      {
        "@type": "com.garrinix.rest.find.SearchQuery",
        "name": "getFirstSessionDetails",
        "datatype": "String",
        "operator": "==",
        "value": true,
        "weight": 1,
        "required": false
      },
      {
        "@type": "com.garrinix.rest.find.SearchQuery",
        "name": "sortByStartDate",
        "datatype": "String",
        "operator": "==",
        "value": "1",
        "weight": 1,
        "required": false
      }
    ]
  ]
}"""
        return query
    }
}
