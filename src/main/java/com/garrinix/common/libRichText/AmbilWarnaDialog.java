/*
 * Shows a color picker in an AlertDialog where a hue bar, a saturation/brightness square and eight
 * preset swatches write the choice into shared state, either the hsv array or pickedColor. Every
 * touch or click repaints a preview text at once, as its text or background color depending on
 * colorType. Cursors are placed from hsv after the first layout. On OK the listener gets the
 * preset if one is picked, otherwise the color rebuilt from hsv and alpha, and any cancel reports
 * onCancel.
 */
package com.garrinix.common.libRichText;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.util.ThemeUtil;

/**
 * Class to build a color picker dialog.
 */
public class AmbilWarnaDialog {
	/**
	 * Chooses whether setPreviewColor tints the preview's text or its background.
	 */
	public enum ColorType {
		TEXT, BACKGROUND
	}

	public interface AmbilWarnaListener {
		/**
		 * Called when cancel button is clicked
		 * 
		 * @param dialog
		 *            the color picker dialog whose cancel button was clicked
		 */
		void onCancel(AmbilWarnaDialog dialog);

		/**
		 * Called when ok button is clicked
		 * 
		 * @param dialog
		 *            the color picker dialog whose ok button was clicked
		 * @param color
		 *            the color that was picked
		 */
		void onOk(AmbilWarnaDialog dialog, int color);
	}

	/**
	 * May be null; every button and cancel handler checks it before calling back.
	 */
	final AmbilWarnaListener listener;
	final View hueBar;
	final AmbilWarnaSquare satSquare;
	final ImageView hueCursor;
	final ViewGroup container;
	final TextView previewText;
	final ImageView satCursor, blackPreset, grayPreset, lightGrayPreset,
			whitePreset, redPreset, yellowPreset, bluePreset, greenPreset;
	final AlertDialog dialog;
	/**
	 * Hue in degrees below 360, saturation and value in [0, 1], as Color.colorToHSV fills them;
	 * the touch handlers and cursor placement read and write this array.
	 */
	final float[] hsv = new float[3];
	final ColorType colorType;
	/**
	 * Color.TRANSPARENT means no preset chosen and the color comes from the HSV fields; every
	 * preset is opaque, so the touch handlers reset to that state.
	 */
	int alpha, pickedColor = Color.TRANSPARENT;

