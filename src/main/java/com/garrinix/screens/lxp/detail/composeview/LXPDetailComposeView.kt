/*
 * Builds the Compose detail screen for a learning card: a rounded header with image, title, social
 * actions, description, author and live-event rows, an optional quiz score card, a labelled
 * details card and a bottom action bar. LXPDetailView is the entry point: it collects the view
 * model's four state flows and passes the current FeedDetailUIModel down to the smaller
 * composables. User intent never changes state here; every tap is reported upward as an LXPActions
 * value through the shared actionClick callback. Loading, error and not-supported states are
 * layered over or in place of the content, depending on which flow reports them.
 */
package com.garrinix.screens.lxp.detail.composeview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.garrinix.helperJetpack.Status
import detailviewmodel.CardAction
import detailviewmodel.CardTypeEnum
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.util.HtmlUtil
import com.garrinix.util.ThemeUtil
import app.compose.AlertDialogView
import composeutil.BottomActionBar
import composeutil.ExpandableTextContent
import app.compose.Button_withThemeBorder_drawableStart
import composeutil.LoaderView
import app.compose.BorderlessButton
import composeutil.TextContent
import detailviewmodel.FeedDetailUIModel
import detailviewmodel.containsHtmlTag
import detailviewmodel.joinInfoLine
import security.resolveFileStackUrl
import app.lxp.list.DetailListItem
import app.lxp.list.buildCardDetails
import app.lxp.list.buildScoreDetails
import app.lxp.list.canManageCard
import app.lxp.list.formatDateRange
import app.lxp.list.getCardStatusMessage
import app.lxp.list.getStatusText
import app.lxp.list.toActionLabel
import app.cache.OrgUserInfoCache
import calrolix.LxpDetailViewModel
import app.lxp.comments.composeSocialActions
import com.garrinix.spc.R

/**
 * Shows a user author as a round 32dp avatar followed by name and designation, with a small badge
 * drawn in the avatar's bottom-end corner when isVerified is true. A null or failing
 * profileImageUrl falls back to the placeholder icon, and a blank designation hides both the
 * designation line and its 2dp gap, so only the bold name remains.
 */
@Composable
fun ContentAuthorViewUser(
    modifier: Modifier = Modifier,
    profileImageUrl: String?,
    authorName: String,
    designation: String,
    isVerified: Boolean = false,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.padding(8.dp))
        Box(modifier = Modifier.padding(vertical = 8.dp)) {
            AsyncImage(
                model = profileImageUrl,
                contentDescription = null,
                modifier = Modifier.size(32.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.placeholder_icon),
                error = painterResource(R.drawable.placeholder_icon),
                contentScale = ContentScale.Crop,
            )
            // Verified badge over the profile picture
            if (isVerified) {
                Image(
                    painter = painterResource(R.drawable.lxp_detail_painter_icon),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp).align(Alignment.BottomEnd),
                )
            }
        }
        Column(modifier = Modifier.padding(8.dp)) {
            TextContent(
                text = authorName,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.text_color),
                maxLines = 1,
            )
            if (!designation.isBlank()) {
                Spacer(modifier = Modifier.padding(2.dp))
            }
            if (!designation.isBlank()) {
                TextContent(
                    text = designation,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 12.sp,
                    color = colorResource(R.color.lxp_feed_list_color),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Shows a content provider as a logo beside its bold name. The logo is capped at 56dp by 32dp with
 * Fit scaling, so wide and tall logos both shrink to fit without cropping; a missing or failing
 * logo shows the placeholder icon.
 */
@Composable
fun ContentProviderView(modifier: Modifier = Modifier, author: String, logoUrl: String?) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.padding(8.dp))
        AsyncImage(
            model = logoUrl,
            contentDescription = null,
            modifier = Modifier.padding(vertical = 8.dp).sizeIn(maxWidth = 56.dp, maxHeight = 32.dp),
            placeholder = painterResource(R.drawable.lxp_detail_placeholder_icon),
            error = painterResource(R.drawable.lxp_detail_placeholder_icon),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.padding(8.dp))
        TextContent(
            text = author,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.text_color),
            maxLines = 1,
        )
        Spacer(modifier = Modifier.padding(8.dp))
    }
}

