package com.garrinix.util

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.garrinix.R
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseListBean
import com.squareup.picasso.Picasso
import com.squareup.picasso.Callback
import java.text.DecimalFormat

object ImageBindings {

    @BindingAdapter("android:setTwoDigitText")
    @JvmStatic
    fun setTwoDigitText(textView: AppCompatTextView, value: Int) {
        // Only values below 10 are padded: 7 becomes "07", while 12 or 123 are written as they
        // are. Negatives are also below 10, so -3 is formatted as "-03".
        if (value < 10) {
            val format = DecimalFormat("00")
            val text = format.format(value)
            textView.text = text
        } else {
            val text = "$value"
            textView.text = text
        }
    }

    /**
     * The duration is taken in minutes. For 135, hour is 2 and min is 15, giving "2h 15m" in short
     * form and "2hr 15min" otherwise; 45 gives "45m". Fractions are dropped by toInt.
     */
    private fun formatDuration(duration: Float, shortForm: Boolean): String {
        var minText = ""

        val hour = (duration / 60).toInt()
        var hourText = if (hour > 0) String.format("%d", hour) else ""

        val min = (duration % 60).toInt()
        // Minutes are zero-padded to two digits and a zero minute is shown as "0": 5 becomes
        // "05m", and 60 becomes "1h 0m".
        minText = if (min > 0) String.format("%02d", min) else "0"


        var timeStr =
            if (shortForm) {
                if (hourText.isBlank())
                    "${minText}m"
                else
                    "${hourText}h ${minText}m"
            } else {
                if (hourText.isBlank())
                    "${minText}min"
                else
                    "${hourText}hr ${minText}min"
            }

        return timeStr
    }