	/**
	 * Inflates the layout, finds each child view by id, seeds hsv and the preview from color,
	 * wires all listeners and builds the dialog, which appears only when show is called.
	 */
	public AmbilWarnaDialog(Context context, int color,
			AmbilWarnaListener listener, ColorType colorType,
			String headerMessage) {
		this.listener = listener;
		this.colorType = colorType;
		// OR-ing in 0xFF000000 forces the color opaque before conversion, so alpha always becomes
		// 255; for example 0x80FF0000 becomes 0xFFFF0000, which is hue 0, saturation 1, value 1.
		Color.colorToHSV(color |= 0xFF000000, hsv);
		alpha = Color.alpha(color);
		final View view = LayoutInflater.from(context).inflate(
				R.layout.ambilwarna_dialog, null);
		hueBar = view.findViewById(R.id.ambilwarna_viewHue);
		satSquare = (AmbilWarnaSquare) view
				.findViewById(R.id.ambilwarna_viewSatBri);
		hueCursor = (ImageView) view.findViewById(R.id.ambilwarna_cursorHue);
		previewText = (TextView) view.findViewById(R.id.ambilwarna_preview);
		satCursor = (ImageView) view.findViewById(R.id.ambilwarna_cursorSatBri);
		container = (ViewGroup) view.findViewById(R.id.layout_container);
		blackPreset = (ImageView) view.findViewById(R.id.ambilwarna_preset_1);
		grayPreset = (ImageView) view.findViewById(R.id.ambilwarna_preset_2);
		lightGrayPreset = (ImageView) view
				.findViewById(R.id.ambilwarna_preset_3);
		whitePreset = (ImageView) view.findViewById(R.id.ambilwarna_preset_4);
		redPreset = (ImageView) view.findViewById(R.id.ambilwarna_preset_5);
		yellowPreset = (ImageView) view.findViewById(R.id.ambilwarna_preset_6);
		bluePreset = (ImageView) view.findViewById(R.id.ambilwarna_preset_7);
		greenPreset = (ImageView) view.findViewById(R.id.ambilwarna_preset_8);

		// Gives the square the starting hue, the same value the hue touch handler passes it after
		// each change.
		satSquare.setHue(getHue());
		setPreviewColor(color);

		// An empty or null header keeps whatever text the layout gives the preview.
		if (!TextUtils.isEmpty(headerMessage)) {
			previewText.setText(headerMessage);
		}

		// Each preset stores its color in pickedColor so OK returns it exactly, and previews it
		// without touching hsv or the cursors.
		blackPreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.BLACK;
				setPreviewColor(Color.BLACK);
			}
		});

		grayPreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.GRAY;
				setPreviewColor(Color.GRAY);
			}
		});

		lightGrayPreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.LTGRAY;
				setPreviewColor(Color.LTGRAY);
			}
		});

		whitePreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.WHITE;
				setPreviewColor(Color.WHITE);
			}
		});

		redPreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.RED;
				setPreviewColor(Color.RED);
			}
		});

		yellowPreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.YELLOW;
				setPreviewColor(Color.YELLOW);
			}
		});

		bluePreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.BLUE;
				setPreviewColor(Color.BLUE);
			}
		});

		greenPreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickedColor = Color.GREEN;
				setPreviewColor(Color.GREEN);
			}
		});

		// Maps touch height to hue, falling from 360 at the top toward 0 at the bottom; on a 200
		// px bar, y = 50 gives 360 - 1.8 * 50 = 270.
		hueBar.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE
						|| event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_UP) {
					pickedColor = Color.TRANSPARENT;
					float y = event.getY();
					if (y < 0.f)
						y = 0.f;
					if (y > hueBar.getMeasuredHeight())
						y = hueBar.getMeasuredHeight() - 0.001f; // to avoid
																	// looping
																	// from end
																	// to start.
					float hue = 360f - 360f / hueBar.getMeasuredHeight() * y;
					// A touch at or above the top yields 360, which is folded to 0 so hue stays
					// below 360 like colorToHSV output.
					if (hue == 360f)
						hue = 0f;
					// Hue is stored before the square is updated, since getHue reads it back from
					// hsv.
					setHue(hue);
					satSquare.setHue(getHue());
					updateHueCursor();
					setPreviewColor(buildColor());
					return true;
				}
				// Other actions, such as cancel, are left unconsumed and change nothing.
				return false;
			}

		});

		// x sets saturation left to right and y sets value top to bottom, both clamped to the
		// square; on a 100 x 100 square, x = 25 and y = 25 give saturation 0.25 and value 0.75.
		satSquare.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE
						|| event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_UP) {
					pickedColor = Color.TRANSPARENT;
					float x = event.getX();
					float y = event.getY();

					if (x < 0.f)
						x = 0.f;
					if (x > satSquare.getMeasuredWidth())
						x = satSquare.getMeasuredWidth();

					if (y < 0.f)
						y = 0.f;
					if (y > satSquare.getMeasuredHeight())
						y = satSquare.getMeasuredHeight();
					setSaturation(1.f / satSquare.getMeasuredWidth() * x);
					setValue(1.f - (1.f / satSquare.getMeasuredHeight() * y));

					updateSatCursor();
					setPreviewColor(buildColor());
					return true;
				}
				return false;
			}
		});

		// OK reports getSelectedColor, while both the cancel button and any other cancel of the
		// dialog report onCancel.
		dialog = new AlertDialog.Builder(context)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (listener != null) {
									listener.onOk(AmbilWarnaDialog.this,
											getSelectedColor());
								}
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (listener != null) {
									listener.onCancel(AmbilWarnaDialog.this);
								}
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (listener != null) {
							listener.onCancel(AmbilWarnaDialog.this);
						}
					}
				}).create();

		// Remove any padding around the dialog view
		dialog.setView(view, 0, 0, 0, 0);

		// Cursor positions depend on measured sizes and view offsets, which stay zero until the
		// tree has been laid out.
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						updateHueCursor();
						updateSatCursor();
						// Position the cursors only once, after the first
						// layout
						view.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
	}

	/**
	 * @return the color built from the current HSV values and alpha
	 */
	private int buildColor() {
		// Keeps the RGB bits from the HSV conversion and puts alpha in the top byte; with alpha
		// 255, hue 240, saturation 1 and value 1 give 0xFF0000FF.
		return Color.HSVToColor(hsv) & 0x00FFFFFF | (alpha << 24);
	}

	/**
	 * Returns the last clicked preset unless a hue or square touch has happened since, in which
	 * case the color is rebuilt from hsv.
	 */
	private int getSelectedColor() {
		if (pickedColor != Color.TRANSPARENT) {
			return pickedColor;
		} else {
			return buildColor();
		}
	}

	private float getHue() {
		return hsv[0];
	}

	private float getSaturation() {
		return hsv[1];
	}

	private float getValue() {
		return hsv[2];
	}

	private void setHue(float hue) {
		hsv[0] = hue;
	}

	private void setSaturation(float sat) {
		hsv[1] = sat;
	}

	private void setValue(float val) {
		hsv[2] = val;
	}

	private void setPreviewColor(int color) {
		if (colorType == ColorType.TEXT)
			previewText.setTextColor(color);
		else
			previewText.setBackgroundColor(color);
	}

	/**
	 * Inverts the hue touch mapping: hue 270 on a 200 px bar gives y = 200 - 270 * 200 / 360 = 50;
	 * hue 0 would land at the bottom, so it is moved to the top, where a touch at y = 0 yields hue
	 * 0.
	 */
	protected void updateHueCursor() {
		float y = hueBar.getMeasuredHeight() - getHue()
				* hueBar.getMeasuredHeight() / 360f;
		if (y == hueBar.getMeasuredHeight())
			y = 0.f;
		// Margins are relative to the container's content area, so its padding is subtracted, and
		// half the cursor size is taken off to center the cursor on the point.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
		layoutParams.leftMargin = (int) (hueBar.getLeft()
				- Math.floor(hueCursor.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		layoutParams.topMargin = (int) (hueBar.getTop() + y
				- Math.floor(hueCursor.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		hueCursor.setLayoutParams(layoutParams);
	}

	/**
	 * Places the cursor at saturation times width across and (1 - value) times height down, the
	 * inverse of the square's touch mapping; saturation 0.25 and value 0.75 on 100 x 100 give x =
	 * 25, y = 25.
	 */
	protected void updateSatCursor() {
		float x = getSaturation() * satSquare.getMeasuredWidth();
		float y = (1f - getValue()) * satSquare.getMeasuredHeight();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) satCursor.getLayoutParams();
		layoutParams.leftMargin = (int) (satSquare.getLeft() + x
				- Math.floor(satCursor.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		layoutParams.topMargin = (int) (satSquare.getTop() + y
				- Math.floor(satCursor.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		satCursor.setLayoutParams(layoutParams);
	}

	/**
	 * Shows the dialog and then applies the app's alert-dialog styling to it.
	 */
	public void show() {
		dialog.show();
		ThemeUtil.styleAlertDialog(dialog);
	}
}
