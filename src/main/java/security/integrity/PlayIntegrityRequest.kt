package security.integrity

/**
 * Equality and hashing cover nonce, package name and timestamp together.
 */
data class PlayIntegrityRequest(
    /**
     * Nonce of the integrity request.
     */
    val reqNonce: String,

    /**
     * Package name of the integrity request.
     */
    val reqPackageName: String,

    /**
     * Timestamp of the integrity request.
     */
    val reqTimestamp: Long
){
    override fun toString(): String {
        return "PlayIntegrityValidationHelper(reqNonce=$reqNonce, reqPackageName=$reqPackageName, reqTimestamp=$reqTimestamp)"
    }
}
