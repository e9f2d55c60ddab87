/*
 * Shows one enrollment, received as JSON under the argument key "ENROLLMENT_BEAN", with a title,
 * the item name and an action button, and opens the matching screen when the button is clicked.
 * newInstance stores the JSON, and the enrollment property parses it on first access through
 * parseEnrollment, which falls back to an empty bean on any failure. onActivityCreated fills the
 * views and wires the button, unless a security warning is configured, in which case the button is
 * disabled. onActionClicked chooses by contentFormat between the assessment launcher and the
 * content player and replaces the content container through the activity's fragment manager.
 * Activity results arriving here are passed on to the target fragment.
 */
package com.garrinix.screens.learning.learningList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseFragment
import app.binding2.DualTextButtonBinding
import app.content.player.ContentPlayerFragment
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentLauncherMVVMFragment
import com.garrinix.spc.R
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.model2.ContentInfo
import app.model2.CourseItem
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Use the [EnrollmentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EnrollmentFragment : BaseFragment() {
    private lateinit var binding: DualTextButtonBinding
    /**
     * Parsed once, on the first read in onActivityCreated or a click, then cached for this
     * fragment instance. Bad JSON yields an empty bean instead of an exception.
     */
    private val enrollment: EnrollmentBean by lazy { parseEnrollment() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!viewDestroyed) {
            // Inflate the layout for this fragment
            binding = DualTextButtonBinding.inflate(inflater, container, false)
        }
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (viewDestroyed) {
            return
        }
        ThemeUtil.applyAccentTextStyle(binding.actionButton)
        // Any non-null warning leaves the subtitle unset and registers no click listener, so
        // onActionClicked cannot run.
        if (AppshellConfiguration.getInstance().getSecurityWarning() != null) {
            binding.titleText.setText(AppContext.getContext().getString(R.string.content_player_error_unsecure_content_title))
            binding.actionButton.setEnabled(false)
        } else {
            binding.subtitleText.setText(enrollment.itemName)
            binding.titleText.setText(AppContext.getContext().getString(R.string.content_player_error_launch_generic_title))
            binding.actionButton.setEnabled(true)
            binding.actionButton.setOnClickListener { onActionClicked() }
        }
    }

    /**
     * Results are not handled here. They go unchanged to the target fragment when one is set and
     * are dropped otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = targetFragment
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Handles the click on the action button by launching the enrollment's evaluation or content.
     */
    private fun onActionClicked() {
        // The format is compared as text. "13" goes to the assessment launcher, "3" to the content
        // player, and "5", "013" or null do nothing.
        val contentFormat: String? = enrollment.contentFormat
        // Evaluations open in the assessment launcher
        if (contentFormat != null && contentFormat == 13.toString()) {
            val subscriptionId: String? = enrollment.subscriptionId
            val contextId: String? = enrollment.contextId
            // A missing subscription or context id makes the click do nothing. itemId must be
            // non-null here, because the !! below throws otherwise.
            if (subscriptionId != null && contextId != null) {
                val activity = activity
                if (activity != null) {
                    val fragmentManager: FragmentManager? = activity.getSupportFragmentManager()
                    if (fragmentManager != null) {
                        val fragment = AssessmentLauncherMVVMFragment.createWithRegId(enrollment.itemId!!,
                                333, CourseItem(subscriptionId, contextId, 13))
                        // The parent fragment, not this one, becomes the target, with request code
                        // 319, so results from the launcher reach the parent.
                        fragment.setTargetFragment(parentFragment, 319)
                        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.content_container, "EVALUATIONS", fragmentManager, fragment)
                    }
                }
            }
        } else if (contentFormat != null) {
            // Content formats that open in the content player
            when (contentFormat) {
                "3", "2", "11", "8", "7", "0", "22", "18", "17", "1", "21" -> {
                    val subscriptionId = enrollment.subscriptionId
                    val contextId = enrollment.contextId
                    // A null status counts as "0". A non-numeric status makes parseInt throw
                    // NumberFormatException, which nothing here catches.
                    val currentItemStatus = enrollment.itemStatus ?: "0"
                    // contentFormat is one of the numeric strings listed above, so this parse
                    // succeeds; for example, "22" gives 22.
                    val itemContentFormat: Int = Integer.parseInt(contentFormat)
                    val currentModuleStatus: Int = Integer.parseInt(currentItemStatus)
                    // Unlike the launcher branch, subscriptionId and contextId may be null here.
                    val courseItem = CourseItem(subscriptionId, contextId, itemContentFormat)
                    courseItem.setRegId(enrollment.itemId)
                    courseItem.setAssignmentId(enrollment.evaluationItemId)
                    courseItem.setCourseName(enrollment.itemName)
                    courseItem.setLaunchable(true)
                    // The course item carries the enrollment item's id and name, while its content
                    // info is filled from the evaluation fields, with status and format taken from
                    // the parsed values.
                    val info: ContentInfo = courseItem.getContentInfo()
                    info.setTitle(enrollment.evaluationItemName)
                    info.setContentFormatVersion(enrollment.version)
                    info.setId(enrollment.evaluationItemId)
                    info.setContentStatus(currentModuleStatus)
                    info.setFileExtension(enrollment.evalContentFileExt)
                    info.setFileConverted(enrollment.isFileConverted)
                    val activity = activity
                    if (activity != null) {
                        val fragmentManager: FragmentManager? = activity.getSupportFragmentManager()
                        if (fragmentManager != null) {
                            // The course item reaches the player only as its toString() text,
                            // together with the enrollment item's id and name and the flag true.
                            val fragment = ContentPlayerFragment.newInstance(courseItem.toString(),
                                    enrollment.itemId, enrollment.itemName, true)
                            // Request code 0 goes to the parent fragment as the target.
                            fragment.setTargetFragment(parentFragment, 0)
                            FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.content_container, "CONTENT", fragmentManager, fragment)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Parses an [EnrollmentBean] from the arguments provided to this fragment.
     */
    private fun parseEnrollment(): EnrollmentBean {
        val moshi: Moshi = JsonParser.getMoshi()
        val bundle: Bundle? = arguments
        // Missing arguments or a missing key give an empty string. Moshi fails on that empty
        // input, the catch handles it, and the default bean is returned.
        val enrollmentJson: String = bundle?.getString("ENROLLMENT_BEAN") ?: ""
        var enrollmentBean: EnrollmentBean? = null
        val reader: JsonReader = JsonReader.of(Buffer().writeUtf8(enrollmentJson))
        try {
            val token: TypeToken<EnrollmentBean> = EnrollmentBeanToken()
            val type: Type? = token.type
            val adapter: JsonAdapter<EnrollmentBean>
            // A parameterized token type with one argument asks Moshi for EnrollmentBean
            // parameterized by that argument, with a wildcard such as "? extends Foo" replaced by
            // Foo. Two or more arguments use only the first two, and a plain type uses the class
            // adapter.
            if (type is ParameterizedType) {
                if (type.getActualTypeArguments().size == 1) {
                    var keyType: Type = type.getActualTypeArguments().first()
                    if (keyType is WildcardType) {
                        keyType = keyType.getUpperBounds().first()
                    }
                    adapter = moshi.adapter(Types.newParameterizedType(EnrollmentBean::class.java, keyType))
                } else {
                    var keyType: Type = type.getActualTypeArguments()[0]
                    var valueType: Type = type.getActualTypeArguments()[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.getUpperBounds().first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.getUpperBounds().first()
                    }
                    adapter = moshi.adapter(Types.newParameterizedType(EnrollmentBean::class.java, keyType, valueType))
                }
            } else {
                adapter = moshi.adapter(EnrollmentBean::class.java)
            }
            // nullSafe turns a JSON null into a null result instead of an error; that result is
            // rethrown as JsonDataException so it gets logged.
            enrollmentBean = adapter.nullSafe().fromJson(reader)
            if (enrollmentBean == null) {
                throw JsonDataException()
            }
        } catch (ignored: JsonDataException) {
            // Only the stack trace is printed. enrollmentBean stays null or keeps the value read,
            // and the fallback below decides what is returned.
            ignored.printStackTrace()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        // Any other parse exception is logged as well; either way the caller gets a
        // default EnrollmentBean, whose fields may be null.
        return enrollmentBean ?: EnrollmentBean()
    }

    companion object {
        /**
         * Creates a new fragment with the sole argument of the serialized [EnrollmentBean] for this fragment to display.
         *
         * @param enrStr A serialized [EnrollmentBean]
         * @return a new instance of the [EnrollmentFragment]
         */
        fun newInstance(enrStr: String): EnrollmentFragment {
            // The key used here must match the one read in parseEnrollment. Otherwise the fragment
            // shows an empty bean.
            val fragment: EnrollmentFragment = EnrollmentFragment()
            val args = Bundle()
            args.putString("ENROLLMENT_BEAN", enrStr)
            fragment.setArguments(args)
            return fragment
        }
    }
}
