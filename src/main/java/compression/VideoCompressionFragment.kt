package compression

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garrinix.util.compression.CompressionBean

/**
 * Dialog that compresses the video named by the CompressionBean in its "JARVIS" argument and
 * reports back to its target fragment (request code given with setTargetFragment) with the bean
 * in a "JARVIS" bundle: 12 when a compressed file was written to the bean's desPath, 13 when the
 * video could not be compressed, so the caller goes on with the original file.
 *
 * Plain stand-in: no video encoder is part of this build, so every request ends with 13.
 */
class VideoCompressionFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        val bean = arguments?.getParcelable<CompressionBean>("JARVIS")
        sendResult(RESULT_NOT_COMPRESSED, bean)
        dismissAllowingStateLoss()
    }

    @Suppress("DEPRECATION")
    private fun sendResult(resultCode: Int, bean: CompressionBean?) {
        val bundle = Bundle()
        bundle.putParcelable("JARVIS", bean)
        val data = Intent().putExtra("JARVIS", bundle)
        targetFragment?.onActivityResult(targetRequestCode, resultCode, data)
    }

    companion object {
        const val RESULT_NOT_COMPRESSED = 13
    }
}
