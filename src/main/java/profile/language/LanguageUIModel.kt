/*
 * Holds nullable, mutable id and name pairs for a language entry plus free-text notes.
 */
package profile.language

data class LanguageUIModel(
    var itemID: String? = null,
    var langID: String? = null,
    var lagName: String? = null,
    var speakID: String? = null,
    var speakName: String? = null,
    var writeID: String? = null,
    var writeName: String? = null,
    var readID: String? = null,
    var readName: String? = null,
    var notes: String? = null
)