/**
 * Renders one bold label above its value, with a divider unless isLast is set. Rows with
 * isEditable make the whole column clickable and emit EDIT_LANGUAGE, showing a tinted edit icon
 * next to the title. Rows with isLink colour the value with the theme's actionable colour and cap
 * it at 3 lines; other values are unbounded. A null value prints as an empty string, and a null
 * actionClick makes every tap a no-op.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DetailLabelValue(
    modifier: Modifier = Modifier,
    title: String,
    value: String?,
    isLast: Boolean = false,
    isEditable: Boolean = false,
    isLink: Boolean = false,
    actionClick: ((LXPActions) -> Unit)? = null,
) {
    // The clickable is attached even when isEditable is false but is disabled then, so plain rows
    // do not react to taps or show ripples.
    Column(modifier = modifier.clickable(enabled = isEditable) { actionClick?.invoke(LXPActions.EDIT_LANGUAGE) }) {
        Row(modifier = Modifier.padding(top = 14.dp), verticalAlignment = Alignment.Top) {
            TextContent(
                text = title,
                modifier = Modifier.fillMaxWidth().weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.text_color),
            )
            if (isEditable) {
                Image(
                    painter = painterResource(R.drawable.lxp_detail_painter_icon_2),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.percent_color)),
                )
            }
        }
        Spacer(modifier = Modifier.padding(4.dp))
        // Links launch on tap and are copied to the clipboard on long press
        val valueModifier = if (isLink) {
            Modifier.fillMaxWidth().combinedClickable(
                enabled = true,
                onLongClick = { actionClick?.invoke(LXPActions.COPY_CLIPBOARD) },
                onClick = { actionClick?.invoke(LXPActions.LAUNCH) },
            )
        } else {
            Modifier.fillMaxWidth()
        }
        TextContent(
            text = value ?: "",
            modifier = valueModifier,
            fontSize = 14.sp,
            color = if (isLink) Color(ThemeUtil.actionableColor) else colorResource(R.color.lxp_detail_color),
            maxLines = if (isLink) 3 else Int.MAX_VALUE,
        )
        if (!isLast) {
            LXPDivider()
        }
    }
}

/**
 * Lays out a compact label/value pair on one line, title at the start and value at the end, used
 * for the quiz score rows. The value is limited to one line. The last row gets a small 2dp gap
 * instead of a divider, and all other rows end with a divider that has no top padding so rows stay
 * tight.
 */
@Composable
fun DetailLabelValueRow(modifier: Modifier = Modifier, title: String, value: String?, isLast: Boolean = false) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(top = 14.dp, bottom = 14.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextContent(
                text = title,
                modifier = Modifier.wrapContentWidth(Alignment.Start),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.text_color),
            )
            TextContent(
                text = value ?: "",
                modifier = Modifier.wrapContentWidth(Alignment.End).padding(start = 8.dp, end = 8.dp),
                fontSize = 14.sp,
                color = colorResource(R.color.text_color),
                maxLines = 1,
            )
        }
        if (isLast) {
            Spacer(modifier = Modifier.padding(2.dp))
        }
        if (!isLast) {
            LXPDivider(topPadding = 0.dp)
        }
    }
}

/**
 * Hosts the details card inside a horizontal pager whose page count is fixed at 1, so only the
 * DetailsCard page is ever shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DetailPagerControl(actionClick: (LXPActions) -> Unit, lxpDetail: FeedDetailUIModel) {
    HorizontalPager(state = rememberPagerState(pageCount = { 1 })) {
        DetailsCard(lxpDetail = lxpDetail, actionClick = actionClick)
    }
}

/**
 * Wraps the card's label/value list in an elevated Card with the same colour for all four
 * CardColors slots. The rows come from buildCardDetails on the model, and each item's isAction and
 * isLink flags decide how DetailLabelValue reacts to taps.
 */
