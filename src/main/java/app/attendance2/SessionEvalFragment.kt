/*
 * Hosts the session status list and passes its inputs through fragment arguments as JSON strings.
 * create serializes the sessions, the optional starting status map and the edit flag. The lazy
 * properties decode them on first use and fall back to empty collections on missing or unreadable
 * JSON. onViewCreated builds the adapter from a copy of the status map. On back, when editable and
 * the adapter's picks differ from that starting map, the picked codes are published as a fragment
 * result.
 */
package app.attendance2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.core.AppExecutors
import app.tracking.ScreenContract
import app.json2.JsonParser
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.garrinix.util.AppContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject
import app.binding2.ListBinding
import okio.Buffer
import com.squareup.moshi.JsonDataException
import app.json2.TypeToken

class SessionEvalFragment : BaseFragment(), ScreenContract {

    @Inject
    lateinit var appExecutors: AppExecutors

    private var binding: ListBinding? = null
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val b get() = binding!!

    private var adapter: SessionEvalAdapter? = null

    /**
     * Lazy, so each argument is parsed once on first access and then cached for the fragment's
     * life.
     */
    private val statusMapArg: Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus> by lazy { readStatusMapArg() }
    private val sessionListArg: List<SessionBean> by lazy { readSessionListArg() }
    private val editableArg: Boolean by lazy { readEditableFlag() }

    companion object {

        fun create(
            sessionList: List<SessionBean>,
            sessionStatusMap: Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus>? = null,
            isEditable: Boolean = true
        ): SessionEvalFragment {

            val frag = SessionEvalFragment()
            frag.arguments = Bundle().apply {
                putString(
                    "SESSION_LIST",
                    try {
                        JsonParser.moshi.adapterFor<List<SessionBean>>().toJson(
                            sessionList
                        )
                    } catch (e: Exception) {
                        ""
                    }
                )

                putString(
                    "SESSION_STATUS_MAP",
                    try {
                        // A null sessionStatusMap is written as the JSON text null by the
                        // null-safe adapter; readStatusMapArg later turns that into an empty map.
                        JsonParser.moshi.adapterFor<Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus>>().toJson(
                            sessionStatusMap
                        )
                    } catch (e: Exception) {
                        ""
                    }
                )

                putBoolean("LEARNER_EDIT", isEditable)
            }
            return frag
        }
    }

    /**
     * Always returns the base result; publishing the fragment result is the only added effect.
     */
    override fun shouldHandleBack(): Boolean {

        // nothing to do if not editable
        if (!editableArg) return super.shouldHandleBack()

        val activity = activity ?: return super.shouldHandleBack()
        val adapter = adapter ?: return super.shouldHandleBack()

        // -----------------------------
        // PREPARE BUNDLE
        // -----------------------------
        // put result if there is any

        if (hasStatusChanged(adapter.scoreMap)) {
            // The result holds session id to Int code, not the OverallSessionStatus shape used for
            // the input argument, so receivers must parse it as Map<String, Int>.
            val fm = activity.supportFragmentManager

            val resultBundle = Bundle().apply {
                putString(
                    "SESSION_STATUS_MAP",
                    try {
                        JsonParser.moshi.adapterFor<Map<String, Int>>().toJson(
                            adapter.scoreMap
                        )
                    } catch (e: Exception) {
                        ""
                    }
                )
            }

            // Sent under the key "session_eval_result" on the activity's fragment manager, where a
            // listener registered for that key can receive it.
            fm.setFragmentResult("session_eval_result", resultBundle)

        }

        return super.shouldHandleBack()
    }

    // =====================================================
    // READ STATUS MAP (SESSION_ID -> STATUS)
    // =====================================================

    private fun readStatusMapArg(): Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus> {
        // A missing argument becomes an empty string, which fails to parse and ends in the
        // empty-map fallback.
        val json = arguments?.getString("SESSION_STATUS_MAP").orEmpty()
        val reader = JsonReader.of(Buffer().writeUtf8(json))

        // A JSON null is turned into JsonDataException so it is logged like other data errors; any
        // other exception yields null silently.
        val result: Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus>? = try {
            JsonParser.moshi.adapterFor<Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus>>()
                .fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }
        return result ?: LinkedHashMap()
    }

