/*
 * Shows a dialog that asks the user to confirm one learner, with the learner's photo and full
 * name, and reports the choice to a handler supplied by the caller. newInstance turns the learner
 * into a JSON string using the shared Moshi instance. It stores that string, together with the
 * serializable handler, in the fragment arguments, and onCreate reads both back, so the dialog can
 * be rebuilt from its arguments alone. onCreateView inflates the binding and onViewCreated fills
 * it, relying on onCreate having already set learner. Each button notifies the handler first and
 * then dismisses the dialog.
 */
package com.garrinix.screens.admin.scanqr

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel
import com.garrinix.spc.SPCActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import app.binding2.ScoreCardItemBinding
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import app.json2.TypeToken
import okio.Buffer
import com.squareup.moshi.JsonDataException
import com.garrinix.spc.R

/**
 * Must be built through newInstance, because onCreate expects both the LEARNER and the
 * CLICK_HANDLER arguments.
 */
class ConfirmLearnerDialogFragment : DialogFragment(){

    private lateinit var learner: LearnerModel
    private lateinit var clickHandler: ClickHandler
    private lateinit var binding: ScoreCardItemBinding

    /**
     * Stored in the arguments Bundle with putSerializable, so implementations must be Serializable
     * for the arguments to be saved when the fragment is recreated.
     */
    interface ClickHandler : Serializable {
        fun onConfirm(learner: LearnerModel)
        fun onCancel()
    }

    /**
     * Wired to secondaryButton; the handler receives the learner before dismiss closes the dialog.
     */
    private fun onConfirmClick(view: View){
        clickHandler.onConfirm(learner)
        dismiss()
    }

    /**
     * Wired to primaryButton; as with confirm, the handler is notified before the dialog closes.
     */
    private fun onCancelClick(view: View){
        clickHandler.onCancel()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // On phones only, the window is centred and narrowed to 45% of the display width; for
        // example, a 1080 px display gives 486 px. Tablets keep the size set by the dialog style.
        if(!AppshellConfiguration.getInstance().isTablet()) {
            val displayMetrics = DisplayMetrics()
            (activity as SPCActivity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val layoutParams = dialog?.window?.attributes
            layoutParams?.gravity = Gravity.CENTER
            layoutParams?.width = (0.45 * displayMetrics.widthPixels).toInt()
            // Assigning the attributes back to the window is what applies the new gravity and
            // width.
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept so onViewCreated can fill its views; attachToParent is false because
        // the dialog attaches the root itself.
        binding = ScoreCardItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(learner: LearnerModel, clickHandler: ClickHandler): ConfirmLearnerDialogFragment {
            return ConfirmLearnerDialogFragment().apply {
                arguments = Bundle().apply {
                    var learnerJson = ""
                    val moshi = JsonParser.getMoshi()
                    try {
                        // The anonymous subclass fixes the token type to LearnerModel; onCreate
                        // repeats the same adapter choice with LearnerTypeToken, so writing and
                        // reading use matching adapters.
                        val type = object : TypeToken<LearnerModel>() {}.type
                        // Parameterized token types get an adapter built from their (upper-bounded) type arguments
                        val adapter: JsonAdapter<LearnerModel>? = if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var argument = type.actualTypeArguments.first()
                                if (argument is WildcardType) {
                                    argument = argument.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(LearnerModel::class.java, argument))
                            } else {
                                // With two or more type arguments, only the first two are passed
                                // on, each replaced by its upper bound if it is a wildcard.
                                var firstArgument = type.actualTypeArguments[0]
                                var secondArgument = type.actualTypeArguments[1]
                                if (firstArgument is WildcardType) {
                                    firstArgument = firstArgument.upperBounds.first()
                                }
                                if (secondArgument is WildcardType) {
                                    secondArgument = secondArgument.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(LearnerModel::class.java, firstArgument, secondArgument))
                            }
                        } else {
                            moshi.adapter(LearnerModel::class.java)
                        }
                        // If serialization throws, the exception is passed on to the caller.
                        learnerJson = adapter!!.nullSafe().toJson(learner)
                    } catch (e: Exception) {
                        throw IllegalStateException("Could not serialize learner", e)
                    }
                    // These keys are read back under the same names in onCreate.
                    putString("LEARNER", learnerJson)
                    putSerializable("CLICK_HANDLER", clickHandler)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picasso shows the dialog icon while the picture loads and keeps it if loading fails.
        Picasso.get()
            .load(learner.learnerPictureUrl)
            .placeholder(R.drawable.confirm_learner_dialog_icon)
            .error(R.drawable.confirm_learner_dialog_icon).into(binding.avatarImage)
        binding.subtitleText.text = learner.fullName
        // The confirm button gets the full primary button style, while the cancel button only gets
        // the primary text colour style.
        binding.secondaryButton.setOnClickListener(this::onConfirmClick)
        ThemeUtil.applyPrimaryButtonStyle(binding.secondaryButton)
        binding.primaryButton.setOnClickListener(this::onCancelClick)
        ThemeUtil.applyTextPrimary(binding.primaryButton)
    }

    /**
     * Named token that onCreate uses to get the LearnerModel type for the adapter lookup.
     */
    class LearnerTypeToken : TypeToken<LearnerModel>()

    /**
     * JsonDataException and every other parse error become a null result, so any failure surfaces
     * at the !! on learner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * This block runs only when a LEARNER string is present, which newInstance always
         * provides.
         */
        arguments?.getString("LEARNER")?.let {
            val moshi = JsonParser.getMoshi()
            // The stored string is written into an okio Buffer so that Moshi's JsonReader can read
            // it as a stream.
            val reader = JsonReader.of(Buffer().writeUtf8(it))
            var result: LearnerModel?
            try {
                val type = LearnerTypeToken().type
                // Parameterized token types get an adapter built from their (upper-bounded) type arguments
                val adapter: JsonAdapter<LearnerModel>? = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(LearnerModel::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(LearnerModel::class.java, firstArgument, secondArgument))
                    }
                } else {
                    moshi.adapter(LearnerModel::class.java)
                }
                result = adapter!!.nullSafe().fromJson(reader)
                // A stored literal null decodes to null through nullSafe; throwing here sends it
                // down the same null path as malformed JSON.
                if (result == null) {
                    throw JsonDataException()
                }
            } catch (e: JsonDataException) {
                e.printStackTrace()
                result = null
            } catch (e: Exception) {
                result = null
            }
            learner = result!!
        }
        /**
         * The cast assumes newInstance stored CLICK_HANDLER; if the value is missing, the cast to
         * the non-null type throws.
         */
        clickHandler = arguments?.getSerializable("CLICK_HANDLER") as ClickHandler
        /**
         * Called in onCreate so the theme is set before DialogFragment builds its dialog.
         */
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_Compose)
    }

}