@Composable
fun DetailsCard(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    lxpDetail: FeedDetailUIModel,
    actionClick: (LXPActions) -> Unit,
) {
    Card(
        modifier = modifier.padding(16.dp),
        colors = CardColors(containerColor, containerColor, containerColor, containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            // The list is rebuilt on every recomposition from the current model and context.
            val list = lxpDetail.buildCardDetails(LocalContext.current)
            for (item in list) {
                DetailLabelValue(
                    title = item.label,
                    value = item.desc,
                    isLast = list.indexOf(item) == list.indices.last,
                    isEditable = item.isAction,
                    isLink = item.isLink,
                    actionClick = if (!item.isAction && !item.isLink) null else actionClick,
                )
            }
        }
    }
}

/**
 * Draws the 160dp header area: the card image when showImage is set, and a translucent
 * not-supported overlay on top when isNotSupported is set. When both flags are false nothing is
 * emitted, so the header takes no space. The default errorMessage is read from string resources,
 * and callers can replace it with a status text.
 */
@Composable
fun HeaderImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    isNotSupported: Boolean = false,
    errorMessage: String = stringResource(R.string.lxp_detail_string),
    showImage: Boolean = true,
) {
    if (!showImage && !isNotSupported) {
        return
    }
    Box(modifier = modifier.fillMaxWidth().height(160.dp)) {
        if (showImage) {
            // isLoading starts true and is cleared by whichever of the two image requests succeeds
            // first; it controls the foreground's padding and placeholder.
            val isLoading = remember { mutableStateOf(true) }
            // Blurred copy of the image as backdrop
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.lxp_detail_modifier_color_2)).blur(20.dp, 20.dp),
                onSuccess = { isLoading.value = false },
                contentScale = ContentScale.Crop,
            )
            // While loading, the foreground is inset by 32dp and shows the placeholder icon; once
            // a request succeeds, the inset drops to 0 and the placeholder is removed, so the
            // fitted image fills the box over its blurred backdrop. A failed load keeps the error
            // icon.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.padding((if (isLoading.value) 32f else 0f).dp).fillMaxSize(),
                placeholder = if (isLoading.value) painterResource(R.drawable.lxp_detail_placeholder_icon_2) else null,
                error = painterResource(R.drawable.lxp_detail_placeholder_icon_2),
                onSuccess = { isLoading.value = false },
                contentScale = ContentScale.Fit,
            )
        }
        // Declared after the images inside the same Box, so the overlay is drawn above them.
        if (isNotSupported) {
            NotSupportedView(modifier = Modifier.fillMaxSize(), errorMessage = errorMessage)
        }
    }
}

/**
 * Screen-level entry point. It renders content only while uiState holds a card, shows LoaderView
 * over it while any of the four flows reports loading, shows a blocking dialog when loading failed
 * with no card, and reports GEN_ERROR for errors that arrive once a card exists. onRatingSelected
 * is passed straight through to the heading's social actions.
 */
