/*
 * Four display options: nothing, provider, author, or provider-else-author.
 */
package com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel

enum class ShowProviderOrAuthorEnum {
    SHOW_NOTHING,
    SHOW_PROVIDER,
    SHOW_AUTHOR,
    SHOW_PROVIDER_ELSE_AUTHOR
}
