/*
 * A text view drawn as a removable tag: each onDraw clips the canvas to a rounded rectangle,
 * reapplies background, centering, padding and a side icon, then lets AppCompatTextView draw the
 * text. Tapping the view clears its tag and removes it from layout.
 */
package com.garrinix.spc.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import com.garrinix.spc.R;

import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
public class TextviewTags extends androidx.appcompat.widget.AppCompatTextView {

    public TextviewTags(Context context) {
        super(context);
    }

    public TextviewTags(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextviewTags(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Drawables are loaded from the current activity held by AppshellConfiguration.
        AppCompatActivity activity = AppshellConfiguration.getInstance().getSpcActivity();

        Path path = new Path();
        // Corner radius is 20 pixels on both axes over the full view bounds.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), 20, 20, Path.Direction.CW);
        canvas.clipPath(path);

        setBackground(activity.getResources().getDrawable(R.drawable.textview_tags_background));

        setGravity(Gravity.CENTER);

        // Values are raw pixels, not scaled for density.
        setPadding(5, 3, 5, 3);

        // When the is_rtl resource is false the icon goes on the right of the text, otherwise on
        // the left.
        if (!AppContext.getInstance().getResources().getBoolean(R.bool.is_rtl)) {
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.getResources().getDrawable(R.drawable.compound_drawables_with_intrinsic_bounds), null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.compound_drawables_with_intrinsic_bounds), null,
                    null, null);
        }

        setCompoundDrawablePadding(3);

        // Each draw installs a new listener in place of the previous one; a tap sets the tag to an
        // empty string and then hides the view with GONE.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTag("");
                setVisibility(View.GONE);
            }
        });
        super.onDraw(canvas);
    }
}
