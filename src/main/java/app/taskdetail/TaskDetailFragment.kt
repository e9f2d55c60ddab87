/*
 * Shows a task's HTML description in a WebView, with a fallback text or an included layout when
 * there is none. newInstance serializes the bean to JSON with Moshi and stores it under task_bean
 * in the arguments. loadTaskBean reads that JSON back once, lazily, the first time the description
 * is needed. onCreateView inflates the binding, then onViewCreated configures the WebView, loads
 * the no_description text and lets bindDescription replace or hide it.
 */
package app.taskdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.binding2.WebContentBinding2
import app.deeplink.DeepLinkWebViewClient
import app.json2.MoshiProvider
import app.json2.TypeToken
import app.recycler.FragmentHolderProvider
import com.garrinix.R
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import com.squareup.moshi.JsonDataException
import okio.Buffer

class TaskDetailFragment : BaseFragment() {

    // Binding assigned during onCreateView
    private lateinit var binding: WebContentBinding2

    // Binding component
    private val bindingComponent: DataBindingComponent =
        FragmentHolderProvider(this)

    // Private task bean lazy
    private val taskBeanLazy: Lazy<TaskDetailBean?> =
        lazy {
            // Parsed only on first access, so the arguments set by newInstance must be present by
            // then. A failed parse is cached as null like any other value.
            loadTaskBean()
        }

    // Private task bean getter
    private fun getTaskBean(): TaskDetailBean? =
        taskBeanLazy.value

    // Update UI
    private fun updateView() {
        // setupWebView must run first, because it loads the fallback text that bindDescription
        // replaces when a non-blank description exists.
        setupWebView()
        bindDescription()
    }

    // Bind description logic
    private fun bindDescription() {
        val description = getTaskBean()?.description

        // A missing bean or a missing description shows the included layout and hides the WebView.
        if (description == null) {
            binding.includedLayout.root.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            return
        }

        // A blank description changes nothing, so the WebView keeps the fallback text from
        // setupWebView and both visibilities stay untouched.
        if (description.trim().isNotEmpty()) {
            binding.includedLayout.root.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE

            // The stored server value is the base URL, so relative links and images in the
            // description resolve against it.
            binding.webView.loadDataWithBaseURL(
                SecurePrefs.getInstance().getString("server"),
                description,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    // WebView setup logic
    private fun setupWebView() {
        val webView = binding.webView

        WebViewConfig.configureSettings(webView, true)
        webView.webViewClient = DeepLinkWebViewClient()

        val fallbackHtml =
            AppContext.getContext().getString(R.string.no_description)

        // Fallback content shown until bindDescription loads a real description, or for good if it
        // never does.
        webView.loadDataWithBaseURL(
            SecurePrefs.getInstance().getString("server"),
            fallbackHtml,
            "text/html",
            "UTF-8",
            null
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) {
            updateView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        if (!viewDestroyed) {
            // bindingComponent is passed so that the layout's binding adapters receive it. The
            // view is not attached to container here.
            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_task_description,
                    container,
                    false,
                    bindingComponent
                )
            // Lets LiveData bound in the layout follow this fragment's lifecycle.
            binding.lifecycleOwner = this
        }

        return binding.root
    }

    companion object FACTORY {

        fun newInstance(taskBean: TaskDetailBean?): TaskDetailFragment {
            var json = ""
            val fragment = TaskDetailFragment()
            val bundle = Bundle()
            val moshi = MoshiProvider.getMoshi()

            try {
                // The adapter is built from the token's type. If that type is parameterized, its
                // type arguments are attached to TaskDetailBean, with each wildcard replaced by
                // its first upper bound. One argument is handled on its own, and any other count
                // uses the first two. A plain class type gets a direct class adapter.
                val type = TaskDetailWriterToken().type
                val adapter: JsonAdapter<TaskDetailBean> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            // For ? extends X this yields X, so Moshi receives a concrete type.
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(TaskDetailBean::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(TaskDetailBean::class.java, firstArgument, secondArgument)
                        )
                    }
                } else {
                    moshi.adapter(TaskDetailBean::class.java)
                }
                json = adapter.lenient().toJson(taskBean)
            } catch (e: Exception) {
                // a bean that cannot be serialized is passed on as an empty string
            }

            // This JSON, or the empty default, is all that loadTaskBean reads back.
            bundle.putString(
                "task_bean",
                json
            )

            fragment.arguments = bundle
            return fragment
        }

        private fun TaskDetailFragment.loadTaskBean():
            TaskDetailBean? {

            val moshi = MoshiProvider.getMoshi()
            // A missing bundle or key becomes an empty string instead of null, so the reader is
            // always created and any parse failure is caught below.
            val rawJson =
                arguments?.getString("task_bean").orEmpty()
            val reader = JsonReader.of(Buffer().writeUtf8(rawJson))

            return try {
                val type = TaskDetailReaderToken().type
                val adapter: JsonAdapter<TaskDetailBean> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(TaskDetailBean::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(TaskDetailBean::class.java, firstArgument, secondArgument)
                        )
                    }
                } else {
                    moshi.adapter(TaskDetailBean::class.java)
                }

                // A JSON null decodes to null, which is turned into a JsonDataException so it
                // takes the same null-returning path as malformed data.
                adapter.lenient().fromJson(reader) ?: throw JsonDataException()

            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                // Any other failure, such as an I/O error from the reader, also yields null,
                // without a stack trace.
                null
            }
        }
    }

    /**
     * Token whose type loadTaskBean uses to pick the reading adapter.
     */
    class TaskDetailReaderToken
        : TypeToken<TaskDetailBean>()

    /**
     * Token whose type newInstance uses to pick the writing adapter.
     */
    class TaskDetailWriterToken
        : TypeToken<TaskDetailBean>()
}
