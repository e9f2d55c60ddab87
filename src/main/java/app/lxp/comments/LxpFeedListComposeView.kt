/*
 * Renders a paged learning feed as a lazy grid of cards and shows a loader while the feed
 * refreshes. LxpListView collects viewmodel.allLearningListFlow into LazyPagingItems and hands
 * each loaded FeedItemUiModel to LxpLearningCard, which draws a thumbnail, a cleaned title, a meta
 * line and, depending on OrgUserInfoCache, an author or provider row. That row comes from
 * ContentProviderViewList when authorDetail.isProvider is true, otherwise from
 * ContentAuthorViewUserList. A tap on a card passes the item's id up through onItemClick.
 */
package app.lxp.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage

import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.ShowProviderOrAuthorEnum

import com.garrinix.spc.R
import com.garrinix.util.AppshellConfiguration

import app.cache.OrgUserInfoCache

import composeutil.CustomText
import app.compose.PoweredByAITag
import composeutil.showLoader
import app.compose.CommonComposeViewUtil.isTablet

import imagerequest.buildImageRequest
import security.resolveFileStackUrl


import app.feed.model.FeedItemUiModel
import app.feed.model.buildMetaLine

import calrolix.CalroLixViewModel

/**
 * Shows the feed grid only when at least one item is known, with an AI tag header for
 * FeedType.TodayUserLearning, and a loader whenever the refresh load state is Loading. onItemClick
 * receives the id of the tapped item.
 */
@Composable
fun LxpListView(
    viewmodel: CalroLixViewModel, feedType: FeedType, onItemClick: (String) -> Unit
) {
    // Collecting here ties the paging flow to this composition, so itemCount and loadState update
    // as pages arrive and recompose the grid.
    val lazyItems: LazyPagingItems<FeedItemUiModel> =
        viewmodel.allLearningListFlow.collectAsLazyPagingItems()

    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = colorResource(id = R.color.lxp_detail_modifier_color))) {
        // With no items the Box stays empty and only the background colour shows; during the first
        // load the loader below is the only content.
        if (lazyItems.itemCount > 0) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The header sits above the grid inside the same Column, so it does not scroll
                // with the cards.
                if (feedType == FeedType.TodayUserLearning) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.White)
                    ) {
                        PoweredByAITag(
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
                        )
                        Divider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.lxp_detail_modifier_color)
                        )
                    }
                }


                // Tablets get one card per row and phones two, so a card spans half the width on a
                // phone.
                val gridLayoutManager: GridCells =
                    if (isTablet()) GridCells.Fixed(1) else GridCells.Fixed(2)
                // Remembered so the scroll position survives recomposition; the refresh check
                // below resets it.
                val gridState: LazyGridState = rememberLazyGridState()

                // While the feed is refreshing, jump the grid back to the first item
                if (lazyItems.loadState.refresh == LoadState.Loading) {
                    // The effect enters composition when refresh becomes Loading and leaves when
                    // it stops, so each new refresh scrolls to the top once rather than on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        gridState.scrollToItem(0, 0)
                    }
                }

                // weight(1f) gives the grid the height left under the optional header, so the grid
                // scrolls and the header does not.
                LazyVerticalGrid(
                    columns = gridLayoutManager,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = gridState,
                ) {
                    // Reading lazyItems[i] also tells Paging which position is in view, which is
                    // what triggers loading of further pages. The key is the item id when the item
                    // is loaded and the index otherwise, so ids must be unique within the list.
                    // Slots whose item is still null render nothing.
                    items(count = lazyItems.itemCount, key = { i ->
                        lazyItems[i]?.id ?: i
                    }) { index ->
                        lazyItems[index]?.let { feedItemUiModel: FeedItemUiModel ->
                            LxpLearningCard(
                                feedItemUiModel = feedItemUiModel,
                                onItemClick = onItemClick
                            )
                        }
                    }

                    // While the next page loads, one extra item is appended that spans the whole
                    // row, 1 cell on a tablet and 2 on a phone, so it sits on its own line below
                    // the cards.
                    if (lazyItems.loadState.append == LoadState.Loading) {
                        item(span = { GridItemSpan(if (isTablet()) 1 else 2) }, content = LxpFeedListComposableSingletons.dividerLambda)
                    }
                }
            }
        }
    }
    // Emitted outside the Box and independent of itemCount, so it also appears over an already
    // filled list during a refresh.
    if (lazyItems.loadState.refresh == LoadState.Loading) {
        showLoader()
    }
}

