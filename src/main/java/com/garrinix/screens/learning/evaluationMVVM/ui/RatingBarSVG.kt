/*
 * Rating bar that replaces its progress drawable with one built from rounded, tiled star bitmaps.
 * The constructor picks a padding size for tablets or phones and passes the default layered
 * drawable through wrapDrawable, which rebuilds each layer. Bitmaps become a round-rect
 * ShapeDrawable with a horizontally repeating shader, progress layers are clipped from the start
 * edge (end in RTL), and other drawables are first drawn into a padded bitmap by
 * createScaledDrawable. The first tile bitmap found is kept so onMeasure can size the width as one
 * tile per star.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
class RatingBarSVG : AppCompatRatingBar {
    private var backgroundBitmap: Bitmap? = null
    /**
     * Extra pixels added to a rasterised star bitmap. Set to 50 on tablets or 80 otherwise at
     * construction, and lowered to 25 by createScaledDrawable on narrow screens, which then also
     * applies to later calls.
     */
    private var starSize: Int = 50

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.ratingBarStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initProgressDrawable()
    }

    private fun createScaledDrawable(drawable: Drawable): BitmapDrawable {

        // Inset of the star inside its bitmap: 5 when the real display is under 600 pixels wide,
        // otherwise 10, and also 10 if reading the metrics throws.
        val maxStarSize =
            try {
                val displayMetrics = DisplayMetrics()
                AppshellConfiguration.getInstance().spcActivity.windowManager.defaultDisplay.getRealMetrics(
                    displayMetrics
                )
                if (displayMetrics.widthPixels < 600) {
                    starSize = 25
                    5
                } else {
                    10
                }
            } catch (e: Exception) {
                10

            }

        // A 24x24 drawable with starSize 80 gets a 104x104 bitmap.
        val scaledDrawable =
            Bitmap.createBitmap(
                drawable.intrinsicWidth + starSize,
                drawable.intrinsicHeight + starSize,
                Bitmap.Config.ARGB_8888
            )

        val canvas = Canvas(scaledDrawable)
        if (AppshellConfiguration.getInstance().isTablet) {

            drawable.setBounds(
                maxStarSize, maxStarSize,
                canvas.width - starSize / 2 - maxStarSize, canvas.height - starSize / 2 - maxStarSize
            )
        } else {
            // Continuing that phone example with inset 10: bounds run from (12, 12) to (54, 54),
            // since 104 - 40 - 10 = 54, leaving the rest of the bitmap as empty space around the
            // star.
            drawable.setBounds(
                (maxStarSize + 2), (maxStarSize + 2),
                canvas.width - starSize / 2 - maxStarSize, canvas.height - starSize / 2 - maxStarSize
            )
        }
        drawable.draw(canvas)

        return BitmapDrawable(resources, scaledDrawable)

    }

    private fun initProgressDrawable() {
        starSize = if (AppshellConfiguration.getInstance().isTablet) 50 else 80
        val d = progressDrawable
        progressDrawable = wrapDrawable(d, false) as LayerDrawable

    }

    @SuppressLint("RestrictedApi")
    private fun wrapDrawable(drawable: Drawable, clip: Boolean): Drawable {
        if (drawable is LayerDrawable) {
            val ld = drawable
            // Rebuilds layer by layer; only progress and secondaryProgress layers are clipped, so
            // the background layer shows every star.
            val N = ld.numberOfLayers
            val outD = arrayOfNulls<Drawable>(N)

            for (i in 0 until N) {

                val id = ld.getId(i)
                outD[i] = wrapDrawable(
                    ld.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }

            val newLd = LayerDrawable(outD)
            // Ids are copied so the rating bar can still find its progress layers in the new
            // LayerDrawable.
            for (i in 0 until N) {
                newLd.setId(i, ld.getId(i))
            }
            return newLd
        } else if (drawable is BitmapDrawable) {
            val tileBitmap = drawable.bitmap
            // Only the first bitmap met is kept; onMeasure uses its width.
            if (backgroundBitmap == null) {
                backgroundBitmap = tileBitmap
            }
            val shapeDrawable = ShapeDrawable(drawableShape)
            var _drawable: Drawable? = shapeDrawable
            // REPEAT across places one star tile after another; CLAMP down keeps a single row.
            val bitmapShader =
                BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            (_drawable as ShapeDrawable).paint.shader = bitmapShader
            _drawable.paint.colorFilter = drawable.paint.colorFilter

            val isRtl = AppContext.getResources().getBoolean(R.bool.is_right_to_left)

            // The clip level grows from the start edge, or from the end when the right-to-left
            // flag resource is true.
            return if (clip)
                ClipDrawable(_drawable, if (isRtl) Gravity.END else Gravity.START, ClipDrawable.HORIZONTAL)
            else
                _drawable

        } else {
            // Any other drawable is rasterised into a padded bitmap and passed back in, so it
            // takes the bitmap branch.
            return wrapDrawable(createScaledDrawable(drawable), clip)
        }
    }

    private val drawableShape: Shape
        get() {
            val round = 5f
            // All four corners get radius 5 on both axes; a new shape is built on each access.
            val roundness = floatArrayOf(round, round, round, round, round, round, round, round)
            return RoundRectShape(roundness, null, null)
        }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width asks for one tile per star, so a 104-pixel tile and 5 stars request 520, resolved
        // against the parent's spec; height stays as measured by super.
        if (backgroundBitmap != null) {
            setMeasuredDimension(
                View.resolveSizeAndState(
                    backgroundBitmap!!.width * numStars,
                    widthMeasureSpec,
                    0
                ), measuredHeight
            )
        }
    }

}
