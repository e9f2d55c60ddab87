/*
 * Renders a comments panel: a paged list of comments above an input bar that posts new comments,
 * edits an existing one and inserts @-mentions. LxpCommentsCompose owns the text field value and
 * the mention-list flag, and passes the same state objects to CommentBottom and to every
 * LxpCommentItem, so a menu tap in the list can clear the input bar. Edit mode lives in the view
 * model's getComments() flow as a Triple of comment id, text and flag; CommentBottom reads it to
 * prefill the field and choose its buttons, and both the item menu and the bar reset it. Typing
 * sends the word at the cursor to searchUsers, the view model's mentionedUsers result feeds
 * MentionedUsers, and a pick rewrites the field text. Posting, editing, liking and menu actions
 * leave only through the callbacks, while a LOADING actionResult status drives the progress
 * indicators.
 */
package app.lxp.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import detailviewmodel.CardAction
import com.garrinix.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import calrolix.LxpDetailViewModel
import mention.MentionUser
import app.ui.comment.CommentUi
import app.compose.NoDataView
import app.compose.noDataTextColor
import composeutil.showLoader
import app.lxp.list.canInteractWithComment
import app.lxp.list.buildMentionText

/**
 * Shows mention search results as a tappable list of avatar and username rows inside an elevated
 * card; each tap hands that row's user to onUserSelected, and the caller decides what to do with
 * it.
 */
@Composable
fun MentionedUsers(users: List<MentionUser>, onUserSelected: (MentionUser) -> Unit) {

    // The list height is capped at 400.dp on a tablet and at 200.dp otherwise. Longer lists
    // scroll inside the card.
    val maxheight = if (AppshellConfiguration.getInstance().isTablet) 400.dp else 200.dp
    Card(
        modifier = Modifier.fillMaxWidth()
            .heightIn(max = maxheight),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        // LazyColumn composes only the rows that are on screen, so a long result list stays cheap
        // to draw.
        LazyColumn(modifier = Modifier.background(Color.White)) {
            items(count = users.size) { index ->
                val user = users[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onUserSelected(user) }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = user.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = user.username.toString(), style = MaterialTheme.typography.bodySmall)
                }
                // A divider separates rows but is left out after the last one. The check compares
                // by equals, so any row whose user equals the last user also gets no divider. The
                // item lambda runs only when users is non-empty, so last() is never reached for an
                // empty list.
                if (!users.last().equals(user))
                    HorizontalDivider(thickness = 0.5.dp)
            }
        }
    }
}

/**
 * Input bar for composing, editing and mentioning. It keeps a plain-text copy of the field in
 * commentText for the empty check and the callbacks, while textFieldState, owned by the caller,
 * carries the text plus cursor for the OutlinedTextField; every handler writes both so they stay
 * in step. Which buttons show depends first on isLoading, then on the edit flag from the view
 * model.
 */
