/*
 * Shows a page's comments and lets the user like or unlike one, open the list of people who liked
 * it, open its author's profile, and post a new comment. Its data comes from a PageDetailViewModel
 * shared with the target fragment. That view model's weldeRen LiveData is observed here and pushed
 * through bindComments into the binding and the CommentAdapter. The binding must be inflated in
 * onCreateView before onViewCreated calls setupComments. The view model is reached only then, and
 * a target fragment must already be set. The people who liked a comment are handed to
 * PageLikesFragment as a JSON string, not as objects.
 */
package app.welderen

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.SearchBinding
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.ArrayList
import javax.inject.Inject
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.MediaTrack
import profile.ProfileFragment
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract

@SuppressLint("FragmentLiveDataObserve")
class PageCommentsFragment : SensorOrientationFragment(true), ScreenContract {

  @Inject
  lateinit var appExecutors: AppExecutors

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var binding: SearchBinding
  private val bindingCallback = FragmentHolderProvider(this)
  /**
   * Created lazily on first use in setupComments, so the target fragment and the injected factory
   * are read only then.
   */
  private val viewModel by lazy { createViewModel() }
  private val isEdit by lazy { readIsEdit() }
  private lateinit var commentAdapter: CommentAdapter
  private val commentsObserver = Observer<Resource2<WeldeRenBean>> {
    onCommentsChanged(it)
  }

  private val commentLikeObserver = Observer<Resource2<String>> {
    validateStatus(it)
  }

  private fun validateStatus(status: Resource2<String>) {
    when (status.state) {
      Status.SUCCESS -> {

      }
      Status.ERROR -> {

      }
      Status.LOADING -> {

      }
    }
  }

  /**
   * Needs the arguments written by newInstance; without them the null result fails the cast to
   * Boolean.
   */
  private fun readIsEdit(): Boolean {
    return arguments?.getBoolean(IS_EDIT) as Boolean
  }

