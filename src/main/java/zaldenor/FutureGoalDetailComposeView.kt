/*
 * Renders a goal's detail card from the view model's goalDetail state: a loader while loading,
 * nothing on error, and on success a scrolling card with title, description, fixed fields and
 * sorted custom attributes. Each fixed field is read through getLabelValuePair with a key string.
 * Its first element is shown as the label and its second as the value, and any missing piece falls
 * back to an empty string. Phones lay the fixed fields out in two weighted rows, while tablets
 * stack them in one column. LabelsAndValues and CustomValuesItem each draw one label/value block,
 * and excludeFromReviewsText turns the stored flag into display text.
 */
package zaldenor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import app.compose.ReadMoreTextView
import app.compose.TextView
import app.obdalia.viewmodel.ReviewFutureGoalDetailViewModel

import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import composeutil.showLoader

import review.rating2.ReviewRatingHelper

/*
 * Compose implementation of the Future Goal Detail page.
 */


@Composable
fun FutureGoalDetailCompose(
    futureGoalDetailViewModel: ReviewFutureGoalDetailViewModel,
    onClickMoreBtn: (String) -> Unit
) {

    // collectAsState subscribes to the flow and recomposes this function on every emitted
    // response, so the when below is re-evaluated on each state change.
    val response by futureGoalDetailViewModel.goalDetail.collectAsState()

    // LOADING shows the shared loader, while ERROR has an empty branch, so nothing is drawn in
    // that state.
    when(response.state) {
        Status.LOADING -> {
            showLoader()
        }

        Status.ERROR -> {

        }

        Status.SUCCESS -> {
            // The body may be null even on SUCCESS. Every read below goes through safe calls, so a
            // null body draws the card with an empty title, the no_description text and the no
            // string for exclusion.
            val responseData: GoalDetailResponse? = response.value
            val goalDetail: GoalDetailResponse.GoalDetail? = responseData?.goalDetail

            // A white, rounded, lightly raised card holds all content and is inset 24dp from the
            // screen edges.
            Card(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(24.dp),
                shape = RoundedCornerShape(20.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // verticalScroll inside the full-height card lets long descriptions and many
                // custom attributes scroll within the card.
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    // The title is the value half of the "title" pair. Screen readers hear the
                    // localized goal word followed by the title, and heading() exposes it to
                    // heading navigation.
                    val name = goalDetail?.goalBasic?.getLabelValuePair("title")?.second ?: ""
                    TextView(
                        text = name,
                        modifier = Modifier.fillMaxWidth()
                            .semantics {
                                contentDescription = AppContext.getContext().getString(R.string.goal) + " " +
                                    name
                                heading()
                            },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.DarkGray
                    )


                    val htmlDescription =
                        goalDetail?.goalBasic?.getLabelValuePair("htmlDescription")?.second ?: ""

                    // An empty or absent description shows the italic no_description text in place
                    // of the read-more view.
                    if (htmlDescription.isEmpty()) {
                        val text = AppContext.getContext().getString(R.string.no_description)
                        TextView(
                            text = text,
                            modifier = Modifier.padding(top = 16.dp)
                                .semantics {
                                    contentDescription = AppContext.getContext().getString(R.string.no_description)
                                },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontStyle = FontStyle.Italic,
                            color = Color.DarkGray
                        )
                    } else {
                        // Collapses to four lines with a read-more link, shown at once when the
                        // text holds markup; contentDescriptionText is what is spoken instead of
                        // the raw text.
                        ReadMoreTextView(
                            textDescription = htmlDescription,
                            textMore = AppContext.getContext().getString(R.string.read_more),
                            maxLines = 4,
                            lineHeight = 22.sp,
                            fontSize = 14.sp,
                            moreFontSize = 16.sp,
                            textColor = Color.DarkGray,
                            onClickMoreBtn = onClickMoreBtn,
                            contentDescriptionText = AppContext.getContext().getString(R.string.description) + " " + AppContext.getContext().getString(R.string.title) + " " + htmlDescription,
                            showReadMore = ReviewRatingHelper.containsMarkup(htmlDescription)
                        )
                    }

                    // The phone branch places the five fixed fields in two weighted rows. The
                    // tablet branch lists the same fields one under another, with no weights or
                    // custom semantics.
                    if (!AppshellConfiguration.getInstance().isTablet()) {
                        // For all non-tablets, display values below the Goal's title
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                val weightText = goalDetail?.goalBasic?.getLabelValuePair("weight")?.second ?: ""
                                val weightLabel = goalDetail?.goalBasic?.getLabelValuePair("weight")?.first ?: ""
                                val hiddenWeightString = AppContext.getContext().getString(R.string.hidden)
                                // The percent sign is added only to a real value: "25" becomes
                                // "25%", while an empty value or the localized hidden string stays
                                // unchanged.
                                val weightValue =
                                    weightText + (if (weightText.isEmpty() || weightText == hiddenWeightString) "" else "%")


                                // Three blocks of weight 1f each split this row into equal thirds.
                                LabelsAndValues(weightLabel, weightValue,
                                    Modifier.weight(1f)
                                        .semantics {
                                            // A hidden weight is read out with its own description instead of a percentage
                                            val label = goalDetail?.goalBasic?.getLabelValuePair("weight")?.first ?: ""
                                            // This checks the same hidden string as above. A
                                            // hidden weight is announced as the label plus
                                            // hidden_description; otherwise it is announced as the
                                            // label plus the formatted value, such as "25%".
                                            val weightDesc =
                                                if (weightText == AppContext.getContext().getString(R.string.hidden)) AppContext.getContext().getString(R.string.hidden_description) else weightValue
                                            contentDescription = label + " " + weightDesc
                                            heading()
                                        }
                                )

                                // The pair is read once and split, with each half falling back to
                                // an empty string when the key yields nothing.
                                val goalCategory =
                                    goalDetail?.goalBasic?.getLabelValuePair("goalCategory")
                                val goalCategoryLabel = goalCategory?.first ?: ""
                                val goalCategoryValue = goalCategory?.second ?: ""

                                LabelsAndValues(goalCategoryLabel, goalCategoryValue,
                                    Modifier.weight(1f))

                                val visibleTo =
                                    goalDetail?.goalBasic?.getLabelValuePair("visibleTo")
                                val visibleToLabel = visibleTo?.first ?: ""
                                val visibleToValue = visibleTo?.second ?: ""

                                LabelsAndValues(visibleToLabel, visibleToValue,
                                    Modifier.weight(1f))
                            } // Row
                            Row(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                val excludeFromReviewsLabel =
                                    goalDetail?.goalBasic?.getLabelValuePair("excludeFromReviews")?.first
                                        ?: ""
                                // Weights 0.33333 and 0.66667 give this block the width of the
                                // weight column above and let the due date span the remaining two
                                // thirds.
                                LabelsAndValues(excludeFromReviewsLabel,
                                    excludeFromReviewsText(goalDetail),
                                    Modifier.weight(0.33333f))

                                val dueDate = goalDetail?.goalBasic?.getLabelValuePair("dueDate")
                                val dueDateLabel = dueDate?.first ?: ""
                                val dueDateValue = dueDate?.second ?: ""
                                LabelsAndValues(dueDateLabel, dueDateValue,
                                    Modifier.weight(0.66667f))
                            } // Row


                        } // Column
                    } else {
                        // WE'RE ON A TABLET
                        val weight = goalDetail?.goalBasic?.getLabelValuePair("weight")
                        // On tablets the weight value is shown as returned, without the percent
                        // sign added in the phone layout.
                        LabelsAndValues(weight?.first ?: "", weight?.second ?: "")

                        val category = goalDetail?.goalBasic?.getLabelValuePair("goalCategory")
                        LabelsAndValues(category?.first ?: "", category?.second ?: "")

                        val visibleTo = goalDetail?.goalBasic?.getLabelValuePair("visibleTo")
                        LabelsAndValues(visibleTo?.first ?: "", visibleTo?.second ?: "")

                        // Both layouts use the same flag-to-text rule, so each shows either the
                        // excluded string or the no string.
                        val excludeFromReviewsText = excludeFromReviewsText(goalDetail)
                        LabelsAndValues(
                            goalDetail?.goalBasic?.getLabelValuePair("excludeFromReviews")?.first
                                ?: "", excludeFromReviewsText
                        )

                        val dueDate = goalDetail?.goalBasic?.getLabelValuePair("dueDate")
                        LabelsAndValues(dueDate?.first ?: "", dueDate?.second ?: "")
                    }


                    // The divider between fixed fields and custom attributes is drawn only on
                    // phones, and only when at least one custom attribute exists.
                    if (!AppshellConfiguration.getInstance().isTablet() && goalDetail != null
                        && !goalDetail.goalBasic?.customAttributes.isNullOrEmpty()
                    ) {
                        Divider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.line),
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                    ) {
                        val list = goalDetail?.goalBasic?.customAttributes
                        // Sorting goes through AttributeComparator, so attributes with a null
                        // label come first. Any null along the chain yields null, and the loop
                        // below then walks an empty list and draws nothing.
                        val sortedList =
                            if (goalDetail == null || goalDetail.goalBasic == null || list == null) null else list.sortedWith(
                                AttributeComparator<Any>()
                            )
                        for (labelAndValue: GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel in sortedList
                            ?: emptyList()) {
                            CustomValuesItem(labelAndValue)
                        }
                    } // Column
                } // Column
            }

        }
    } // when
} // FutureGoalDetailCompose