@Composable
fun CommentBottom(
    lxpDetailsViewModel: LxpDetailViewModel,
    onPostCommentClick: (String) -> Unit,
    searchUsers: (String) -> Unit,
    onEditCommentClick: (String, String) -> Unit,
    showMentionsList: MutableState<Boolean>,
    textFieldState: MutableState<TextFieldValue>
) {
    // State for the comment text
    val commentText = remember { mutableStateOf("") }
    // Lets the edit-mode effect move keyboard focus into the field; it is attached to the
    // OutlinedTextField below.
    val focusRequester = remember { FocusRequester() }
    // Edit state: comment id, text being edited, edit mode flag
    val editMode by lxpDetailsViewModel.getComments().collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed only on the edit flag (third), so the effect reruns when edit mode turns on or off,
    // not when the id or text changes while the flag stays true. On entering edit mode it copies
    // the text being edited (second) into both text states and puts the cursor at its end, e.g.
    // "nice post" gives TextRange(9). It then focuses the field and opens the keyboard.
    LaunchedEffect(editMode.third) {
        if (editMode.third) {
            commentText.value = editMode.second
            textFieldState.value = TextFieldValue(editMode.second, TextRange(editMode.second.length))
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    val commentsResource by lxpDetailsViewModel.actionResult.collectAsState()

    // While the view model's action result is LOADING, the send or edit icons are replaced by a
    // small spinner, so they cannot be tapped again mid-request. A null resource counts as not
    // loading.
    val isLoading = commentsResource?.status == com.garrinix.helperJetpack.Status.LOADING

    // Text typed after '@', used to search users
    val mentionText = remember { mutableStateOf("") }

    // Mention search results
    val mentionedUsersState by lxpDetailsViewModel.mentionedUsers.collectAsState()

    // Whitespace-only text counts as empty and disables the send icon, though the untrimmed text
    // is what gets posted.
    val isCommentEmpty = commentText.value.trim().isEmpty()

    // Runs on every keystroke and cursor move. It stores the new value, then looks only at the
    // text before the cursor, splits it on runs of whitespace and takes the last word. Example:
    // "hi @jo" with the cursor at 6 gives "@jo", so the list opens and searchUsers("jo") runs; "hi
    // @jo " gives an empty last word, so typing a space closes the list. Empty text gives "" and
    // also closes it.
    fun onTextFieldChange(newValueText: TextFieldValue) {

        textFieldState.value = newValueText
        commentText.value = newValueText.text

        // Get the word before the current cursor position
        val cursorPosition = newValueText.selection.end
        val mostRecentWord = newValueText.text.substring(0, cursorPosition).split(Regex("\\s+")).lastOrNull() ?: ""

        // Check if the most recent word contains '@'
        if (mostRecentWord.contains("@")) {
            showMentionsList.value = true
            // substring(1) drops the first character of the word; for a word starting with '@'
            // that is the symbol itself, so a lone "@" searches with an empty string.
            mentionText.value = mostRecentWord.substring(1) // Remove '@' symbol
            searchUsers(mentionText.value)
        } else {
            showMentionsList.value = false
        }

    }

    // Replaces the mention being typed with the chosen user's name. It searches backward from the
    // cursor for the nearest '@', keeps the text before it, drops everything from the '@' up to
    // the cursor, then appends the name, one space and the text after the cursor. Example: "hi @jo
    // there" with the cursor at 6 finds '@' at 3, so beforeAt is "hi " and afterAt is " there".
    fun onUserMentioned(user: MentionUser) {
        val currentText = commentText.value
        val cursorPosition = textFieldState.value.selection.end

        // Find the index of the last '@' before the cursor
        val atSymbolIndex = currentText.lastIndexOf('@', cursorPosition)

        // Split the text into two parts: before '@' and after the cursor
        val beforeAt = currentText.substring(0, atSymbolIndex)
        val afterAt = currentText.substring(cursorPosition)

        // Concatenate the beforeAt part, the selected user name, and the afterAt part
        val newText = "$beforeAt${user.name} $afterAt"

        // Update the text field with the new text
        commentText.value = newText

        // Move the cursor past the inserted name and the following space
        val newPosition = beforeAt.length + user.name.toString().length + 1
        // The cursor lands right after the inserted space: beforeAt "hi " (3) plus a 4-letter name
        // plus 1 puts it at 8, ready for the next word.
        textFieldState.value = TextFieldValue(newText, TextRange(newPosition))

        // Hide the mention list
        showMentionsList.value = false
    }

    // Display mentioned users based on search results
    Box(modifier = Modifier.fillMaxWidth()) {
        // The suggestion list shows only when the latest search succeeded; error, loading and no
        // result yet leave the area empty while the flag stays on. A null data list on success
        // shows an empty card.
        if (showMentionsList.value) {
            when (mentionedUsersState?.status) {
                com.garrinix.helperJetpack.Status.ERROR, com.garrinix.helperJetpack.Status.LOADING -> {
                }

                com.garrinix.helperJetpack.Status.SUCCESS -> {
                    MentionedUsers(
                        users = mentionedUsersState?.data ?: emptyList(),
                        onUserSelected = { user -> onUserMentioned(user) }
                    )
                }

                null -> {
                }
            }
        }
    }
    HorizontalDivider()
    // windowInsetsPadding(WindowInsets.ime) pads the bar by the keyboard's height, so the field
    // stays visible above the soft keyboard.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        // Text field with buttons for posting or editing a comment
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {
            // Text field for commenting
            OutlinedTextField(
                value = textFieldState.value,
                onValueChange = { newValue ->
                    onTextFieldChange(newValue)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                placeholder = LxpCommentsComposableSingletons.textLambda,
                maxLines = 7,
                shape = RoundedCornerShape(32.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.comment_field_border),
                    focusedBorderColor = colorResource(id = R.color.comment_field_border),
                    unfocusedBorderColor = colorResource(id = R.color.comment_field_border)
                ),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Three exclusive states: a spinner while an action is loading, cancel and update
            // icons while editing, otherwise the send icon.
            if (isLoading)
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(ThemeUtil.primaryColor),
                    strokeWidth = 2.dp
                )
            else if (editMode.third) {
                Row(modifier = Modifier.padding(bottom = 12.dp)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_mentioned_cancel),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(32.dp)
                            .clickable {
                                // Cancelling writes the idle Triple back to the view model flow,
                                // which turns the edit flag off and brings back the send icon; the
                                // field and mention list are then cleared.
                                lxpDetailsViewModel.getComments().value = Triple("", "", false)
                                commentText.value = ""
                                textFieldState.value = TextFieldValue("",selection = TextRange(0))
                                showMentionsList.value = false
                            },
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_disabled))
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_comment_update),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp)
                            .size(32.dp)
                            .clickable {
                                // The callback gets the edited text first and the comment id
                                // second. It must run before the lines below, since commentText is
                                // emptied right after and the flow's id is reset.
                                onEditCommentClick(
                                    commentText.value,
                                    editMode.first
                                )
                                commentText.value = ""
                                textFieldState.value = TextFieldValue("",selection = TextRange(0))
                                lxpDetailsViewModel.getComments().value = Triple("", "", false)
                                showMentionsList.value = false
                                keyboardController?.hide()
                            },
                        colorFilter = ColorFilter.tint(Color(ThemeUtil.primaryColor))
                    )
                }
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_comment_send),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 12.dp)
                        .size(32.dp)
                        .clickable(enabled = !isCommentEmpty) {
                            // Posting hands over the text as typed, then clears both text states,
                            // hides suggestions and closes the keyboard; the click is disabled
                            // while the trimmed text is empty.
                            onPostCommentClick(commentText.value)
                            commentText.value = ""
                            textFieldState.value = TextFieldValue("",selection = TextRange(0))
                            showMentionsList.value = false
                            keyboardController?.hide()
                        },
                    colorFilter = ColorFilter.tint(
                        if (isCommentEmpty) colorResource(id = R.color.icon_disabled) else Color(ThemeUtil.primaryColor)
                    )
                )
            }
        }
    }
}

