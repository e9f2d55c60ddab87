package app.media

/**
 * Stand-in for the video encoder that compresses a large shared video (no encoder is part of this
 * build): it writes nothing and reports each video as one it cannot compress, so the share goes on
 * with the original file.
 */
object CompressionLauncher {

    fun compress(srcPath: String, desPath: String, compressionCallback: CompressionCallback, compressionLevel: Int) {
        compressionCallback.onStart()
        compressionCallback.onFailure()
    }

    fun release() {
    }
}
