/*
 * Draws a tooltip: a shape background whose edge can carry an arrow marker, with one line of text
 * centered over it. create builds the drawable, then loadAttributes reads the text, colors,
 * padding, minimum sizes, margin and arrow size from styled attributes. attachToView records the
 * anchor's screen x and its visible window frame, and a layout listener keeps both current. draw
 * uses them through getXOffset to move the body back inside the window, while createArrowShape
 * offsets the arrow the opposite way. setRevealFraction sets the scale and the text alpha used by
 * draw.
 */
package tooltip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.graphics.ColorUtils;

import animation.AnimationUtils2;

import color.ThemeUtils;

import com.google.android.material.R;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.internal.ThemeEnforcement;

import resources.TextAppearance;
import resources.TextAppearanceHelper;

import shape.EdgeTreatment;
import shape.MarkerEdgeTreatment;
import shape.OffsetEdgeTreatment;
import shape.ShapeAppearanceDrawable;

/**
 * Drawable for tooltip views: a shaped background with an optional arrow marker and centered text.
 */
public class TooltipDrawable extends ShapeAppearanceDrawable implements TextDrawableHelper.TextDrawableDelegate {

  private final Context context;

  /**
   * Fallback style and attribute for the tooltip's styled values.
   */
  @StyleRes private static final int DEFAULT_STYLE_RES = R.style.Widget_MaterialComponents_Tooltip;

  @AttrRes private static final int DEFAULT_STYLE_ATTR = R.attr.tooltipStyle;

  // Measures and paints the tooltip text.
  private final TextDrawableHelper textHelper = new TextDrawableHelper(this);

