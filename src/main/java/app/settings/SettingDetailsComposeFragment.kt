/*
 * Shows a settings detail screen drawn with Compose from a toolbar title, an optional body title
 * and a body message. newInstance stores these strings in the arguments Bundle. onCreateView
 * creates the ComposeView kept in composeView, and onViewCreated then fills it, so that order is
 * required. On tablets the toolbar title is also shown in a snackbar and SettingsDetail is
 * rendered; otherwise SettingsDetailMaster is rendered with backClick set to true.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.base.SensorOrientationFragment
import app.compose.CommonComposeViewUtil
import com.garrinix.util.AppshellConfiguration
import settings.detail.SettingsDetail
import settings.detail.SettingsDetailMaster

internal class SettingDetailsComposeFragment : SensorOrientationFragment(false) {

    /**
     * Reads arguments on first access and caches the result, so later changes to arguments are not
     * seen.
     */
    private val argsLazy = lazy { arguments }
    private val argsBundle: Bundle? get() = argsLazy.value

    companion object {

        /**
         * A null bodyTitle is left out of the Bundle, so getString("bodyTitle") later yields null
         * for it.
         */
        fun newInstance(toolbarTitle: String, bodyTitle: String?,bodyMessage: String): SettingDetailsComposeFragment {
            val args = Bundle()
            args.putString("toolbarTitle", toolbarTitle)
            args.putString("bodyMessage", bodyMessage)
            if (bodyTitle != null) {
                args.putString("bodyTitle", bodyTitle)
            }
            return SettingDetailsComposeFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var composeView: ComposeView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = argsBundle
        args?.let {
            val toolbarTitle = args.getString("toolbarTitle")
            toolbarTitle?.let {
                // The snackbar appears only when the device is a tablet and a toolbar title was
                // supplied.
                if (AppshellConfiguration.getInstance().isTablet()) {
                    showSnackbarMessage(toolbarTitle, true)
                }
            }
        }

        CommonComposeViewUtil.setComposeContent(composeView, {
            // A single positional TextStyle fills Typography's first parameter, displayLarge, so
            // only that style gets Roboto bold and the other styles keep their defaults.
            val customTypography = Typography(
                TextStyle.Default.copy(
                    fontFamily = FontFamily(Font(R.font.roboto_bold, FontWeight.Bold, FontStyle.Normal))
                )
            )
            MaterialTheme(typography = customTypography) {
                if (AppshellConfiguration.getInstance().isTablet()) {
                    SettingsDetail(
                        false,
                        toolbarTitle = argsBundle?.getString("toolbarTitle"),
                        bodyTitle = argsBundle?.getString("bodyTitle"),
                        bodyMessage = argsBundle?.getString("bodyMessage")
                    )
                } else {
                    SettingsDetailMaster(
                        backClick = true,
                        toolbarTitle = argsBundle?.getString("toolbarTitle"),
                        bodyTitle = argsBundle?.getString("bodyTitle"),
                        bodyMessage = argsBundle?.getString("bodyMessage")
                    )
                }
            }
        }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext is safe here because the fragment is attached while onCreateView runs.
        composeView = ComposeView(requireContext())
        return composeView
    }

}