@Composable
fun LXPDetailView(
    viewModel: LxpDetailViewModel,
    actionClick: (LXPActions) -> Unit,
    onRatingSelected: (Int) -> Unit,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val completeState = viewModel.completeState.collectAsStateWithLifecycle().value
    val launchState = viewModel.launchState.collectAsStateWithLifecycle().value
    val messageState = viewModel.actionResult.collectAsStateWithLifecycle().value

    // Null when there is no card or the card has no supported actions; the bottom action bar is
    // skipped in that case.
    val actions = state.card?.supportedAction

    if (state.card != null) {
        Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.lxp_detail_modifier_color))) {
            // weight(1f) lets the list take only the space the bottom action bar leaves, so the
            // bar stays visible below the scrolling content.
            LazyColumn(modifier = Modifier.weight(1f).padding(bottom = 1.dp)) {
                item {
                    LXPHeadingView(
                        lxpDetail = state.card,
                        actionClick = actionClick,
                        onRatingSelected = onRatingSelected,
                    )
                }
                val lxpDetail = state.card
                if (lxpDetail != null) {
                    // The quiz report is shown only to the card's author or an org admin, and only
                    // when canManageCard agrees for quiz cards; the same flag also decides whether
                    // the report can be emailed.
                    val isOwnerOrAdmin = OrgUserInfoCache.isCurrentUser(lxpDetail.authorID) || OrgUserInfoCache.isAdmin()
                    if (lxpDetail.cardType.cardTypeEnum == CardTypeEnum.QuizCard && lxpDetail.canManageCard(isOwnerOrAdmin)) {
                        item {
                            QuizReportCard(
                                canEmailReport = isOwnerOrAdmin,
                                detailsList = lxpDetail.quizDetails.buildScoreDetails(LocalContext.current, isOwnerOrAdmin),
                                actionClick = actionClick,
                            )
                        }
                    }
                }
                item {
                    state.card?.let { DetailPagerControl(actionClick = actionClick, lxpDetail = it) }
                }
            }

            // Each button takes the first action of its own group, so list order only matters
            // within a group. For example, supportedAction [MarkCompleted, Launch] gives Launch as
            // primary and MarkCompleted as secondary; with only [Rate], both lookups are null.
            if (!actions.isNullOrEmpty()) {
                val primaryAction = actions.firstOrNull {
                    it.cardAction == CardAction.Launch || it.cardAction == CardAction.ScormLaunch ||
                        it.cardAction == CardAction.Register || it.cardAction == CardAction.StartQuiz ||
                        it.cardAction == CardAction.RetakeQuiz || it.cardAction == CardAction.StartPoll
                }
                val (primary, primaryText) = toActionLabel(primaryAction, LocalContext.current)
                val secondaryAction = actions.firstOrNull {
                    it.cardAction == CardAction.MarkCompleted || it.cardAction == CardAction.Unregister ||
                        it.cardAction == CardAction.ReviewQuiz || it.cardAction == CardAction.ViewResponses
                }
                val (secondary, secondaryText) = toActionLabel(secondaryAction, LocalContext.current)
                val status = state.card?.getCardStatusMessage(LocalContext.current)
                // The bar appears when either button maps to something other than NONE or when the
                // card has a non-blank status message; status.first marks the completed look.
                if (primary != LXPActions.NONE || secondary != LXPActions.NONE || !status?.second.isNullOrBlank()) {
                    BottomActionBar(
                        statusText = status?.second,
                        isCompleted = status?.first ?: false,
                        onPrimaryClick = { actionClick(primary) },
                        onSecondaryClick = { actionClick(secondary) },
                        primaryText = primaryText,
                        secondaryText = secondaryText,
                    )
                }
            }
        }
    }

    // The loader is drawn after the content, so it overlays the screen rather than replacing it,
    // and any one of the four flows is enough to show it.
    if (state.isLoading || completeState?.loading == true || launchState?.loading == true ||
        messageState?.status == Status.LOADING
    ) {
        LoaderView()
    }

    // Reached only when the first load failed and there is nothing to show. Confirming and
    // dismissing behave the same: both hide the dialog and emit POP_BACK to leave the screen.
    if (state.error != null && state.card == null) {
        // The flag is remembered, so once hidden the dialog stays hidden for this composition even
        // if the error state is unchanged.
        val showDialog = remember { mutableStateOf(true) }
        if (showDialog.value) {
            AlertDialogView(
                onConfirmation = {
                    showDialog.value = false
                    actionClick(LXPActions.POP_BACK)
                },
                onDismiss = {
                    showDialog.value = false
                    actionClick(LXPActions.POP_BACK)
                },
                dialogText = stringResource(R.string.skill_detail_message),
            )
        }
    }

    // && binds tighter than ||, so this reads as launch error, or complete error, or (ui error
    // while a card is already shown). A ui error without a card is handled by the dialog above
    // instead.
    if (launchState?.error != null || completeState?.error != null || state.error != null && state.card != null) {
        actionClick(LXPActions.GEN_ERROR)
    }
}

/**
 * Shared thin divider with a default 14dp top gap; callers pass 0dp where rows should sit flush.
 */
@Composable
fun LXPDivider(modifier: Modifier = Modifier, topPadding: Dp = 14.dp) {
    HorizontalDivider(
        modifier = modifier.padding(top = topPadding),
        thickness = 0.5.dp,
        color = colorResource(R.color.background_color),
    )
}

/**
 * Builds the top card of the screen from a possibly null model, stacking sections that each check
 * their own data: header image, title, subtitle, social actions, description, author, quiz
 * attachment button and live-event rows. A null model still produces a card, with the
 * not-supported overlay and an empty title. Only the bottom corners are rounded so the card joins
 * the top of the screen.
 */
