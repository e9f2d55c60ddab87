/*
 * Shows one walk-in learner in a centered dialog with an avatar, the learner's name and a
 * checkbox, and passes the checkbox choice to a handler the caller supplies. newInstance writes
 * the learner as JSON and the handler as a Serializable into the fragment arguments, and onCreate
 * restores both. onCreateView inflates the binding, onViewCreated fills it and wires the buttons,
 * and onResume centers the window and sizes it to a share of the display width. The save button
 * calls ClickHandler.onMarkAttendance and then dismisses; the other button only dismisses.
 */
package sessiondetail.dialog.register

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.admin.walkin.WalkinModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import app.binding2.ItemDetailBinding3 as DialogRegisterLearnerBinding
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

class RegisterLearnerDialogFragment : DialogFragment() {

    /**
     * Restored in onCreate, which runs before onViewCreated uses it.
     */
    private lateinit var learner: WalkinModel
    /**
     * Read from the arguments in onCreate and called from onSaveClicked.
     */
    private lateinit var clickHandler: ClickHandler

    /**
     * Inflated in onCreateView; onViewCreated and onSaveClicked depend on it.
     */
    private lateinit var binding: DialogRegisterLearnerBinding


    /**
     * Runs on every resume, so the window is re-centered and resized each time; the width is 45%
     * of the display width, e.g. a 1080 px display gives (1080 * 0.45).toInt() = 486 px.
     */
    override fun onResume() {
        super.onResume()

        val metrics = DisplayMetrics()
        (activity as SPCActivity?)?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val dialog = dialog
        val window: Window? = dialog?.window
        val windowParams: WindowManager.LayoutParams? = window?.attributes
        if (windowParams != null) windowParams.gravity = Gravity.CENTER
        if (windowParams != null) windowParams.width = (metrics.widthPixels * 0.45).toInt()
        // Assigning the attributes back is what applies the changed gravity and width to the
        // window.
        window?.attributes = windowParams
    }
    /**
     * Bound to secondaryButton; the checked state is passed as shouldMarkPresent before the dialog
     * is dismissed.
     */
    private fun onSaveClicked(view: View) {
        clickHandler.onMarkAttendance(learner, binding.enabledCheckBox.isChecked)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-empty url is loaded by Picasso, with no_profile_pic shown during loading and on
        // error.
        if (learner.url.isNotEmpty()) {
            Picasso.get()
                .load(learner.url)
                .placeholder(R.drawable.no_profile_pic)
                .error(R.drawable.no_profile_pic)
                .into(binding.avatar)
        }
        binding.subtitleText.text = learner.name

        binding.enabledCheckBox.buttonTintList = ThemeUtil.primaryTint

        // secondaryButton saves and primaryButton cancels, each with its own ThemeUtil style.
        binding.secondaryButton.setOnClickListener { onSaveClicked(it) }
        ThemeUtil.applyPrimaryButtonStyle(binding.secondaryButton)
        binding.primaryButton.setOnClickListener { onCancelClicked(it) }
        ThemeUtil.applyTextPrimary(binding.primaryButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or the ARG_LEARNER string are missing, the block is skipped and learner
        // remains unset.
        arguments?.getString(ARG_LEARNER)?.let { learnerJson ->
            val moshi = JsonParser.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(learnerJson))
            val parsed: WalkinModel? = try {
                val type: Type? = LearnerRestoreType().type
                // Picks the adapter for the learner type, unwrapping wildcard bounds of type arguments
                val adapter: JsonAdapter<WalkinModel> = if (type is ParameterizedType) {
                    // One type argument: a wildcard such as ? extends Foo is replaced by its upper
                    // bound Foo before the parameterized WalkinModel adapter is built.
                    if (type.actualTypeArguments.size == 1) {
                        var argumentType = type.actualTypeArguments.first()
                        if (argumentType is WildcardType) {
                            argumentType = argumentType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, argumentType))
                    } else {
                        // Otherwise exactly the first two type arguments are used, each with its
                        // wildcard unwrapped.
                        var firstType = type.actualTypeArguments[0]
                        var secondType = type.actualTypeArguments[1]
                        if (firstType is WildcardType) {
                            firstType = firstType.upperBounds.first()
                        }
                        if (secondType is WildcardType) {
                            secondType = secondType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, firstType, secondType))
                    }
                } else {
                    // A type that is not parameterized uses the plain WalkinModel class adapter.
                    moshi.adapter(WalkinModel::class.java)
                }
                // A JSON literal null parses to null and is turned into JsonDataException, so both
                // failure paths below end in null.
                adapter.lenient().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Printing happens only for JsonDataException, which includes the null-literal
                // case; other exceptions return null without output.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            // Any failure above yields null, which makes !! throw, so the stored JSON must parse
            // to a WalkinModel.
            learner = parsed!!
        }
        // A non-null cast: the arguments must contain a ClickHandler under ARG_CLICK_HANDLER.
        clickHandler = arguments?.getSerializable(ARG_CLICK_HANDLER) as ClickHandler

        // Set in onCreate because setStyle has to come before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Unlike the bottom-sheet variant, this returns a non-null View.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRegisterLearnerBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    companion object {
        private const val ARG_LEARNER = "LEARNER"
        private const val ARG_CLICK_HANDLER = "CLICK_HANDLER"

        fun newInstance(
            learner: WalkinModel,
            clickHandler: ClickHandler
        ): RegisterLearnerDialogFragment {
            return RegisterLearnerDialogFragment().apply {
                arguments = Bundle().apply {
                    val moshi = JsonParser.getMoshi()
                    // Serialization uses the same adapter choice as onCreate, so what is written
                    // here can be read back there.
                    val learnerJson: String = try {
                        val type: Type? = LearnerSaveType().type
                        // Picks the adapter for the learner type, unwrapping wildcard bounds of type arguments
                        val adapter: JsonAdapter<WalkinModel> = if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var argumentType = type.actualTypeArguments.first()
                                if (argumentType is WildcardType) {
                                    argumentType = argumentType.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, argumentType))
                            } else {
                                var firstType = type.actualTypeArguments[0]
                                var secondType = type.actualTypeArguments[1]
                                if (firstType is WildcardType) {
                                    firstType = firstType.upperBounds.first()
                                }
                                if (secondType is WildcardType) {
                                    secondType = secondType.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, firstType, secondType))
                            }
                        } else {
                            moshi.adapter(WalkinModel::class.java)
                        }
                        adapter.lenient().toJson(learner)
                    } catch (e: Exception) {
                        // On failure the trace is printed and an empty string is stored, which
                        // onCreate cannot parse into a learner.
                        e.printStackTrace()
                        ""
                    }
                    putString(ARG_LEARNER, learnerJson)
                    // Put into the Bundle as Serializable, which ClickHandler's supertype allows.
                    putSerializable(ARG_CLICK_HANDLER, clickHandler)
                }
            }
        }
    }

    /**
     * Must be Serializable to travel in the arguments Bundle; each implementation has to be
     * serializable for putSerializable to succeed.
     */
    interface ClickHandler : Serializable {
        fun onMarkAttendance(learner: WalkinModel, shouldMarkPresent: Boolean)
    }

    /**
     * Type tokens over WalkinModel for the read and write paths; their type decides which adapter
     * is used.
     */
    class LearnerRestoreType : TypeToken<WalkinModel>()
    class LearnerSaveType : TypeToken<WalkinModel>()
}
