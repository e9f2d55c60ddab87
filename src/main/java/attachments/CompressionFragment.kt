/*
 * Shows a dialog that compresses the file named in the CompressionBean argument, shows progress,
 * and reports the result back to the target fragment. onViewCreated reads the bean and starts
 * CompressionLauncher.compress on an IO coroutine tied to the fragment's lifecycle. Each callback
 * moves to the main thread before it touches views or closes the dialog. On success, cancellation
 * or failure, setResultAndClose sends the bean to the target fragment with its own result code and
 * then dismisses. The binding is set in onCreateView, which runs before onViewCreated, and the
 * callbacks depend on it.
 */
package attachments

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.media.CompressionCallback
import app.media.CompressionLauncher
import app.binding2.FragmentCompressionBinding
import com.garrinix.spc.R
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import com.garrinix.util.compression.CompressionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompressionFragment : DialogFragment() {
    private var compressionBean: CompressionBean? = null
    private lateinit var binding: FragmentCompressionBinding

    /**
     * Puts the bean in a Bundle under "JARVIS" and puts that Bundle in the Intent under the same
     * key, so the receiver reads the Bundle first and then the parcelable.
     */
    private fun setResultAndClose(resultCode: Int) {
        val intent = Intent().apply {
            putExtra(
                "JARVIS", Bundle().apply {
                    putParcelable("JARVIS", compressionBean)
                }
            )
        }

        // When no target fragment is set, no result is sent, but the dialog is still dismissed.
        this.targetFragment?.onActivityResult(this.targetRequestCode, resultCode, intent)
        this.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Android 13 and later use the typed getParcelable overload; earlier versions use the
            // untyped call and a cast.
            val bundled = if (AndroidVersionChecks.isAndroid13OrLater()) {
                it.getParcelable("JARVIS", CompressionBean::class.java)
            } else {
                it.getParcelable("JARVIS") as CompressionBean?
            }
            compressionBean = bundled
            LogUtil.logLong("JARVIS", "CompFrag -- compressionBeam = $bundled")

            val progressFormatString = AppContext.getContext().getString(R.string.progress_string)
            // Holds the start timestamp at first, then the elapsed milliseconds after onSuccess.
            // For example, a start at 10_000 and a success at 75_000 give 65_000, which is 65
            // seconds and is logged as "01:05".
            var startTime = 0L

            // The work runs on IO to stay off the main thread, and lifecycleScope cancels the
            // coroutine when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                CompressionLauncher.compress(
                    srcPath = compressionBean?.srcPath!!,
                    desPath = compressionBean?.desPath!!,
                    compressionCallback = object : CompressionCallback {
                        override fun onSuccess() {
                            // This launch runs in the enclosing IO coroutine's scope and switches
                            // to Main, so the view and dismiss calls happen on the UI thread.
                            launch(Dispatchers.Main) {
                                LogUtil.logLong("JARVIS", "success")
                                startTime =
                                    System.currentTimeMillis() - startTime
                                LogUtil.logLong(
                                    "JARVIS",
                                    "time to compress ${
                                        DateUtils.formatElapsedTime(
                                            startTime / 1000
                                        )
                                    }"
                                )
                                // Success reports code 12, cancellation reports 13 and failure
                                // reports 11.
                                setResultAndClose(12)
                            }
                        }

                        override fun onCancelled() {
                            launch(Dispatchers.Main) {
                                LogUtil.logLong("JARVIS", "compression has been cancelled")
                                setResultAndClose(13)
                            }
                        }

                        override fun onStart() {
                            // The start time is recorded on the calling thread right away, before
                            // anything is posted to Main.
                            startTime =
                                System.currentTimeMillis() //This is where compression starts

                            launch(Dispatchers.Main) {
                                LogUtil.logLong("JARVIS", "starting compression")
                                // The percent sign is added after the format string is filled in
                                // with the integer progress.
                                binding.messageView.text =
                                    "${String.format(progressFormatString, 0)}%"
                            }
                        }

                        override fun onFailure() {
                            launch(Dispatchers.Main) {
                                LogUtil.logLong("JARVIS", "This video cannot be compressed!")
                                setResultAndClose(11)
                            }
                        }

                        override fun onProgress(progress: Float) {
                            launch(Dispatchers.Main) {
                                // toInt truncates the progress, so 42.9 shows as 42 on the bar and
                                // in the message.
                                binding.progressBar.progress = progress.toInt()
                                val progressMsg = "${
                                    String.format(
                                        progressFormatString, progress.toInt()
                                    )
                                }%"
                                binding.messageView.text = progressMsg
                            }
                        }
                    },
                    compressionLevel = compressionBean?.compressionLevel!!
                )
                // Runs on the IO thread once compress returns.
                CompressionLauncher.release()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, used with a light Material dialog theme that has
        // no action bar and a minimum width.
        setStyle(0, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and is assigned here, before onViewCreated starts the
        // compression that updates it.
        binding = FragmentCompressionBinding.inflate(inflater, container, false)
        return binding.root
    }
}