  // Listener to notify this tooltip of new locations.
  private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(
        View view,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom) {
      // Re-reads the anchor's position and window frame on every layout, so the next draw uses
      // fresh values.
      updateAnchorPosition(view);
    }
  };

  // X Location of the view to which this tooltip is anchored.
  private int anchorX;

  // Stored padding on the left and right of the text.
  private int padding;
  /**
   * minWidth and minHeight are lower bounds for the intrinsic size; both default to 0.
   */
  private int minWidth;
  private int minHeight;

  // Visible window frame of the anchor view, used to keep the tooltip inside the window.
  private final Rect windowFrame = new Rect();

  private CharSequence text;

  // Specifies if this tooltip has an arrow or not.
  private boolean showMarker;
  /**
   * arrowSize is set to 0 when the marker is off, which also removes the vertical shift in draw.
   */
  private int arrowSize;
  private int layoutMargin;
  private float scaleX = 1.0f;
  private float scaleY = 1.0f;
  /**
   * pivotX is fixed at the horizontal center, while pivotY changes to 1.2 when setRevealFraction
   * is first called.
   */
  private final float pivotX =0.5f;
  private float pivotY = 0.5f;
  private float alpha = 1.0f;

  private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

  private TooltipDrawable(
      @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.context = context;
    // The density is set on the paint so that text measured by the helper matches the display.
    textHelper.getTextPaint().density = context.getResources().getDisplayMetrics().density;
    textHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
  }

  @NonNull
  public static TooltipDrawable create(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    // The constructor is private so that every instance goes through here and has its attributes
    // loaded.
    TooltipDrawable drawable = new TooltipDrawable(context, attrs, defStyleAttr, defStyleRes);
    drawable.loadAttributes(attrs, defStyleAttr, defStyleRes);
    return drawable;
  }

  private void updateAnchorPosition(@NonNull View anchor) {
    // Only the x coordinate is kept, because the horizontal offset is the only place the anchor's
    // position is used.
    int[] tmpArray = new int[2];
    anchor.getLocationOnScreen(tmpArray);
    anchorX = tmpArray[0];
    anchor.getWindowVisibleDisplayFrame(windowFrame);
  }

  private float getXOffset() {
    int difference;
    // If the right side overflows, the negative gap is returned and moves the tooltip left. For
    // example, a frame right of 1080, a bounds right of 400, anchorX 700 and a margin of 16 give
    // -36. If instead the left gap is positive, it moves the tooltip right: a frame left of 0, a
    // bounds left of 0, anchorX 5 and a margin of 16 give 11. Otherwise the offset is 0.
    if (windowFrame.right - getBounds().right - anchorX - layoutMargin < 0) {
      difference = windowFrame.right - getBounds().right - anchorX - layoutMargin;
    } else if (windowFrame.left - getBounds().left - anchorX + layoutMargin > 0) {
      difference = windowFrame.left - getBounds().left - anchorX + layoutMargin;
    } else {
      return 0;
    }
    return difference;
  }

  private float getTextCenterOffset() {
    textHelper.getTextPaint().getFontMetrics(fontMetrics);
    // ascent is negative, so this is the distance from the baseline to the text's visual center.
    // For example, ascent -30 and descent 8 give -11, and getTextY then places the baseline 11
    // pixels below centerY.
    return (fontMetrics.descent + fontMetrics.ascent) / 2F;
  }

  private float getTextY(Rect bounds) {
    return bounds.centerY() - getTextCenterOffset();
  }

  @NonNull
  private EdgeTreatment createArrowShape() {
    // The arrow moves against the body's horizontal offset and is clamped so the marker, which is
    // arrowSize·√2 wide, stays on the edge. For example, a width of 200 and an arrowSize of 10
    // give a limit of about ±92.9, so an xOffset of -36 yields an arrowOffset of 36.
    float arrowOffset = -getXOffset();
    float max = (float) (getBounds().width() - arrowSize * Math.sqrt(2)) / 2;
    arrowOffset = Math.min(Math.max(arrowOffset, -max), max);

    return new OffsetEdgeTreatment(new MarkerEdgeTreatment(arrowSize), arrowOffset);
  }

  /** Draws the text over the tooltip. */
  private void drawText(Canvas canvas) {

    if (text == null) {
      return;
    }

    final Rect bounds = getBounds();
    final int textY = (int) getTextY(bounds);

    // The paint's draw state and alpha are refreshed only when textHelper.e() returns non-null.
    // alpha is scaled from 0..1 to 0..255 here.
    if (textHelper.e() != null) {
      textHelper.getTextPaint().drawableState = getState();
      textHelper.updateTextPaintDrawState(context);
      textHelper.getTextPaint().setAlpha((int) (alpha * 255));
    }

    CharSequence text = this.text;
    // Drawn centered horizontally at centerX, because the paint uses CENTER alignment.
    canvas.drawText(text, 0, text.length(), bounds.centerX(), textY, textHelper.getTextPaint());
  }

  private float getTextWidth() {
    // Null text measures as 0, so the intrinsic width falls back to the padding or minWidth.
    return text == null ? 0 : textHelper.h(text.toString());
  }

  private void loadAttributes(
      @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context, attrs, R.styleable.Tooltip, defStyleAttr, defStyleRes);

    // The arrow size comes from a dimension resource and not from the styled attributes.
    arrowSize = context.getResources().getDimensionPixelSize(R.dimen.mtrl_tooltip_arrowSize);
    showMarker = a.getBoolean(R.styleable.Tooltip_showMarker, true);
    if (showMarker) {
      // The arrow edge built here uses the bounds at load time; onBoundsChange rebuilds it once
      // real bounds arrive.
      setShapeAppearanceModel(getShapeAppearanceModel().toBuilder().setEdge(createArrowShape()).build());
    } else {
      arrowSize = 0;
    }

    setText(a.getText(R.styleable.Tooltip_android_text));
    TextAppearance textAppearance =
        TextAppearanceHelper.getTextAppearance(
            context,
            a,
            R.styleable.Tooltip_android_textAppearance);
    if (textAppearance != null
        && a.hasValue(R.styleable.Tooltip_android_textColor)) {
      textAppearance.setTextColor(
          TextAppearanceHelper.getColorStateList(
              context, a, R.styleable.Tooltip_android_textColor));
    }
    setTextAppearance(textAppearance);

    int colorOnBackground = ThemeUtils.resolveColor(context,
        R.attr.colorOnBackground,
        TooltipDrawable.class.getCanonicalName());
    // The theme's background color is passed through ColorUtils.p with 229, colorOnBackground
    // through ColorUtils.p with 153, and ThemeUtils.layer combines the two into the default fill,
    // which Tooltip_backgroundTint overrides when set.
    int background =
        ColorUtils.p(
                ThemeUtils.resolveColor(context,
                    android.R.attr.colorBackground,
                        TooltipDrawable.class.getCanonicalName()),
                229);
    int backgroundColor =
        ColorUtils.p(colorOnBackground, 153);
    int bgColor = ThemeUtils.layer( background, backgroundColor);
    setFillColor(
        ColorStateList.valueOf(
            a.getColor(R.styleable.Tooltip_backgroundTint, bgColor)));

    setStrokeColor(
        ColorStateList.valueOf(
                ThemeUtils.resolveColor(context, R.attr.colorSurface, TooltipDrawable.class
                        .getCanonicalName())));

    padding = a.getDimensionPixelSize(R.styleable.Tooltip_android_padding, 0);
    minWidth = a.getDimensionPixelSize(R.styleable.Tooltip_android_minWidth, 0);
    minHeight = a.getDimensionPixelSize(R.styleable.Tooltip_android_minHeight, 0);
    layoutMargin = a.getDimensionPixelSize(R.styleable.Tooltip_android_layout_margin, 0);
    // Recycled only after every attribute has been read, since the TypedArray cannot be used after
    // this.
    a.recycle();
  }

  public void attachToView(@Nullable View anchor) {
    if (anchor == null) {
      return;
    }
    updateAnchorPosition(anchor);
    // detachFromView must get the same anchor, or the listener stays registered on it.
    anchor.addOnLayoutChangeListener(layoutChangeListener);
  }

  public void detachFromView(@Nullable View anchor) {
    if (anchor == null) {
      return;
    }
    anchor.removeOnLayoutChangeListener(layoutChangeListener);
  }

  public void setRevealFraction(float fraction) {
    // Moves the vertical pivot below the bounds, so the scale grows from beneath the tooltip.
    // alpha comes from AnimationUtils2.lerp and affects only the text.
    pivotY = 1.2f;
    scaleX = fraction;
    scaleY = fraction;
    alpha = AnimationUtils2.lerp(0, 1, 0.19f, 1, fraction);
    invalidateSelf();
  }

  public void setText(@Nullable CharSequence text) {
    // A change re-measures through textHelper.m(true) and redraws; equal text is ignored.
    if (!TextUtils.equals(this.text, text)) {
      this.text = text;
      textHelper.m(true);
      invalidateSelf();
    }
  }

  public void setTextAppearance(@Nullable TextAppearance textAppearance) {
    textHelper.setTextAppearance(textAppearance, context);
  }

  // TextDrawableDelegate implementation.
  @Override
  public void onTextSizeChange() {
    invalidateSelf();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    canvas.save();
    // Despite its name, currentScaleX is the horizontal translation from getXOffset. currentScaleY
    // is the upward shift -(√2·arrowSize - arrowSize): an arrowSize of 10 gives about -4.14.
    final float currentScaleX = getXOffset();
    final float currentScaleY = (float) -(Math.sqrt(2) * arrowSize - arrowSize);
    // The scale is applied around the pivot before the translate, and restore undoes both after
    // the shape and text are drawn.
    canvas.scale(scaleX, scaleY, getBounds().left + getBounds().width() * pivotX, getBounds().top + getBounds().height() * pivotY);
    canvas.translate(currentScaleX, currentScaleY);

    super.draw(canvas);
    drawText(canvas);

    canvas.restore();
  }

  @Override
  public int getIntrinsicWidth() {
    // Padding counts on both sides. For example, a padding of 16 and a text width of 50 give
    // max(82, minWidth).
    return (int) Math.max(2 * padding + getTextWidth(), minWidth);
  }

  @Override
  public int getIntrinsicHeight() {
    // The height is the text size or minHeight, whichever is larger; padding is not added here.
    return (int) Math.max(textHelper.getTextPaint().getTextSize(), minHeight);
  }

  @Override
  protected void onBoundsChange(@NonNull Rect bounds) {
    super.onBoundsChange(bounds);
    // createArrowShape depends on the width, so the arrow edge is rebuilt whenever the bounds
    // change while the marker is on.
    if (showMarker) {
      setShapeAppearanceModel(getShapeAppearanceModel().toBuilder().setEdge(createArrowShape()).build());
    }
  }

  @Override
  public boolean onStateChange(@NonNull int[] state) {
    return super.onStateChange(state);
  }
}