/**
 * One comment row: avatar, name, text with mentions styled by buildMentionText, time stamp, an
 * optional like control and an optional menu icon. It writes to the shared edit flow and text
 * field, so opening a comment's menu drops any edit in progress in the input bar.
 */
@Composable
fun LxpCommentItem(
    comment: CommentUi,
    onCommentMenuClick: (CommentUi) -> Unit,
    onCommentLikeClick: (CommentUi) -> Unit,
    showDivider: Boolean = false,
    allowLikePermission: Boolean,
    isEditingFlow: MutableStateFlow<Triple<String, String, Boolean>>,
    textFieldState: MutableState<TextFieldValue>
) {

    // Filled heart for a comment the user has upvoted, outline otherwise; only the filled one is
    // tinted with the theme color below.
    val liked = if (comment.isUpvoted) R.drawable.ic_comment_filled_heart else R.drawable.ic_comment_unfilled_heart

    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row to display comment details
        Row {
            AsyncImage(
                model = comment.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_profile_picture_placeholder),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(1f)
            ) {
                Text(text = comment.name, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(
                    text = buildMentionText(comment.commentDescription, comment.mentions),
                    modifier = Modifier.padding(top = 8.dp)
                )
                // Edited comments show the comment_edited string, a space, then the time stamp.
                Text(
                    text = if (comment.isEdited) stringResource(id = R.string.comment_edited) + " " + comment.timeStamp else comment.timeStamp,
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(id = R.color.comment_date)
                )
                // The like row appears only when the card's supported actions include liking, as
                // computed in LxpCommentsCompose; without it the comment shows no like icon or
                // count.
                if(allowLikePermission) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = liked),
                            contentDescription = null,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                                .clickable { onCommentLikeClick(comment) },
                            colorFilter = if (comment.isUpvoted) ColorFilter.tint(Color(ThemeUtil.primaryColor)) else null
                        )
                        // The count shows only when it is above zero, so an unliked comment shows
                        // just the heart.
                        if(comment.votesCount>0)
                        Text(text = comment.votesCount.toString(), modifier = Modifier.padding(start = 8.dp), fontSize = 18.sp)
                    }
                }
            }
            // Three-dot menu
            if (canInteractWithComment(comment.userId, comment.isReported)) {
                // The menu icon is drawn only when canInteractWithComment allows it for this
                // author and report state.
                Image(
                    painter = painterResource(id = R.drawable.ic_comment),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .clickable {
                            // Before the menu opens, the edit state and input text are reset and
                            // the keyboard is hidden. An unfinished edit of another comment is
                            // dropped, and the field is empty if the menu leads to a new edit.
                            isEditingFlow.value = Triple("","",false)
                            textFieldState.value = TextFieldValue("",selection = TextRange(0))
                            keyboardController?.hide()
                            onCommentMenuClick(comment)
                        }
                )
            }
        }

        // The divider is drawn when showDivider is false. LxpCommentsCompose passes true only for
        // the last index, so every comment except the last is followed by a divider.
        if (!showDivider) {
            HorizontalDivider(modifier = Modifier.padding(top = 16.dp), thickness = 1.dp)
        }
    }
}

