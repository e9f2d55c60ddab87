package com.garrinix.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import app.factory.model.CatalogCategoryDetailsFragment
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import kotlin.math.ceil

/**
 * Builds the plain views that profile, detail and list screens add to their containers in code:
 * label and value texts, cards, icon rows, tag rows and chips.
 */
object LayoutFactory {

    @JvmStatic
    fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()

    private fun wrapParams(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun fullWidthParams(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /** A field label: small grey text above its value. */
    @JvmStatic
    fun createHeaderView(context: Context, text: String): AppCompatTextView =
        AppCompatTextView(context).apply {
            layoutParams = fullWidthParams().apply { topMargin = dp(12) }
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(UiColors.colorGray)
        }

    /** A field value: dark text under its label. */
    @JvmStatic
    fun createStyledText(context: Context, text: String): AppCompatTextView =
        AppCompatTextView(context).apply {
            layoutParams = fullWidthParams().apply { topMargin = dp(2) }
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(UiColors.colorDarkSlate)
        }

    @JvmStatic
    fun createText(context: Context, text: String): AppCompatTextView = createStyledText(context, text)

    @JvmStatic
    fun createTextView(context: Context, text: String): AppCompatTextView = createStyledText(context, text)

    @JvmStatic
    fun createValueView(context: Context, text: String): AppCompatTextView = createStyledText(context, text)

    @JvmStatic
    fun createTextRow(context: Context, text: String): AppCompatTextView = createStyledText(context, text)

    /** A value that may hold html; links in it can be tapped. */
    @JvmStatic
    fun createFormattedText(context: Context, text: String): AppCompatTextView =
        createStyledText(context, "").apply {
            this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
        }

    /** A name in a wrapped list, drawn in the theme color as it can be tapped. */
    @JvmStatic
    fun createListItemView(context: Context, text: String): AppCompatTextView =
        createStyledText(context, text).apply {
            layoutParams = wrapParams()
            setTextColor(ThemeUtil.primaryColor)
        }

    /** Shown in place of a section that has no records. */
    @JvmStatic
    fun createEmptyStateView(context: Context): TextView =
        TextView(context).apply {
            layoutParams = fullWidthParams()
            gravity = Gravity.CENTER
            setPadding(dp(16), dp(24), dp(16), dp(24))
            setText(R.string.no_results)
            setTextColor(UiColors.colorGray)
        }

    @JvmStatic
    fun createColumnLayout(context: Context): LinearLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = fullWidthParams()
            setPadding(dp(16), dp(8), dp(16), dp(16))
        }

    /** A full-width row whose children sit at its end (the edit and delete icons). */
    @JvmStatic
    fun createFullScreenLayout(context: Context): LinearLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = fullWidthParams()
            gravity = Gravity.END
        }