    // =====================================================
    // READ SESSION LIST
    // =====================================================

    private fun readSessionListArg(): List<SessionBean> {
        val json = arguments?.getString("SESSION_LIST").orEmpty()
        val reader = JsonReader.of(Buffer().writeUtf8(json))

        // Parsed the same way as the status map; any failure yields an empty list, so the screen
        // shows no rows.
        val result: List<SessionBean>? = try {
            JsonParser.moshi.adapterFor<List<SessionBean>>()
                .fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }
        return result ?: ArrayList()
    }

// =====================================================
// READ EDITABLE FLAG
// =====================================================

    private fun readEditableFlag(): Boolean {
        // Defaults to editable both when there are no arguments and when the key is missing.
        return arguments?.getBoolean("LEARNER_EDIT", true) ?: true
    }


    // =====================================================
// UTILS
// =====================================================

    private fun hasStatusChanged(updated: Map<String, Int>): Boolean {
        // Example: start {a:1, b:2}. Picks {a:1} differ in size, so the result is true; picks
        // {a:1, b:3} hit a mismatch on b, giving true; picks {a:1, b:2} return false. An empty
        // start counts as changed even with no picks.
        if (statusMapArg.isEmpty() || updated.size != statusMapArg.size) return true

        for ((sessionId, score) in updated) {
            // A picked id absent from the starting map gives null, which never equals an Int, so
            // it counts as a change.
            if (score != statusMapArg[sessionId]?.statusIntValue) {
                return true
            }
        }
        return false
    }

    private fun showWarning(message: String) {
        showSnackbarMessage(message, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showWarning(AppContext.getResources().getString(R.string.instructor_mark_sessions_status_warning))


        // A copy is passed so the adapter's writes never alter statusMapArg, which stays the
        // baseline for hasStatusChanged.
        adapter = SessionEvalAdapter(
            appExecutors,
            statusMapArg.toMutableMap(),
            editableArg
        )

        b.recyclerView.adapter = adapter

        adapter?.submitList(sessionListArg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps views from being held after the view is destroyed.
        binding = null
    }

}

// Resolves a null-safe Moshi adapter for T, unwrapping wildcard type arguments
private inline fun <reified T> Moshi.adapterFor(): JsonAdapter<T> {
    // An anonymous TypeToken subclass keeps the full generic type, such as List<SessionBean>,
    // available at runtime.
    val type = object : TypeToken<T>() {}.type
    // Example: List<SessionBean> may appear as List<? extends SessionBean>; the wildcard is
    // replaced by its upper bound and the type rebuilt on List before Moshi looks up an adapter.
    val jsonAdapter: JsonAdapter<T> = if (type is ParameterizedType) {
        if (type.actualTypeArguments.size == 1) {
            var argument = type.actualTypeArguments.first()
            if (argument is WildcardType) {
                argument = argument.upperBounds.first()
            }
            adapter(Types.newParameterizedType(T::class.java, argument))
        } else {
            // Any type with more than one argument is handled as key and value using only the
            // first two arguments, each unwrapped from a wildcard to its upper bound.
            var keyType = type.actualTypeArguments[0]
            var valueType = type.actualTypeArguments[1]
            if (keyType is WildcardType) {
                keyType = keyType.upperBounds.first()
            }
            if (valueType is WildcardType) {
                valueType = valueType.upperBounds.first()
            }
            adapter(Types.newParameterizedType(T::class.java, keyType, valueType))
        }
    } else {
        // Non-generic types are looked up by their class directly.
        adapter(T::class.java)
    }
    // nullSafe makes null read and write as JSON null instead of being passed to the wrapped
    // adapter.
    return jsonAdapter.nullSafe()
}
