/*
 * Data-binding adapters that map custom XML attributes onto views. They cover visibility from text
 * or flags, images through Picasso or the app shell loader, class-type icons, ConstraintLayout
 * guide, bias and margin changes, and formatted date text. Each one is static so generated binding
 * code can call it directly. With a null view or value, several leave the view untouched or show
 * the not-applicable label.
 */
package app.recycler

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import app.core.isBlend
import app.core.isVirtc
import com.garrinix.spc.bean.SabaDateMoshi
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.CircleImageView
import com.garrinix.util.DimensionUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.text.SimpleDateFormat
import java.util.Date
import app.model2.LocalizedDate

object BindingAdapters {

    /**
     * Wraps the text in an HTML font tag for later rendering with Html.fromHtml; both arguments
     * are inserted as given.
     */
    @JvmStatic
    fun colorText(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }

    @JvmStatic
    @BindingAdapter("android:visibilityForEmptyText")
    fun setVisibleIfNotEmpty(view: TextView, string: String?) {
        // Null and empty both hide the view with GONE, so it takes no layout space.
        view.visibility = if (!string.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("app:loadCircleImage")
    fun loadCircleImage(view: CircleImageView, imageUrl: String?) {
        // A null or empty URL shows the placeholder directly, without starting a Picasso request.
        if (imageUrl.isNullOrEmpty()) {
            view.setImageResource(R.drawable.drawable_image_placeholder)
        } else {
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.drawable_image_placeholder)
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setClassIcon(imageView: ImageView, classID: String?) {

        // isVirtc is checked before isBlend, so an ID matching both gets the virtual icon; an ID
        // matching neither gets the generic class icon.
        if (classID.isVirtc) {
            imageView.setImageResource(R.drawable.reo_ic_class_virtual)
        }
        else if (classID.isBlend) {
            imageView.setImageResource(R.drawable.reo_ic_class_blended)
        }
        else {
            imageView.setImageResource(R.drawable.reo_ic_class)
        }

    }


    /**
     * Shares android:src with setClassIcon; data binding picks between them by the bound value's
     * type, Int here and String there.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResourceId(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    @JvmStatic
    @BindingAdapter("compoundDrawableLeft")
    fun loadCompoundDrawable(view: TextView?, url: String?) {
        if (view != null && url != null) {
            // Picasso delivers the bitmap here, and it becomes the left compound drawable at its
            // intrinsic size; a failure or the prepare phase leaves the view as it is.
            val target: Target = object : Target {
                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {}
                override fun onPrepareLoad(drawable: Drawable?) {}
                override fun onBitmapLoaded(bitmap: Bitmap?, loadedFrom: Picasso.LoadedFrom?) {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                            BitmapDrawable(AppContext.resources, bitmap), null, null, null)
                }
            }
            // The same value is passed as both width and height to resize, so the loaded bitmap is
            // square.
            val size = DimensionUtils.dpToPx(view.context, 24)
            // The view holds the target, since Picasso keeps only a weak reference to it.
            view.tag = target
            Picasso.get().load(url).resize(size, size).into(target)
        }
    }


    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(imageView: CircleImageView?,
                  url: String?) {
        // Null, empty or whitespace-only URLs are skipped, and any image already in the view
        // stays.
        if (imageView != null && url != null && url.trim() != "") {
            AppshellConfiguration.getInstance().loadImage(imageView, url)
        }
    }

    @JvmStatic
    @BindingAdapter("app:layout_constraintGuide_percent")
    fun setGuidelinePercent(guideline: Guideline, percent: Float) {
        // The cast requires the guideline to sit in a ConstraintLayout; assigning layoutParams
        // back makes the view lay out again with the new percent.
        val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guidePercent = percent
        guideline.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("app:layout_constraintHorizontal_bias")
    fun setBiasPosition(view: View, bias: Float) {
        val parent = view.parent as ConstraintLayout
        // Copies the parent's current constraints, changes only this view's horizontal bias and
        // reapplies them; the view needs an id and a ConstraintLayout parent, or the cast fails.
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent)
        constraintSet.setHorizontalBias(view.id, bias)
        constraintSet.applyTo(parent)
    }

    @JvmStatic
    @BindingAdapter("app:layout_marginTop")
    fun setMarginTop(view: View, top: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Only the top margin changes, and the Float is truncated, so 12.7 becomes 12 pixels.
        layoutParams.setMargins(layoutParams.leftMargin, top.toInt(), layoutParams.rightMargin, layoutParams.bottomMargin)
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("app:sabaDateText")
    fun setSabaDateText(textView: TextView?, sabaDate: SabaDateMoshi?) {
        if (textView != null) {
            // Shows the date's locale text, or the not-applicable label when no date is bound; a
            // null view makes the call do nothing.
            val text = if (sabaDate != null) SpannableString(sabaDate.locale).toString() else AppContext.resources.getString(R.string.label_not_applicable)
            textView.text = text
        }
    }

    @JvmStatic
    @BindingAdapter("app:dateText")
    fun setDateText(textView: TextView?, sabaDate: LocalizedDate?) {
        if (textView != null) {
            // Same as setSabaDateText, but for LocalizedDate values.
            val text = if (sabaDate != null) SpannableString(sabaDate.locale).toString() else AppContext.resources.getString(R.string.label_not_applicable)
            textView.text = text
        }
    }

    @JvmStatic
    @BindingAdapter("android:rating")
    fun setRating(view: RatingBar, rating: Double?) {
        // Skips the write when the bar already shows this value; a null rating never equals the
        // shown Float, so it always resets the bar to 0.
        if (view.rating != rating?.toFloat()) {
            view.rating = rating?.toFloat() ?: 0f
        }
    }

    @JvmStatic
    @BindingAdapter("app:sabaDateSubtitle")
    fun setSabaDateSubtitle(textView: TextView?, sabaDate: SabaDateMoshi?) {
        if (textView != null && sabaDate != null) {
            // Joins date and time with a bullet, then turns every hyphen into a dot, so dd-MM-yyyy
            // text reads dd.MM.yyyy; a null date leaves the text unchanged.
            textView.text = with(SpannableString(sabaDate.dateInUserTimeZone).toString() + " \u2022 " + sabaDate.timeInUserTimeZone) { this.replace("-", ".") }
        }
    }

    @JvmStatic
    @BindingAdapter("app:dateSubtitle")
    fun setDateSubtitle(textView: TextView?, sabaDate: LocalizedDate?) {
        if (textView != null && sabaDate != null) {
            // Same join as setSabaDateSubtitle, but hyphens are kept.
            textView.text = SpannableString(sabaDate.dateInUserTimeZone).toString() + " \u2022 " + sabaDate.timeInUserTimeZone
        }
    }

    @JvmStatic
    @BindingAdapter("app:dateHtml")
    fun setDateHtml(textView: TextView?, sabaDate: LocalizedDate?) {
        if (textView != null) {
            var strDate: String? = null
            if (sabaDate != null) {
                // Uses the user-timezone date string when it is present; otherwise it formats a
                // Date built from sabaDate.date as MM-dd-yyyy in the device's default time zone.
                strDate = SpannableString(sabaDate.dateInUserTimeZone ?: SimpleDateFormat("MM-dd-yyyy").format(Date(sabaDate.date))).toString()
            } else {
                strDate = AppContext.resources.getString(R.string.label_not_applicable)
            }
            // Puts the date into the complete-date label, puts that into the HTML date template,
            // then renders the result as styled text.
            val strText = String.format(AppContext.resources.getString(R.string.html_date_text), String.format(AppContext.resources.getString(R.string.label_complete_date), strDate))
            textView.text = Html.fromHtml(strText)
        }
    }

    @JvmStatic
    @BindingAdapter("contentDescription")
    fun setContentDescriptionWithLabel(view: View, value: String?, contentDesc: String) {
        // A null or blank value keeps the existing description; otherwise the value comes first,
        // so value 3 and label items give "3 items".
        if (!value.isNullOrBlank()) {
            view.contentDescription = "$value $contentDesc"
        }
    }

    @JvmStatic
    @BindingAdapter("android:textOff")
    fun setToggleOffText(view: ToggleButton, string: String?) {
        view.textOff = string
        // Reassigning the checked state makes the button refresh its shown text, so the new off
        // text appears at once while it is unchecked.
        view.isChecked = view.isChecked
    }

    @JvmStatic
    @BindingAdapter(value = ["app:compoundDrawableStart"])
    fun setStartDrawable(textView: TextView, resource: Int) {
        // Start placement puts the icon on the right in RTL layouts; 0 means no drawable on the
        // other sides.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, 0, 0, 0)

    }

    @JvmStatic
    @BindingAdapter("app:dateDefault")
    fun setDateOrDefault(textView: TextView?, sabaDate: LocalizedDate?) {
        if (textView != null) {
            // Like setDateText, but shows the user-timezone date string.
            val text = if (sabaDate != null) SpannableString(sabaDate.dateInUserTimeZone).toString() else AppContext.resources.getString(R.string.label_not_applicable)
            textView.text = text
        }
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, show: Boolean) {
        // False hides the view with GONE, not INVISIBLE, so it gives up its space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("text_and_visibility")
    fun setTextAndVisibility(view: TextView, string: String?) {
        // A null or empty string hides the view, and the same value is still written as its text.
        view.visibility = if (!string.isNullOrEmpty()) View.VISIBLE else View.GONE
        view.text = string
    }
}