    @JvmStatic
    @BindingAdapter(value = ["android:loadImageWithFallback"], requireAll = false)
    fun loadImageWithFallback(imageView: AppCompatImageView, url: String?) {
        // A null or blank url goes straight to the fallback look, a tinted sound icon on the
        // risky_background background, and no request is made.
        if (url.isNullOrBlank()) {
            //  Default Failure/Error Image
            imageView.setBackgroundResource(R.drawable.risky_background)
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_sound))
            imageView.imageTintList = ThemeUtil.primaryTint
        } else {
            Picasso.get()
                .load(url.replace("http://", "https://"))
                .noFade()
                .placeholder(R.drawable.ic_sound)
                .error(R.drawable.ic_sound)
                .fit()
                .centerCrop()
                .into(imageView, object : Callback {
                    // Success removes both the tint and the background that an earlier fallback
                    // may have set on this view, so neither stays behind the loaded image.
                    override fun onSuccess() {
                        imageView.imageTintList = null
                        imageView.setBackgroundResource(0)
                    }

                    // On failure, the same fallback look as for a blank url is rebuilt.
                    override fun onError(e: Exception?) {
                        //  Default Failure/Error Image
                        imageView.setBackgroundResource(R.drawable.risky_background)
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                imageView.context,
                                R.drawable.ic_sound
                            )
                        )
                        imageView.imageTintList = ThemeUtil.primaryTint
                    }
                })
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:loadImageTinted"], requireAll = false)
    fun loadImageTinted(imageView: AppCompatImageView, url: String?) {
        if (url.isNullOrBlank()) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_sound))
            imageView.imageTintList = ThemeUtil.primaryTint
        } else {
            // The tint is cleared before loading so the skeleton placeholder is drawn untinted;
            // only a failure puts the tint back.
            imageView.imageTintList = null
            Picasso.get()
                .load(url.replace("http://", "https://"))
                .noFade()
                .placeholder(R.drawable.skeleton_loading)
                .error(R.drawable.ic_sound)
                .fit()
                .centerCrop()
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        imageView.imageTintList = null
                    }

                    override fun onError(e: Exception?) {
                        imageView.imageTintList = ThemeUtil.primaryTint
                    }
                })
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:loadShareItemImage"], requireAll = false)
    fun loadShareItemImage(imageView: AppCompatImageView, toShareWithApiResponseListBean: ToShareWithApiResponseListBean) {

        // The type match ignores case. Person pictures are loaded from pictureUrl as given,
        // without the https rewrite, and profile_default is used while loading and on error.
        if (toShareWithApiResponseListBean.typeActual.equals("Person", true)) {
            Picasso.get()
                .load(toShareWithApiResponseListBean.pictureUrl)
                .placeholder(R.drawable.profile_default)
                .error(R.drawable.profile_default)
                .into(imageView)
        } else {
            val urlToUse = toShareWithApiResponseListBean.pictureUrl
            // Only urls that LayoutFactory.isNotGroupImage accepts are requested; the rest show
            // the local group icon without a network call.
            if (LayoutFactory.isNotGroupImage(urlToUse)) {
                Picasso.get()
                    .load(urlToUse)
                    .placeholder(R.drawable.group_icon)
                    .error(R.drawable.group_icon)
                    .into(imageView)
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.group_icon))
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:loadImageOrTint"], requireAll = false)
    fun loadImageOrTint(imageView: AppCompatImageView, url: String?) {
        // A blank url only applies the tint; the drawable already in the view is kept.
        if (url.isNullOrBlank()) {
            imageView.imageTintList = ThemeUtil.primaryTint
        } else {
            Picasso.get()
                .load(url)
                .noFade()
                .placeholder(R.drawable.ic_profile_outline)
                .error(R.drawable.ic_profile_outline)
                .fit()
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        imageView.imageTintList = null
                    }

                    override fun onError(e: Exception?) {
                        imageView.imageTintList = ThemeUtil.primaryTint
                    }
                })
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:loadUrlImage"], requireAll = false)
    fun loadUrlImage(imageView: AppCompatImageView, url: String?) {
        // The url is passed without a blank check or https rewrite, and carousel_image serves both
        // as placeholder and as error image.
        Picasso.get()
            .load(url)
            .placeholder(R.drawable.carousel_image)
            .error(R.drawable.carousel_image)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["android:bindImageDrawableId"], requireAll = false)
    fun setImageFromResource(imageView: AppCompatImageView, drawableID: Int) {
        imageView.setImageResource(drawableID)
    }

    /**
     * Because requireAll is true, this adapter only applies when a view sets both the url
     * attribute and errorResource.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:loadImageWithError", "android:errorResource"], requireAll = true)
    fun loadImageWithError(imageView: AppCompatImageView, url: String?, errorResource: Int) {
        // A blank url does nothing here, so the view keeps its previous drawable and tint;
        // loadImageWithErrorTint differs only by applying the tint in that case.
        if (url.isNullOrBlank().not()) {

            Picasso.get()
                .load(url!!.replace("http://", "https://"))
                .noFade()
                .placeholder(R.drawable.skeleton_loading)
                .error(errorResource)
                .fit()
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        imageView.imageTintList = null
                    }

                    override fun onError(e: Exception?) {
                        imageView.imageTintList = ThemeUtil.primaryTint
                    }
                })
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:loadImageWithErrorTint", "android:errorResource"], requireAll = true)
    fun loadImageWithErrorTint(imageView: AppCompatImageView, url: String?, errorResource: Int) {
        if (url.isNullOrBlank().not()) {
            Picasso.get()
                .load(url!!.replace("http://", "https://"))
                .noFade()
                .placeholder(R.drawable.skeleton_loading)
                .error(errorResource)
                .fit()
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        imageView.imageTintList = null
                    }

                    override fun onError(e: Exception?) {
                        imageView.imageTintList = ThemeUtil.primaryTint
                    }
                })
        } else {
            imageView.imageTintList = ThemeUtil.primaryTint
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:loadDurationIndicatorText", "android:loadTimeFormat"], requireAll = true)
    fun setDurationText(textView: AppCompatTextView, data: String?, shortForm: Boolean) {
        // data must be a numeric string, because it is parsed with toFloat. Only null, blank or
        // exactly "0" hides the view, so "0.0" still shows "0m".
        if (data.isNullOrBlank().not() && (data == "0").not()) {
            textView.visibility = View.VISIBLE
            textView.text = formatDuration(data!!.toFloat(), shortForm)
        } else {
            textView.visibility = View.GONE
        }
    }
}