/**
 * Draws one feed card: a 120 by 80 dp thumbnail on the left and a text column on the right. The
 * parameter id is the colour used for all four card colour slots.
 */
@Composable
fun LxpLearningCard(
    modifier: Modifier = Modifier,
    id: Color = Color.White,
    feedItemUiModel: FeedItemUiModel,
    onItemClick: (String) -> Unit,
) {
    // CardColors takes container, content, disabled container and disabled content colours in that
    // order, and all four receive id.
    Card(
        onClick = { onItemClick(feedItemUiModel.id) },
        modifier = modifier.padding(
            horizontal = 16.dp, vertical = 8.dp
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        colors = CardColors(id, id, id, id)
    ) {
        // Stays true until the thumbnail has loaded; drives the placeholder and its padding
        val setFav = remember { mutableStateOf(true) }

        // The card image reference goes through resolveFileStackUrl before use, and the result
        // feeds one image request shared by both thumbnail layers below.
        val dropDownIcon = resolveFileStackUrl(
            LocalContext.current, feedItemUiModel.cardImage
        )
        // Built once per composition and passed to both AsyncImage calls, so the backdrop and the
        // front image load the same request with size 400.
        val painterDownIcon = buildImageRequest(
            LocalContext.current, dropDownIcon, size = 400
        )

        // The thumbnail Box has a fixed size, so the title column's height does not depend on the
        // image.
        Row(modifier = Modifier.padding(16.dp)) {
            // Two images are stacked in this Box: a blurred, cropped copy filling the frame, and
            // the front image drawn on top. Whichever finishes first sets setFav to false.
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(80.dp)
            ) {
                // Blurred copy of the thumbnail used as a backdrop
                AsyncImage(
                    model = painterDownIcon,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(id = R.color.lxp_detail_modifier_color_2))
                        .blur(20.dp, 20.dp),
                    onSuccess = { setFav.value = false },
                )
                // While setFav is true the front image shows the placeholder inset by 20 dp. After
                // a successful load the padding drops to 0 and the placeholder is removed, so the
                // image fills the frame. A failed load shows the same drawable through error, and
                // setFav stays true, so the 20 dp inset remains.
                AsyncImage(
                    model = painterDownIcon,
                    contentDescription = null,
                    placeholder = if (setFav.value) painterResource(id = R.drawable.lxp_detail_placeholder_icon_2) else null,
                    error = painterResource(id = R.drawable.lxp_detail_placeholder_icon_2),
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .padding(if (setFav.value) 20.dp else 0.dp)
                        .fillMaxSize(),
                    onSuccess = { setFav.value = false },
                )
            }

            // minLines and maxLines are both 2 for the title and both 1 for the meta line. This
            // keeps the text block the same height whatever the text length, so cards in a row
            // line up.
            Column(modifier = Modifier.padding(start = 16.dp)) {
                // The title loses its HTML markup and any "<p>" left. A null result becomes "", so
                // CustomText always gets a string.
                val title = AppshellConfiguration.getInstance().stripHtml(feedItemUiModel.title)
                    ?.replace("<p>", "") ?: ""
                // Titles longer than two lines are cut at two lines; shorter ones still take two
                // lines of height.
                CustomText(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.text_color),
                    maxLines = 2,
                    minLines = 2,
                    lineHeight = 20.sp,
                )
                // The meta text comes from buildMetaLine with the argument 2 and is kept to a
                // single line.
                CustomText(
                    text = feedItemUiModel.buildMetaLine(2),
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.percent_color),
                    maxLines = 1,
                    minLines = 1,
                    lineHeight = 16.sp,
                )
                // Author details section
                if (OrgUserInfoCache.getShowProviderOrAuthor() != ShowProviderOrAuthorEnum.SHOW_NOTHING) {
                    // The author Column has a minimum height of 44 dp and the Spacer in the else
                    // branch is also 44 dp, so cards with and without an author end at the same
                    // height. With SHOW_NOTHING neither is drawn, and the card is shorter.
                    if (feedItemUiModel.authorDetail != null) {
                        Column(
                            verticalArrangement = Arrangement.Bottom,
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 44.dp)
                                .padding(2.dp)
                        ) {
                            // Only an explicit true selects the provider layout; false or a null
                            // authorDetail falls through to the person layout.
                            if (feedItemUiModel.authorDetail?.isProvider == true) {
                                // The resolved provider image URL is passed as providerName, which
                                // ContentProviderViewList uses as its image model.
                                val providerLogo = resolveFileStackUrl(
                                    LocalContext.current, feedItemUiModel.authorDetail?.providerImage
                                )
                                ContentProviderViewList(
                                    modifier = Modifier.fillMaxWidth(),
                                    author = feedItemUiModel.authorDetail?.authorName ?: "",
                                    providerName = providerLogo,
                                )
                            } else {
                                val authorImage = resolveFileStackUrl(
                                    LocalContext.current, feedItemUiModel.authorDetail?.imageUrlSmall
                                )
                                // Null name and title become "", so the designation line is
                                // hidden. isSuspended drives the badge and counts as false when
                                // null.
                                ContentAuthorViewUserList(
                                    modifier = Modifier.fillMaxWidth(),
                                    imageUrl = authorImage,
                                    authorName = feedItemUiModel.authorDetail?.authorName ?: "",
                                    designation = feedItemUiModel.authorDetail?.title ?: "",
                                    showBadge = feedItemUiModel.authorDetail?.isSuspended ?: false,
                                )
                            }
                        }
                    } else {
                        // Keep the author row's height when there is no author
                        Spacer(modifier = Modifier.height(44.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws a 28 dp circular avatar, with an optional 12 dp badge at its bottom-end corner, followed
 * by the author name and, when not blank, the designation. Each text line is cut to a single line.
 */
@Composable
fun ContentAuthorViewUserList(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    authorName: String,
    designation: String,
    showBadge: Boolean = false,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Box stacks the badge over the avatar, so the badge does not add width to the row.
        Box {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.placeholder_icon),
                error = painterResource(id = R.drawable.placeholder_icon),
                contentScale = ContentScale.Crop,
            )
            // The badge image is added only when showBadge is true; otherwise the avatar stands
            // alone.
            if (showBadge) {
                Image(
                    painter = painterResource(id = R.drawable.ates),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            CustomText(
                text = authorName,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.text_color),
                maxLines = 1,
            )
            // isNotBlank also hides designations that are only whitespace, so the row then holds
            // just the name.
            if (designation.isNotBlank()) {
                CustomText(
                    text = designation,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.lxp_feed_list_color),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Shows a provider image of at most 56 by 28 dp next to the author name, with providerName used as
 * the image model.
 */
@Composable
fun ContentProviderViewList(
    modifier: Modifier = Modifier,
    author: String,
    providerName: String?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // sizeIn caps the image without fixing its size, and FillBounds stretches the picture to
        // whatever size is laid out, so the aspect ratio is not kept. A null or failed model shows
        // the placeholder drawable.
        AsyncImage(
            model = providerName,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.lxp_detail_placeholder_icon),
            error = painterResource(id = R.drawable.lxp_detail_placeholder_icon),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.sizeIn(maxWidth = 56.dp, maxHeight = 28.dp),
        )
        // A Spacer with 4 dp padding on every side takes 8 dp, giving an 8 dp gap between the
        // image and the name.
        Spacer(
            modifier = Modifier.padding(4.dp)
        )
        // fillMaxWidth makes the name take the width left in the Row after the image and gap.
        CustomText(
            text = author,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.text_color),
            maxLines = 1,
        )
        Spacer(
            modifier = Modifier.padding(8.dp)
        )
    }
}
