/*
 * Shows terms-of-use HTML in a modal dialog and reports the user's answer to the target fragment.
 * newInstance packs the HTML, a denial URL and an id into the arguments, and onCreate reads them
 * back before onCreateDialog builds the dialog. Both buttons clear the activity's security state
 * and send onActivityResult with targetRequestCode and the id. "Agree" uses result code 5 and also
 * shows a progress message. "Cancel" uses 6 and adds the denial URL. The dialog cannot be
 * dismissed any other way, so one of these two results is always produced when a button is
 * pressed.
 */
package attachments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garrinix.common.service.BaseActivity
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import com.garrinix.util.WebViewConfig

class TermsOfUseDialogFragment : DialogFragment() {

    companion object {

        private const val ARG_TOU_HTML = "touHtmlArg"
        private const val ARG_DENIAL_PAGE_DEST_URL = "denialPageUrlArg"
        private const val ARG_REQ_TYPE = "idArg"

        @JvmStatic
        fun newInstance(
            touHtml: String,
            denialUrl: String,
            id: String
        ): TermsOfUseDialogFragment {
            val touFrag = TermsOfUseDialogFragment()
            val args = Bundle()
            args.putString(ARG_TOU_HTML, touHtml)
            args.putString(ARG_DENIAL_PAGE_DEST_URL, denialUrl)
            args.putString(ARG_REQ_TYPE, id)
            touFrag.arguments = args
            return touFrag
        }

    }


    private var touHtml: String? = null
    private var denialPageUrl: String? = null


    private var reqType: String? = null


    /**
     * Resolved on first use, inside a button click; the cast throws if the host is not a
     * BaseActivity, and a detached fragment yields null, which the safe calls skip.
     */
    private val baseActivity: BaseActivity? by lazy { (activity as BaseActivity?) }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

        //build dialog title
        val title = TextView(context)
        title.text = getString(R.string.terms_of_use)
        title.setPadding(20, 20, 20, 20)
        title.textSize = 20f
        title.typeface = Typeface.DEFAULT_BOLD
        builder.setCustomTitle(title)

        // set up "web view" for tou text
        val wv: WebView?
        val context = context
        // Without a context no WebView is made, every settings call is skipped, and the dialog
        // gets no body.
        wv = if (context != null) {
            WebView(context)
        } else {
            null
        }
        WebViewConfig.appendUserAgent(wv)
        // transparent, so the dialog's background shows through
        wv?.setBackgroundColor(Color.TRANSPARENT)
        val wvSetting = wv?.settings
        wvSetting?.setMinimumFontSize(18)

        // Overview mode with a wide viewport fits the page to the dialog's width. Pinch zoom stays
        // enabled while the on-screen zoom buttons are hidden.
        wvSetting?.setLoadWithOverviewMode(true)
        wvSetting?.setUseWideViewPort(true)
        wvSetting?.setBuiltInZoomControls(true)
        wvSetting?.setDisplayZoomControls(false)

        // load html data into web view
        val tempBuff: String? =
            AppshellConfiguration.getInstance().wrapHtmlBody(touHtml)
        // The HTML is first wrapped by the app configuration, then loaded as UTF-8 text with an
        // empty base URL.
        wv?.loadDataWithBaseURL("", tempBuff, "text/html", "UTF-8", "")

        // set WebView as content of alert
        builder.setView(wv)

        builder.setPositiveButton(
            getString(R.string.I_agree_to_terms_of_use)
        ) { dialog_uotd: DialogInterface, _: Int ->
            dialog_uotd.dismiss()
            baseActivity?.clearSecurityState()
            baseActivity?.showProgress(
                AppContext.getContext().getString(R.string.please_wait)
            )
            // User clicked "agree to terms of use"
            val returnIntent = Intent()
            returnIntent.putExtra(ARG_REQ_TYPE, reqType)
            if (targetFragment != null) {
                // Result code 5 marks acceptance; the receiver tells the requests apart by the id
                // extra.
                targetFragment!!.onActivityResult(
                    targetRequestCode, 5,
                    returnIntent
                )
            }
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog_uotd: DialogInterface, _: Int ->
            dialog_uotd.dismiss()
            baseActivity?.clearSecurityState()

            // User clicked "Decline"
            val returnIntent = Intent()
            returnIntent.putExtra(ARG_REQ_TYPE, reqType)
            returnIntent.putExtra(ARG_DENIAL_PAGE_DEST_URL, denialPageUrl)
            if (targetFragment != null) {
                // Result code 6 marks refusal, and the denial URL is sent along for the receiver.
                targetFragment!!.onActivityResult(
                    targetRequestCode, 6,
                    returnIntent
                )
            }
        }
        // Both flags are needed: the builder flag covers the dialog itself, while DialogFragment
        // applies its own isCancelable to the dialog and would otherwise override it.
        builder.setCancelable(false)
        isCancelable = false
        val dialogToU: AlertDialog = builder.show()!!
        // Styling comes after show() because an AlertDialog's buttons exist only once it has been
        // shown.
        ThemeUtil.styleAlertDialog(dialogToU)
        return dialogToU
    }

    /**
     * Runs before onCreateDialog, so the fields are filled by the time the dialog and its click
     * handlers use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            touHtml = args.getString(ARG_TOU_HTML)
            denialPageUrl = args.getString(ARG_DENIAL_PAGE_DEST_URL)
            reqType = args.getString(ARG_REQ_TYPE)
        }
    }
}