  private fun setupComments() {
    // LiveData calls this observer only once the fragment is at least started, which comes after
    // commentAdapter is assigned below, so onCommentsChanged can bind to it.
    viewModel.weldeRen.observe(this, commentsObserver)
    // The callback receives the comment, an action code and its adapter position; codes 1, 2 and 3
    // are handled below and any other code does nothing.
    commentAdapter = CommentAdapter(bindingCallback, appExecutors) { comment, action, position ->
      when (action) {
        // like or unlike the comment
        1 -> {
          if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            SnackbarHelper.showSnackbar(binding.root, getString(R.string.networkConnectionError), -1, false)
            return@CommentAdapter
          }
          // The requested state is the opposite of the current one: a comment the user already
          // likes sends false, an unliked one sends true.
          val likeResult = viewModel.setLike(comment.id, !comment.likes.hasCurrentUser())
          likeResult.observe(this, commentLikeObserver)
          // If the server rejects the change, the local like state is toggled back.
          likeResult.observe(this, Observer {
            if (it?.state == Status.ERROR) {
              updateCommentLike(position)
              commentAdapter.notifyDataSetChanged()
            }
          })
          // The local toggle happens at once, before any answer arrives, so the list changes
          // immediately; if the request fails, the ERROR observer above toggles it a second time,
          // back to the starting state.
          updateCommentLike(position)
          commentAdapter.notifyDataSetChanged()

        }
        // show the people who liked the comment
        3 -> {
          val persons = comment.likes.persons
          if(persons.isNullOrEmpty())
             return@CommentAdapter

          var listJson = ""
          val moshi = JsonParser.getMoshi()
          try {
            // The adapter is built from the Type that PersonListType records. A parameterized type
            // with one argument becomes an ArrayList of that element, with a wildcard replaced by
            // its first upper bound. A type that is not parameterized falls back to a raw
            // ArrayList adapter.
            val listType = PersonListType().type
            val adapter: JsonAdapter<ArrayList<*>> = if (listType is ParameterizedType) {
              if (listType.actualTypeArguments.size == 1) {
                var elementType = listType.actualTypeArguments.first()
                if (elementType is WildcardType) {
                  elementType = elementType.upperBounds.first()
                }
                moshi.adapter(Types.newParameterizedType(ArrayList::class.java, elementType))
              } else {
                var keyType = listType.actualTypeArguments[0]
                var valueType = listType.actualTypeArguments[1]
                if (keyType is WildcardType) {
                  keyType = keyType.upperBounds.first()
                }
                if (valueType is WildcardType) {
                  valueType = valueType.upperBounds.first()
                }
                moshi.adapter(Types.newParameterizedType(ArrayList::class.java, keyType, valueType))
              }
            } else {
              moshi.adapter(ArrayList::class.java)
            }
            listJson = adapter.nullSafe().toJson(persons)
          } catch (e: Exception) {
            // an empty string is passed on when the list cannot be serialized
          }
          // PageLikesFragment parses this string back into Person objects in its setupList.
          val likesFragment = PageLikesFragment.newInstance(listJson)
          activity?.supportFragmentManager?.let { fm ->
            FragmentUtils.replaceFragmentWithDefaultBackStack(
              fm,
              likesFragment
            )
          }
        }
        // open the author's profile
        2 -> {
          if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            SnackbarHelper.showSnackbar(
              binding.root,
              getString(R.string.networkConnectionError),
              -1,
              false
            )
            return@CommentAdapter
          }
          val mediaTrack = MediaTrack()
          mediaTrack.id = comment.author.internalId
          activity?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
              it.supportFragmentManager, ProfileFragment.create(mediaTrack.id)
            )
          }
        }
      }
    }

    // The current value is bound at once, so comments already loaded show without waiting for the
    // next change; bindComments ignores a null value.
    binding.resultList.adapter = commentAdapter

    bindComments(viewModel.weldeRen.value)
    setupSendButton()

    // In edit mode the input gets focus and the keyboard opens, so the user can type right away.
    if (isEdit) {
      binding.searchInput.requestFocus()
      baseActivity.showKeyboard(binding.searchInput)
    }
  }

  /**
   * The header fields are set for every state, but the list and empty text are rebound only on
   * SUCCESS; a missing totalItems at any level gives 0.
   */
  private fun onCommentsChanged(res: Resource2<WeldeRenBean>) {
    binding.setViewModel(res)
    binding.setPageIndex(res.value?.pageLikeComments?.comments?.totalItems ?: 0)

    when (res.state) {
      Status.SUCCESS -> {
        bindComments(res)
      }

      Status.ERROR -> {

      }
      Status.LOADING -> {

      }
    }
  }

  private fun setupSendButton() {
    binding.statusText.setOnClickListener {
      onSendClick(it)
    }
  }

  /**
   * Text that is only whitespace is not posted, and each tap observes the new LiveData returned by
   * postComment.
   */
  private fun onSendClick(v: View) {
    val postText = binding.searchInput.text.toString()
    if (postText.isBlank()) return

    AppshellConfiguration.getInstance().pauseWebView()
    viewModel.postComment(postText).observe(this, Observer { onPostResult(it) })
  }

  /**
   * LOADING shows the updating message through the activity. SUCCESS clears the input and reloads
   * the page through the shared view model. ERROR hides the progress and shows a failure message,
   * keeping the typed text.
   */
  private fun onPostResult(it: Resource2<String>?) {
    when (it?.state) {
      Status.SUCCESS -> {
        baseActivity.hideProgress()
        binding.searchInput.setText("")
        viewModel.reloadPage()
      }

      Status.LOADING -> {
        baseActivity.setPString(getString(R.string.updating))
      }

      Status.ERROR -> {
        baseActivity.hideProgress()
        SnackbarHelper.showSnackbarMessage(binding.root, getString(R.string.update_failed))
      }

      null -> {
      }
    }
  }

  /**
   * Flips the current user's like on the comment at this position in the view model's own data,
   * the same list handed to the adapter, then rebinds. Nothing is flipped when any link of the
   * chain is null.
   */
  private fun updateCommentLike(position: Int) {
    viewModel.weldeRen.value?.value?.pageLikeComments?.comments?.comments?.get(position)?.likes?.toggleCurrentUserLike()
    bindComments(viewModel.weldeRen.value)
  }

  /**
   * Both the page index and the plural quantity come from totalItems, not from the list's size.
   * With totalItems 1, getQuantityString picks the form for 1 and formats it with 1; when
   * totalItems is missing, both are 0.
   */
  private fun bindComments(response: Resource2<WeldeRenBean>?) {
    response ?: return
    binding.setViewModel(response)
    val commentsTotal = response.value?.pageLikeComments?.comments?.totalItems ?: 0
    binding.setPageIndex(commentsTotal)

    val list = response.value?.pageLikeComments?.comments?.comments
    val emptyCount = response.value?.pageLikeComments?.comments?.totalItems ?: 0

    binding.emptyText.text = AppContext.getResources().getQuantityString(
      R.plurals.comments_empty,
      emptyCount, emptyCount
    )

    commentAdapter.submitList(list)
  }

  /**
   * Subclassing keeps ArrayList<Person> in the class's generic supertype, where reflection can
   * read it at runtime; the serialization of the likers above uses this type.
   */
  class PersonListType : TypeToken<ArrayList<WeldeRenBean.LikeComments.Person>>()

  private fun createViewModel(): PageDetailViewModel {
    /**
     * Shares the page fragment that opened this one as its target; a null target throws.
     */
    return SabaViewModelProviders.getViewModel(
      targetFragment!!,
      viewModelFactory,
      PageDetailViewModel::class.java
    )
  }


  companion object {
    private const val IS_EDIT = "IS_EDIT"

    fun newInstance(isEdit: Boolean): PageCommentsFragment {

      val fragment = PageCommentsFragment()
      val bundle = Bundle()
      bundle.putBoolean(IS_EDIT, isEdit)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ThemeUtil.applyEditTextTint(binding.searchInput)
    // The comments need the binding and the injected factory, so they are set up with the view.
    if (!viewDestroyed) {
      setupComments()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showSnackbarMessage(resources.getString(R.string.titleComments), true)
    // Resizing lets the layout shrink above the keyboard so the input stays visible; onDestroyView
    // switches back to ADJUST_PAN.
    activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    if (!viewDestroyed) {
      binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_workspace_page_comment,
        container, false, bindingCallback)
      binding.searchInput.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // the send button is highlighted only while there is text to post
          binding.statusText.setTextColor(
            if(s.toString().isNotBlank()) ThemeUtil.primaryColor else ResourcesCompat.getColor(AppContext.getResources(), R.color.color_disable, null))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
      })
      // Lets LiveData bound in the layout follow this fragment's lifecycle.
      binding.lifecycleOwner = this
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Undoes the resize mode from onCreate once the view is gone.
    activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
  }
}