    @JvmStatic
    fun createRowLayout(context: Context): LinearLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = wrapParams()
            gravity = Gravity.CENTER_VERTICAL
        }

    @JvmStatic
    fun createFlexLayout(context: Context): FlexboxLayout =
        FlexboxLayout(context).apply {
            layoutParams = fullWidthParams()
            flexWrap = FlexWrap.WRAP
        }

    @JvmStatic
    fun createCardView(context: Context): CardView =
        CardView(context).apply {
            layoutParams = fullWidthParams().apply { setMargins(dp(8), dp(8), dp(8), dp(8)) }
            radius = dp(4).toFloat()
            cardElevation = dp(2).toFloat()
        }

    private fun createIcon(context: Context, image: Int, description: String): ImageView =
        AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dp(40), dp(40))
            setPadding(dp(8), dp(8), dp(8), dp(8))
            setImageResource(image)
            contentDescription = description
            isClickable = true
            isFocusable = true
        }

    /** The edit icon of a record. */
    @JvmStatic
    fun createSecondaryIcon(context: Context, description: String): ImageView =
        createIcon(context, R.drawable.ic_action_edit, description)

    /** The delete icon of a record. */
    @JvmStatic
    fun createPrimaryIcon(context: Context, description: String): ImageView =
        createIcon(context, R.drawable.ic_baseline_delete_24, description)

    @JvmStatic
    fun createThinDivider(context: Context): View =
        View(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            setBackgroundColor(UiColors.colorLightGray)
        }

    /** A disabled button stays visible, drawn at the given alpha. */
    @JvmStatic
    @JvmOverloads
    fun applyEnabledState(view: View, enabled: Boolean, disabledAlpha: Float = 1f) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else disabledAlpha
    }

    @JvmStatic
    fun createChip(text: String, context: Context): Chip =
        Chip(context).apply {
            this.text = text
            isClickable = true
            chipStrokeColor = ThemeUtil.primaryTint
            chipStrokeWidth = dp(1).toFloat()
            chipBackgroundColor = android.content.res.ColorStateList.valueOf(Color.WHITE)
            setTextColor(ThemeUtil.primaryColor)
        }

    @JvmStatic
    fun createTagView(text: String, context: Context): Chip = createChip(text, context)

    /**
     * A chip for a picked person: it shows the name, carries the person as its tag (so the
     * container can find it) and has a close icon to remove the person.
     */
    @JvmStatic
    fun createPersonChip(person: Any, name: String?, context: Context): Chip =
        createChip(name ?: "", context).apply {
            tag = person
            isCloseIconVisible = true
            closeIconTint = ThemeUtil.primaryTint
        }

    /** The categories of an item as one line of plain text. */
    @JvmStatic
    fun createCategoryView(text: String, context: Context): TextView =
        createStyledText(context, text).apply { layoutParams = wrapParams() }

    /** One "label: value" line per entry with a value; the status, when given, comes first in bold. */
    @JvmStatic
    fun addMapRows(container: ViewGroup, map: Map<String, String?>, status: String?) {
        container.removeAllViews()
        val context = container.context
        if (!status.isNullOrBlank()) {
            container.addView(createStyledText(context, status).apply { setTypeface(typeface, Typeface.BOLD) })
        }
        map.forEach { (label, value) ->
            if (!value.isNullOrBlank()) {
                container.addView(createStyledText(context, "$label: $value"))
            }
        }
    }

    /**
     * Lays the label/value pairs out as tags, [columns] to a row and at most [rowCount] rows;
     * pairs with no value are left out.
     */
    @JvmStatic
    @JvmOverloads
    fun addTagRows(container: ViewGroup, tags: List<Pair<String, String?>>, columns: Int = 2, rowCount: Int = Int.MAX_VALUE) {
        container.removeAllViews()
        val context = container.context
        tags.filter { !it.second.isNullOrBlank() }.chunked(columns.coerceAtLeast(1)).take(rowCount).forEach { rowTags ->
            val row = FlexboxLayout(context).apply {
                layoutParams = fullWidthParams()
            }
            rowTags.forEach { (label, value) ->
                val texts = listOf(createHeaderView(context, label), createStyledText(context, value ?: ""))
                val cell = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPaddingRelative(0, 0, dp(8), 0)
                    // An equal share of the row, but never narrower than its longest word (the others give way), so no word breaks.
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        flexBasisPercent = 1f / columns.coerceAtLeast(1)
                        flexGrow = 1f
                        minWidth = ceil(texts.maxOf { t -> t.text.split(' ').maxOf { t.paint.measureText(it) } }).toInt() + dp(8)
                    }
                }
                texts.forEach { cell.addView(it) }
                row.addView(cell)
            }
            container.addView(row)
        }
    }

    /**
     * The category path as tappable breadcrumbs (id to name), separated by " > ". A tap reports
     * the crumb's id, name and position.
     */
    @JvmStatic
    fun populateTags(
        container: ViewGroup,
        categories: List<Pair<String, String>>,
        listener: CatalogCategoryDetailsFragment.OnSubCategorySelectedListener,
        @Suppress("UNUSED_PARAMETER") count: Int? = null
    ) {
        container.removeAllViews()
        val context = container.context
        categories.forEachIndexed { position, (id, name) ->
            if (position > 0) {
                container.addView(createStyledText(context, " > ").apply { layoutParams = wrapParams() })
            }
            container.addView(createListItemView(context, name).apply {
                setOnClickListener { listener.onSubCategorySelected(id, name, position) }
            })
        }
    }

    @JvmStatic
    fun scrollToEnd(scrollView: NestedScrollView) {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * A profile image url that is blank or "null" means no image; the placeholder shows instead.
     */
    @JvmStatic
    fun filterProfileUrl(url: String?): String? =
        if (url.isNullOrBlank() || url.equals("null", ignoreCase = true)) null else url

    /**
     * True when a group has a picture of its own to load; otherwise the local group icon shows.
     */
    @JvmStatic
    fun isNotGroupImage(url: String?): Boolean = filterProfileUrl(url) != null
}
