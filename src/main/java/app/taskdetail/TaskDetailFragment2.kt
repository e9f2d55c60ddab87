/*
 * Hosts a WebView that shows a task's objectives as HTML. The task travels as JSON inside the
 * fragment arguments. newInstance serializes the bean with a Moshi adapter under the "task_bean"
 * key. The lazy taskBean property parses that string back the first time the view is set up.
 * onCreateView must run first, because it assigns the lateinit binding that every later step
 * reads; onViewCreated then configures the WebView, loads a fallback page, and either swaps in the
 * objectives HTML or shows the error view.
 */
package app.taskdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.binding2.WebViewBinding3
import app.deeplink.DeepLinkWebViewClient
import app.json2.JsonParser
import app.json2.TypeToken
import app.recycler.FragmentHolderProvider
import com.garrinix.R
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class TaskDetailFragment2 : BaseFragment() {
  companion object {
    fun newInstance(taskBean: TaskDetailBean?) =
        TaskDetailFragment2().apply {
          arguments = Bundle().apply {
            val moshi = JsonParser.moshi
            // Any serialization failure stores an empty string instead of leaving the key out, so
            // parseTaskBean later fails to read it and yields null.
            putString("task_bean", try {
              taskBeanAdapter(moshi, object : TypeToken<TaskDetailBean>() {}.type).lenient().toJson(taskBean)
            } catch (e: Exception) { "" })
          }
        }

    // Resolves the adapter for the token's type, unwrapping wildcard type arguments to their upper bound
    private fun taskBeanAdapter(moshi: Moshi, type: Type?): JsonAdapter<TaskDetailBean> =
        if (type is ParameterizedType) {
          // A parameterized token with one argument builds a TaskDetailBean type from that single
          // argument; any other count reads indices 0 and 1, so it needs at least two arguments.
          if (type.actualTypeArguments.size == 1) {
            var argument = type.actualTypeArguments.first()
            if (argument is WildcardType) {
              argument = argument.upperBounds.first()
            }
            moshi.adapter<TaskDetailBean>(Types.newParameterizedType(TaskDetailBean::class.java, argument))
          } else {
            var firstArgument = type.actualTypeArguments[0]
            var secondArgument = type.actualTypeArguments[1]
            if (firstArgument is WildcardType) {
              firstArgument = firstArgument.upperBounds.first()
            }
            if (secondArgument is WildcardType) {
              secondArgument = secondArgument.upperBounds.first()
            }
            moshi.adapter<TaskDetailBean>(Types.newParameterizedType(TaskDetailBean::class.java, firstArgument, secondArgument))
          }
        } else {
          // A token type that is not a ParameterizedType gets the ordinary class adapter.
          moshi.adapter(TaskDetailBean::class.java)
        }

    @Suppress("UNCHECKED_CAST")
    private fun parseTaskBean(fragment: TaskDetailFragment2) : TaskDetailBean? {
      val moshi = JsonParser.moshi
      // A missing arguments Bundle or missing key becomes an empty string, so the reader always
      // gets input even when that input cannot be parsed.
      val reader = JsonReader.of(Buffer().writeUtf8(fragment.arguments?.getString("task_bean") ?: ""))
      var result : TaskDetailBean? = null
      try {
        // A JSON null literal parses to null and is turned into a JsonDataException, so it is
        // logged like malformed data; other failures, such as empty input, are swallowed silently.
        // Both paths return null.
        result = taskBeanAdapter(moshi, object : TypeToken<TaskDetailBean>() {}.type).lenient().fromJson(reader) ?: throw JsonDataException()
      } catch (e: JsonDataException) {
        e.printStackTrace()
      } catch (e: Exception) {
      }
      return result
    }
  }

  private lateinit var binding : WebViewBinding3
  private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
  /**
   * Parsed once, on first access from updateContent, and cached after that; a null result means
   * there is no content to show.
   */
  private val taskBean by lazy { parseTaskBean(this) }

  private fun setupView() {
    setupWebView()
    updateContent()
  }

  private fun updateContent() {
    // Only non-blank objectives replace the placeholder page; a blank or whitespace-only string
    // leaves the placeholder showing and the error view unchanged.
    taskBean?.objectives?.also { content ->
      if (content.trim().isNotEmpty()) {
        binding.errorView.root.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), content, "text/html", "utf-8", null)
      }
    } ?: {
      // Runs only when the bean or its objectives field is null, because the Elvis right-hand side
      // is a lambda that is invoked immediately.
      binding.errorView.root.visibility = View.VISIBLE
      binding.webView.visibility = View.GONE
    }()
  }

  private fun setupWebView() {
    val webView = binding.webView
    WebViewConfig.configureSettings(webView, true)
    webView.webViewClient = DeepLinkWebViewClient()
    // Loads the localized "no resources" text first, so the WebView has something to show when
    // updateContent does not replace it; relative links resolve against the "server" preference.
    webView.loadDataWithBaseURL(
        SecurePrefs.getInstance().getString("server"),
        AppContext.getContext().getString(R.string.learningTaskResources_noResources),
        "text/html",
        "UTF-8",
        null
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // viewDestroyed comes from BaseFragment; setup is skipped when it is set, matching the guard
    // around the inflate in onCreateView.
    if (!viewDestroyed) {
      setupView()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    if (!viewDestroyed) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_objective, container, false, dataBindingComponent)
      binding.lifecycleOwner = this
    }
    return binding.root
  }
}