/**
 * Assembles the screen: a weighted list area above the input bar. It creates the text field state
 * and the mention flag once with remember and passes the same objects down. It reads the view
 * model's paged comments, UI state, edit flow and action result, and forwards the callbacks
 * unchanged to the item rows and to CommentBottom.
 */
@Composable
fun LxpCommentsCompose(lxpDetailsViewModel: LxpDetailViewModel,onPostCommentClick: (String) -> Unit,onCommentMenuClick: (CommentUi) -> Unit,onCommentLikeClick: (CommentUi) -> Unit,onEditCommentClick: (String,String) -> Unit,searchUsers:(text:String)->Unit) {


    // Get comments' resource
    val comments = lxpDetailsViewModel.getPagingData().collectAsLazyPagingItems()

    val feedDetailUIModelState by lxpDetailsViewModel.uiState.collectAsState()

    // Liking is allowed only when the card exists and its supported actions contain
    // CardAction.LikeContent; a null card or action list yields false.
    val allowLikePermission = feedDetailUIModelState.card?.supportedAction?.map { it.cardAction }?.contains(CardAction.LikeContent) == true
    val showMentionsList = remember { mutableStateOf(false) }
    val editModeData = lxpDetailsViewModel.getComments()

    // Starts empty with the cursor at 0; the post, edit, cancel and menu handlers write the same
    // reset value.
    val textFieldValueState = remember {
        mutableStateOf(TextFieldValue("",selection = TextRange(0)))
    }

    val resourceCommentUsers by lxpDetailsViewModel.actionResult.collectAsStateWithLifecycle()

    // While an action is loading, showLoader is called here as well, alongside the spinner
    // CommentBottom shows in place of its icons.
    if(resourceCommentUsers?.status == com.garrinix.helperJetpack.Status.LOADING){
        showLoader()
    }
    Column {
        Box(modifier = Modifier.weight(1f)) {
            Card(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.background(Color.White)) {
                    // Only the refresh state chooses between the full-size spinner, nothing on
                    // error, the empty view and the list; the append state only adds a footer
                    // while loading.
                    if (comments.loadState.refresh is LoadState.Loading) {
                        Column(
                            modifier = Modifier
                                .background(Color.White)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp),
                                color = Color(ThemeUtil.primaryColor),
                                strokeWidth = 3.dp,
                                strokeCap = StrokeCap.Round
                            )
                        }
                    } else if (comments.loadState.refresh is LoadState.Error) {
                        // Nothing is shown when the first page fails to load
                    } else if (comments.itemCount == 0) {
                        NoDataView(
                            message = stringResource(id = R.string.no_comments),
                            imageRes = R.drawable.ic_no_comments,
                            textColor = noDataTextColor,
                            verticalBias = 0.7f
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp)
                        ) {
                            // Keys each row by comment id, so rows keep their state when pages are
                            // inserted or items move. A null item, as paging returns for a
                            // placeholder, renders nothing.
                            items(count = comments.itemCount, key = comments.itemKey { it.id }) { index ->
                                val comment = comments[index]
                                if (comment != null) {
                                    LxpCommentItem(
                                        comment = comment,
                                        onCommentMenuClick = {
                                            onCommentMenuClick(it)
                                        },
                                        onCommentLikeClick = {
                                            onCommentLikeClick(it)
                                        },
                                        showDivider = comments.itemCount - 1  == index,
                                        allowLikePermission = allowLikePermission,
                                        isEditingFlow = editModeData,
                                        textFieldState = textFieldValueState
                                    )
                                }
                            }
                            // While the next page loads, one extra footer item is added after the
                            // comments.
                            if (comments.loadState.append is LoadState.Loading) {
                                item(content = LxpCommentsComposableSingletons.itemLambda)
                            }
                        }
                    }
                }
            }
            when {
                // While suggestions are open, a translucent black layer covers the list area;
                // matchParentSize makes it exactly the Box's size without changing the Box's own
                // size.
                showMentionsList.value-> {
                    Box(
                        modifier = Modifier
                                .matchParentSize()
                                .background(Color.Black.copy(alpha = 0.45f))
                    )
                }
            }
        }
        // Placed after the weighted Box, so the bar keeps its natural height at the bottom and the
        // list takes the remaining space.
        CommentBottom(
            lxpDetailsViewModel,
            onPostCommentClick={
                onPostCommentClick(it)
            },
            searchUsers = {
                searchUsers(it)
            },
            onEditCommentClick = {t, u ->
                onEditCommentClick(t, u)
            },
            showMentionsList,
            textFieldValueState
        )
    }
}
