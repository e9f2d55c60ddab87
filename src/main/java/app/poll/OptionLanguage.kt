/*
 * Pairs a language with one option's text.
 */
package app.poll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.mobilesharedmodule.model.detailviewmodel.pollModel.OptionLanguage")
data class OptionLanguage(
    val language:String?,
    val option: String?,
)
{
     /**
      * Returns option as is; it has no backing field, so serialization skips it.
      */
     val displayText: String?
        get() = option

}
