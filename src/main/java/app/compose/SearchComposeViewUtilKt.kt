/*
 * Builds a rounded search text field for Compose and offers two ways to drive it. searchBar passes
 * caller-held text straight through to basicSearchBar. searchBarWithState keeps the text in a
 * remembered MutableState and routes edits through onSearchTextChanged and clear taps through
 * clearSearchText before they reach the caller. basicSearchBar does all the drawing: a
 * BasicTextField wrapped in the Material 3 DecorationBox, with one interaction source shared by
 * both so focus-dependent colors follow the real field. The field is always laid out on one line;
 * the singleLine flags only decide whether a clear icon replaces the trailing icon.
 */
package app.compose

import composeutil.CustomText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil

/**
 * Stateless variant: the caller owns searchText and must feed each onValueChange value back in, or
 * typed characters will not appear. leadingIcon is not passed on as its own slot. It is drawn only
 * by the default trailingIcon lambda, so supplying a custom trailingIcon leaves leadingIcon with
 * no effect on what is shown.
 */
@Composable
public fun searchBar(
    searchText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    horizontalPadding: Dp = searchBarHorizontalPadding,
    verticalPadding: Dp = searchBarVerticalPadding,
    placeholderText: String = stringResource(R.string.search_compose_view_util_string),
    shape: Shape = RoundedCornerShape(36.dp),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        cursorColor = Color(ThemeUtil.primaryColor),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
    ),
    leadingIcon: ImageVector = Icons.Default.Search,
    trailingIcon: @Composable () -> Unit = {
        Icon(imageVector = leadingIcon, contentDescription = null, tint = Color.Gray)
    },
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done,
    ),
    singleLine: Boolean = false,
    onSearchClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    basicSearchBar(
        searchText = searchText,
        modifier = modifier,
        enabled = enabled,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        placeholderText = placeholderText,
        shape = shape,
        colors = colors,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        onSearchClick = onSearchClick,
        onValueChange = onValueChange,
    )
}

/**
 * Renders a Material 3 search field that keeps its own query state.
 *
 * @param modifier Compose modifier that sizes the composable inside layouts.
 * @param placeholderText Placeholder rendered when no query exists.
 * @param maxLength Queries of this length or shorter, except the empty one, are not emitted.
 * @param onSearchClick Invoked after the query has been cleared with the trailing clear button.
 * @param onValueChange Emits the latest query text.
 */
@Composable
public fun searchBarWithState(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    horizontalPadding: Dp = searchBarHorizontalPadding,
    verticalPadding: Dp = searchBarVerticalPadding,
    placeholderText: String = stringResource(R.string.search_compose_view_util_string),
    shape: Shape = RoundedCornerShape(36.dp),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        cursorColor = Color(ThemeUtil.primaryColor),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
    ),
    leadingIcon: ImageVector = Icons.Default.Search,
    trailingIcon: @Composable () -> Unit = {
        Icon(imageVector = leadingIcon, contentDescription = null, tint = Color.Gray)
    },
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done,
    ),
    maxLength: Int = 1,
    singleLine: Boolean = false,
    onSearchClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    // Being remembered lets the typed text survive recompositions. It starts empty each time this
    // composable enters composition, and the caller has no parameter to seed it.
    val searchTextState = remember { mutableStateOf("") }
    // The onSearchClick handed down here is never null. So when singleLine is true and text is
    // present, the clear icon is always a tappable button, even if the caller passed no
    // onSearchClick.
    basicSearchBar(
        searchText = searchTextState.value,
        modifier = modifier,
        enabled = enabled,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        placeholderText = placeholderText,
        shape = shape,
        colors = colors,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        onSearchClick = { clearSearchText(searchTextState, onSearchClick) },
        onValueChange = { onSearchTextChanged(searchTextState, it, maxLength, onValueChange) },
    )
}

/**
 * Publishes a minimal Material 3 search field.
 *
 * @param modifier Compose modifier source for width/height constraints.
 * @param placeholderText Placeholder label displayed when the query is empty.
 * @param singleLine Shows a clear button instead of [trailingIcon] while the query is not empty.
 * @param onSearchClick Called when the clear button is tapped; without it a plain clear icon is shown.
 * @param onValueChange Emits query updates.
 */
@Composable
public fun basicSearchBar(
    searchText: String,
    modifier: Modifier,
    enabled: Boolean,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    placeholderText: String,
    shape: Shape,
    colors: TextFieldColors,
    trailingIcon: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onSearchClick: (() -> Unit)?,
    onValueChange: (String) -> Unit,
) {
    // BasicTextField takes no TextFieldColors, so the selection handle and highlight colors come
    // through this composition local, from the same colors object the decoration uses.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // Modifier order matters here. The outer padding comes before background and border, so
        // the white fill and light gray outline sit inside that margin. The inner start/end
        // padding then keeps the text away from the outline, and the 48 dp minimum height applies
        // inside both paddings. singleLine is hard-coded to true, so text never wraps whatever the
        // caller passes.
        BasicTextField(
            value = searchText,
            onValueChange = onValueChange,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .background(Color.White, shape)
                .border(1.dp, Color.LightGray, shape)
                .padding(start = 10.dp, end = 6.dp)
                .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = 48.dp),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = searchText,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {
                        CustomText(text = placeholderText, color = Color.Gray, maxLines = 1)
                    },
                    trailingIcon = {
                        if (singleLine && searchText.isNotEmpty()) {
                            // Without a click handler only a static clear icon is shown
                            onSearchClick?.let { onClick ->
                                IconButton(onClick = { onClick() }) {
                                    Icon(imageVector = Icons.Default.Clear, contentDescription = stringResource(R.string.content_description))
                                }
                            } ?: Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = stringResource(R.string.content_description),
                                tint = Color.Gray,
                            )
                        } else {
                            // Reached whenever singleLine is false or the text is empty. An empty
                            // field therefore shows the caller's icon, by default the search
                            // glyph, rather than a clear icon.
                            trailingIcon()
                        }
                    },
                    shape = shape,
                    colors = colors,
                    contentPadding = PaddingValues(10.dp),
                )
            },
        )
    }
}

/**
 * Empties the state first so the next recomposition shows a blank field, then calls onSearchClick
 * if one was given. onValueChange is not called here, so a searchBarWithState caller learns of the
 * clear only through onSearchClick.
 */
private fun clearSearchText(state: MutableState<String>, onSearchClick: (() -> Unit)?) {
    state.value = ""
    if (onSearchClick != null) {
        onSearchClick()
    }
}

/**
 * Always stores the new text, so the field shows every keystroke, but forwards it only when it is
 * empty or longer than maxLength. With the default maxLength of 1, typing "a" is stored silently,
 * "ab" is emitted, and deleting back to "" emits the empty string so the caller can reset its
 * results. A maxLength of 0 or below lets every value through.
 */
private fun onSearchTextChanged(state: MutableState<String>, it: String, maxLength: Int, onValueChange: (String) -> Unit) {
    state.value = it
    if (it.length == 0 || it.length > maxLength) {
        onValueChange(it)
    }
}
