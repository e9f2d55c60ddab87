/*
 * Shows a bottom sheet that asks the user to confirm a learner, with the learner's picture, full
 * name and two buttons. newInstance serializes the learner to JSON with Moshi and stores it with a
 * Serializable ClickHandler in the arguments bundle; onCreate reads both back, onCreateView
 * inflates the binding, and onViewCreated fills the views and wires the buttons. The secondary
 * button reports onConfirm and the primary button reports onCancel, and each then dismisses the
 * sheet. onStart forces the sheet fully open. Create it through newInstance, because onCreate
 * expects the "LEARNER" and "CLICK_HANDLER" arguments.
 */
package com.garrinix.screens.admin.scanqr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.ProfileCardBinding4
import app.json2.JsonParser
import app.json2.TypeToken
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.R
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class ConfirmLearnerBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set only in onCreate from the "LEARNER" argument; onViewCreated reads it, so it must be
     * parsed before the view exists.
     */
    private   lateinit var learner:LearnerListApiModel.LearnerModel
    private  lateinit var clickHandler:ClickHandler
    /**
     * Assigned in onCreateView and read by onViewCreated, which the fragment lifecycle calls
     * afterwards.
     */
    private lateinit var binding:ProfileCardBinding4
    override fun onStart() {
        super.onStart()
        // BottomSheetBehavior.from needs the container whose layout params carry the behavior,
        // which is the parent of this fragment's view, not the view itself.
        var parent = view?.parent as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(parent)
        // Expanding in onStart, once the dialog exists, shows the whole card at once instead of
        // stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Picasso.get()
            .load(learner.learnerPictureUrl)
            .placeholder(R.drawable.avatar_placeholder)
            .error(R.drawable.avatar_placeholder)
            .into(binding.avatarImage)

        binding.subtitleText.setText(learner.fullName)

        // onConfirm runs before dismiss, so the handler receives the learner while the sheet is
        // still attached.
        binding.secondaryButton.setOnClickListener {
            clickHandler.onConfirm(learner)

            dismiss()
        }
  ThemeUtil.applyPrimaryButtonStyle(binding.secondaryButton)

        binding.primaryButton.setOnClickListener {
            clickHandler.onCancel()
            dismiss()
        }
        ThemeUtil.applyTextPrimary(binding.primaryButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val learnerString= bundle.getString("LEARNER")
            learnerString?.let {
                // Reads the JSON through the same JsonParser.getMoshi() source that newInstance
                // used to write it.
                val moshi = JsonParser.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(it))
                val parsed: LearnerListApiModel.LearnerModel? = try {
                    val type = LearnerModelReadType().type
                    // Resolve the adapter, unwrapping wildcard type arguments to their upper bounds
                    val adapter: JsonAdapter<LearnerListApiModel.LearnerModel> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var argument = type.actualTypeArguments.first()
                            if (argument is WildcardType) {
                                argument = argument.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(LearnerListApiModel.LearnerModel::class.java, argument))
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
                                Types.newParameterizedType(
                                    LearnerListApiModel.LearnerModel::class.java,
                                    firstArgument,
                                    secondArgument
                                )
                            )
                        }
                    } else {
                        moshi.adapter(LearnerListApiModel.LearnerModel::class.java)
                    }
                    // A JSON null literal becomes JsonDataException, which is logged. Any other
                    // exception yields null without logging.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
                learner= parsed!!
            }

        }

        // The handler is read back by serialization, so its implementation must be serializable
        // for the arguments to survive the fragment being recreated.
        clickHandler= arguments?.getSerializable("CLICK_HANDLER") as ClickHandler

        // setStyle has to run before the dialog is created, which is why it sits in onCreate; it
        // applies the BottomSheetDialog style.
        setStyle(DialogFragment.STYLE_NORMAL, com.garrinix.R.style.BottomSheetDialog)

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= ProfileCardBinding4.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Serializable so it can travel in the arguments bundle; onConfirm receives the learner parsed
     * from "LEARNER", and onCancel takes nothing.
     */
    interface ClickHandler: Serializable {
        fun onConfirm(learner:LearnerListApiModel.LearnerModel)
        fun onCancel()
    }

    companion object {
        /**
         * Builds the fragment and its arguments: the learner goes in as JSON under "LEARNER" and
         * the handler under "CLICK_HANDLER", the two keys onCreate reads.
         */
        fun newInstance(learner: LearnerListApiModel.LearnerModel, clickHandler: ClickHandler): ConfirmLearnerBottomSheetDialogFragment {
            val fragment=ConfirmLearnerBottomSheetDialogFragment()

            val bundle = Bundle()
            val moshi = JsonParser.getMoshi()
            // Starts empty so the bundle always receives a "LEARNER" string, even when
            // serialization throws.
            var learnerJson = ""
            try {
                val type = LearnerModelWriteType().type
                // Resolve the adapter, unwrapping wildcard type arguments to their upper bounds
                val adapter: JsonAdapter<LearnerListApiModel.LearnerModel> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(LearnerListApiModel.LearnerModel::class.java, argument))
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
                            Types.newParameterizedType(
                                LearnerListApiModel.LearnerModel::class.java,
                                firstArgument,
                                secondArgument
                            )
                        )
                    }
                } else {
                    moshi.adapter(LearnerListApiModel.LearnerModel::class.java)
                }
                // nullSafe() lets the adapter accept null; for a non-null learner it writes that
                // learner's JSON object.
                learnerJson = adapter.nullSafe().toJson(learner)
            } catch (e: Exception) {
                // On failure the learner argument stays an empty string
            }
            bundle.putString("LEARNER",learnerJson)
            bundle.putSerializable("CLICK_HANDLER",clickHandler)
            fragment.arguments=bundle

            return fragment
        }
    }
    /**
     * Two tokens for the same type: the first is used when reading in onCreate and the second when
     * writing in newInstance.
     */
    class LearnerModelReadType: TypeToken<LearnerListApiModel.LearnerModel>()
    class LearnerModelWriteType: TypeToken<LearnerListApiModel.LearnerModel>()
}