@Composable
fun LabelsAndValues(label: String, value: String, modifier: Modifier = Modifier) {
    // semantics(true) merges the label and value texts into one accessibility node so they are
    // read together. The 24dp top padding is added after any weight or semantics the caller passed
    // in.
    Column(
        modifier = modifier.padding(top = 24.dp)
            .semantics(true) {}
    ) {
        TextView(
            text = label,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.DarkGray
        )

        TextView(
            text = value,
            modifier = Modifier.padding(top = 6.dp),
            fontSize = 14.sp
        )

    } // Column
}

/**
 * Draws one custom attribute as a bold label over its value, merged into one accessibility node. A
 * null label shows as empty text, and the value is displayed through toString().
 */
@Composable
fun CustomValuesItem(customValueItem: GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            .semantics(true) {}
    ) {
        TextView(
            text = customValueItem.label ?: "",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.DarkGray
        )

        TextView(
            text = customValueItem.value.toString(),
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
            fontSize = 14.sp
        )
    } // Column
}


/**
 * Both layouts call this entry point, which delegates to the private resolver below.
 */
fun excludeFromReviewsText(goalDetail: GoalDetailResponse.GoalDetail?): String {
    return resolveExcludeFromReviewsText(goalDetail)
}

private fun resolveExcludeFromReviewsText(goalDetail: GoalDetailResponse.GoalDetail?): String {
    // A missing goal, missing pair or null value returns the no string at once through the elvis
    // return.
    val excludeFromReviewsValue = goalDetail?.goalBasic?.getLabelValuePair("excludeFromReviews")?.second
        ?: return AppContext.getContext().getString(R.string.no)
    // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives excluded, while
    // "yes", "1" or "false" give no.
    return if (excludeFromReviewsValue.toBoolean()) {
        AppContext.getContext().getString(R.string.excluded)
    } else {
        AppContext.getContext().getString(R.string.no)
    }
}