@Composable
fun LXPHeadingView(
    containerColor: Color = Color.White,
    lxpDetail: FeedDetailUIModel?,
    actionClick: (LXPActions) -> Unit,
    onRatingSelected: (Int) -> Unit,
) {
    Card(
        shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp),
        colors = CardColors(containerColor, containerColor, containerColor, containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            val imageUrl = resolveFileStackUrl(LocalContext.current, lxpDetail?.cardImageURL)
            // A null model counts as not supported, as does a card that is unsupported or whose
            // content is not allowed; either one puts the overlay on the header.
            val isNotSupported = (lxpDetail?.let { !it.isSupportedCard } ?: true) ||
                (lxpDetail?.let { !it.isContentAllowed } ?: true)
            val notSupportedMessage = lxpDetail?.getStatusText(LocalContext.current) ?: ""
            // Quiz cards only show the header when they have an image
            val showImage = if (lxpDetail?.cardType?.cardTypeEnum == CardTypeEnum.QuizCard) {
                !lxpDetail?.cardImageURL.isNullOrBlank()
            } else {
                true
            }
            HeaderImage(
                imageUrl = imageUrl,
                isNotSupported = isNotSupported,
                errorMessage = notSupportedMessage,
                showImage = showImage,
            )

            // The title is converted from HTML, then any literal "<p>" left in the result is
            // removed; a null title gives an empty string.
            val title = HtmlUtil.getInstance().fromHtml(lxpDetail?.title)?.replace("<p>", "") ?: ""
            TextContent(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.text_color),
            )

            // joinInfoLine receives the model and 2; when the result is null or blank, the
            // subtitle line is omitted.
            val subtitle = lxpDetail?.let { joinInfoLine(it, 2) }
            if (!subtitle.isNullOrBlank()) {
                TextContent(
                    text = subtitle,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp).fillMaxWidth(),
                    fontSize = 14.sp,
                    color = colorResource(R.color.percent_color),
                )
            }

            // Each capability is true only when the matching CardAction appears in
            // supportedAction; a null model or null list gives false.
            val canLike = lxpDetail?.supportedAction?.map { it.cardAction }?.contains(CardAction.LikeContent) ?: false
            val canComment = lxpDetail?.supportedAction?.map { it.cardAction }?.contains(CardAction.CreateComment) ?: false
            val canBookmark = lxpDetail?.supportedAction?.map { it.cardAction }?.contains(CardAction.BookmarkContent) ?: false
            val canRate = lxpDetail?.supportedAction?.map { it.cardAction }?.contains(CardAction.Rate) ?: false
            val isLiked = lxpDetail != null && lxpDetail.isLiked
            val isBookmarked = lxpDetail != null && lxpDetail.isBookmarked
            val likeCount = lxpDetail?.likeCount
            val commentCount = lxpDetail?.commentCount
            val rating = lxpDetail?.rating
            val ratingCount = lxpDetail?.totalRatingCount
            val userRating = lxpDetail?.userRating
            // The social row is composed only if at least one of like, rate, bookmark or comment
            // is allowed. The like and comment counts are converted with toInt, and both the
            // user's own rating and the aggregate rating and count are passed along.
            if (canLike || canRate || canBookmark || canComment) {
                composeSocialActions(
                    canLike,
                    canComment,
                    canBookmark,
                    canRate,
                    isLiked,
                    isBookmarked,
                    likeCount?.toInt(),
                    commentCount?.toInt(),
                    ratingValue = userRating,
                    ratingTotal = rating,
                    ratingCount = ratingCount,
                    onRatingSelected = onRatingSelected,
                    actionClick = actionClick,
                )
            }

            // The section is skipped when the raw description is null or blank. If it is non-blank
            // but the HTML conversion leaves only whitespace, the is_blank string is shown
            // instead, so the section never renders as an empty box.
            if (!lxpDetail?.cardDescription.isNullOrBlank()) {
                val strippedDescription = HtmlUtil.getInstance().fromHtml(lxpDetail?.cardDescription)?.replace("<p>", "")
                val description = strippedDescription?.let {
                    if (it.isBlank()) LocalContext.current.getString(R.string.is_blank) else it
                }
                ExpandableTextContent(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = description ?: "",
                    readMoreText = stringResource(R.string.page_15_page_title),
                    collapsedMaxLines = 2,
                    textColor = colorResource(R.color.text_color),
                    onReadMoreClick = { actionClick(LXPActions.MORE_DESCRIPTION) },
                    isHtml = containsHtmlTag(lxpDetail?.cardDescription.orEmpty()),
                )
            }

            if (lxpDetail?.author != null) {
                Spacer(modifier = Modifier.padding(8.dp))
                // Provider authors show a logo from providerImage, and all other authors show a
                // round avatar from imageUrlSmall; both resolve their URL through
                // resolveFileStackUrl and use the same gray bordered frame.
                if (lxpDetail.author?.isProvider == true) {
                    val logoUrl = resolveFileStackUrl(LocalContext.current, lxpDetail.author?.providerImage)
                    ContentProviderView(
                        modifier = Modifier.grayBorderedBackground(),
                        author = lxpDetail.author?.authorName ?: "",
                        logoUrl = logoUrl,
                    )
                } else {
                    val profileImageUrl = resolveFileStackUrl(LocalContext.current, lxpDetail.author?.imageUrlSmall)
                    ContentAuthorViewUser(
                        modifier = Modifier.grayBorderedBackground(),
                        profileImageUrl = profileImageUrl,
                        authorName = lxpDetail.author?.authorName ?: "",
                        designation = lxpDetail.author?.title ?: "",
                        isVerified = lxpDetail.author?.isSuspended ?: false,
                    )
                }
            }

            val actionList = lxpDetail?.supportedAction
            if (!actionList.isNullOrEmpty()) {
                // The attachment button appears only when SeeAttachmentOfQuiz is among the
                // supported actions. The button itself chooses which LXPActions it emits, and that
                // value is forwarded unchanged.
                actionList.firstOrNull { it.cardAction == CardAction.SeeAttachmentOfQuiz }?.let {
                    Row(modifier = Modifier.padding(start = 13.dp, top = 8.dp, bottom = 0.dp).align(Alignment.Start)) {
                        Button_withThemeBorder_drawableStart(
                            stringResource(R.string.lxp_detail),
                            R.drawable.lxp_detail_icon_2,
                            { lxpActions -> actionClick(lxpActions) },
                            Color(ThemeUtil.actionableColor),
                        )
                    }
                }
            }

            if (lxpDetail?.liveEventDetails != null) {
                // The date range row needs both start and end dates to be non-blank; if either is
                // missing, only the attendee row can appear.
                if (!lxpDetail.liveEventDetails?.startDate.isNullOrBlank() && !lxpDetail.liveEventDetails?.endDate.isNullOrBlank()) {
                    Spacer(modifier = Modifier.padding(8.dp))
                    val meetingDetails = formatDateRange(lxpDetail.liveEventDetails?.startDate, lxpDetail.liveEventDetails?.endDate)
                    MeetingDetailView(
                        modifier = Modifier.grayBorderedBackground(48.dp),
                        iconRes = R.drawable.lxp_detail_icon_res,
                        details = meetingDetails,
                    )
                }
                if (lxpDetail.supportedAction.firstOrNull { it.cardAction == CardAction.ViewAttendee } != null) {
                    Spacer(modifier = Modifier.padding(8.dp))
                    // A missing registrations count is shown as 0 attendees.
                    val attendeeCount = lxpDetail.liveEventDetails?.registrationsCount ?: 0
                    AttendeesView(
                        modifier = Modifier.grayBorderedBackground(48.dp),
                        placeholderRes = R.drawable.image_res,
                        details = stringResource(R.string.details, attendeeCount),
                        onClick = { actionClick(LXPActions.VIEW_ATTENDEES) },
                    )
                }
            }
            // Bottom spacing is always added, so the card keeps its padding even when every
            // optional section is skipped.
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }
}

/**
 * Shows an icon next to up to two lines of detail text in the detail font. The image model
 * defaults to null and the callers here pass none, so the iconRes drawable, given as both
 * placeholder and error, is what appears.
 */
@Composable
fun MeetingDetailView(modifier: Modifier = Modifier, imageUrl: String? = null, iconRes: Int, details: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.padding(8.dp))
        Box(modifier = Modifier.padding(vertical = 8.dp)) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                placeholder = painterResource(iconRes),
                error = painterResource(iconRes),
            )
        }
        TextContent(
            text = details,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.detail_text_font)),
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.text_color),
            maxLines = 2,
            lineHeight = 18.sp,
        )
    }
}

/**
 * Shows a centred warning icon and bold message on an 80 percent black background. It is meant to
 * be laid over the header image, so white is used for both the icon tint and the text.
 */
@Composable
fun NotSupportedView(modifier: Modifier = Modifier, errorMessage: String) {
    Column(
        modifier = modifier.background(Color.Black.copy(alpha = 0.8f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.lxp_detail_painter_icon_3),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
        TextContent(
            text = errorMessage,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            lineHeight = 19.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the quiz score rows inside a card whose heading depends on canEmailReport. Only when that
 * flag is set does the heading get a mail icon that emits EMAIL_REPORT_OF_QUIZ. Rows come from
 * detailsList in order, and the last one omits its divider.
 */
@Composable
fun QuizReportCard(
    modifier: Modifier = Modifier,
    canEmailReport: Boolean,
    detailsList: List<DetailListItem>,
    containerColor: Color = Color.White,
    actionClick: (LXPActions) -> Unit,
) {
    Card(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        colors = CardColors(containerColor, containerColor, containerColor, containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(modifier = Modifier.padding(top = 8.dp, bottom = 4.dp)) {
            Row(
                modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                val title = if (canEmailReport) stringResource(R.string.label_text_value) else stringResource(R.string.lxp_detail_2)
                TextContent(
                    text = title,
                    modifier = Modifier.padding(top = 4.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.text_color),
                )
                if (canEmailReport) {
                    IconButton(
                        onClick = { actionClick(LXPActions.EMAIL_REPORT_OF_QUIZ) },
                        modifier = Modifier.size(32.dp).alignByBaseline(),
                    ) {
                        Icon(imageVector = Icons.Outlined.Email, contentDescription = null)
                    }
                }
            }
            LXPDivider(modifier = modifier.padding(top = 0.dp))
            Column(modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 0.dp)) {
                for (item in detailsList) {
                    DetailLabelValueRow(
                        title = item.label,
                        value = item.desc,
                        isLast = detailsList.indexOf(item) == detailsList.indices.last,
                    )
                }
            }
        }
    }
}

/**
 * Frames a row with a 1dp gray border and 12dp corners across the full width. The horizontal
 * padding is applied before the border, so the frame sits 16dp in from each edge. The default
 * minimum height is 40dp, and the meeting and attendee rows raise it to 48dp. then() keeps the
 * caller's modifiers ahead of these.
 */
@Composable
fun Modifier.grayBorderedBackground(minHeight: Dp = 40.dp): Modifier {
    return this.then(
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = minHeight)
            .padding(horizontal = 16.dp)
            .border(BorderStroke(1.dp, colorResource(R.color.border_stroke_color)), RoundedCornerShape(12.dp)),
    )
}

/**
 * Shows an attendee icon, a one-line bold summary and a borderless button that calls onClick. The
 * text takes weight(1f), so a long summary is clipped rather than pushing the button off the row.
 */
@Composable
fun AttendeesView(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    placeholderRes: Int,
    details: String,
    onClick: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.padding(8.dp))
        Box(modifier = Modifier.padding(vertical = 8.dp)) {
            // No size is set here, so the image box takes the intrinsic size of whatever painter
            // is shown; with the default null imageUrl that is placeholderRes.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop,
            )
        }
        TextContent(
            text = details,
            modifier = Modifier.fillMaxWidth().weight(1f).padding(8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.text_color),
            maxLines = 1,
            lineHeight = 18.sp,
        )
        BorderlessButton(btnText = stringResource(R.string.text_button_content), onClick = onClick)
    }
}
