/*
 * Shows text cut to a set number of characters with a colored show-more suffix, and each click
 * switches to the full text with a colored show-less suffix. setText keeps the full text and
 * builds the shortened form once, so clicks only flip the trimmed flag and let updateDisplayedText
 * push the matching form to the base TextView. Text no longer than trimLength is shown without any
 * suffix in both states.
 */
package com.garrinix.util.custom_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;

public class ExpandableTextView extends AppCompatTextView {

    // Indicates the max number of characters to display when not expanded
    private int trimLength;

    /**
     * Static, so shared by every instance; each constructor reloads both from string resources,
     * and they are parsed as HTML when appended.
     */
    private static String showMoreText;
    private static String showLessText;

    /**
     * entire text
     */
    private CharSequence originalText;

    /**
     * used to store trimmed text to avoid trimming string with each click
     */
    private CharSequence trimmedText;

    /**
     * Remembered from the last setText call so that redisplays after a click keep the same buffer
     * type.
     */
    private TextView.BufferType bufferType;
    private boolean trimmed = true;


    // Constructors

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a= context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Reads the first attribute of the ExpandableTextView styleable, falling back to 200
        // characters when it is absent.
        trimLength=a.getInt(0,200);
        showMoreText=context.getString(R.string.showMore);
        showLessText=context.getString(R.string.showLess);
        a.recycle();
        setTrimLength(trimLength);
        // Every click anywhere on the view toggles between the trimmed and full forms.
        setOnClickListener(v -> onToggleClick(v));
    }

    private CharSequence getDisplayableLongText() {
        // Expanded form is used only above trimLength characters. Text
        // of 1 to trimLength characters is returned as is; null or empty text gives "".
        if ( originalText != null && originalText.length() > trimLength) {
            //show less
            SpannableStringBuilder style =new SpannableStringBuilder();
            int start = style.length();
            style.append(Html.fromHtml(showLessText));
            int end = style.length();
            int color = AppContext.get().getColor(R.color.colorTheme);
            style.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder promoText = new SpannableStringBuilder(originalText, 0, originalText.length()).
                    append(style);

            return promoText;
        } else if (originalText != null && originalText.length() > 0) {
            return originalText;
        } else {
            return "";
        }
    }

    private CharSequence getDisplayableText() {
        // The full form is built anew on each call, while the trimmed form is the cached value
        // from setText or setTrimLength.
        return trimmed ? trimmedText : getDisplayableLongText();
    }

    private CharSequence trimmedFormattedText(CharSequence formatText) {
        if (originalText != null && originalText.length() > trimLength && showMoreText != null) {
            //show more
            SpannableStringBuilder style =new SpannableStringBuilder();
            int start = style.length();
            style.append(Html.fromHtml(showMoreText));
            int end = style.length();
            int color = AppContext.get().getColor(R.color.colorTheme);
            style.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          // Copies characters 0 through trimLength inclusive, so with a limit of 200 the view
          // shows 201 characters followed by the show-more suffix.
          SpannableStringBuilder promoText = new SpannableStringBuilder(originalText, 0, trimLength + 1).
                    append(style);

            return promoText;
        }
        // Short text, and null text, come back unchanged with no suffix.
        return originalText;
    }

    private void onToggleClick(View v) {
        trimmed = !trimmed;
        updateDisplayedText();
    }

    private void updateDisplayedText() {
        // Calls the base setText directly; going through the override would store the decorated
        // text as originalText and rebuild the trimmed form from it.
        super.setText(getDisplayableText(), bufferType);
    }

    /**
     * returns the original text, pre-trimming
     */
    public CharSequence getOriginalText() {
        return originalText;
    }

    /**
     * returns the trim length
     */
    public int getTrimLength() {
        return trimLength;
    }

    /**
     * sets the text
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The trimmed flag is left as it is, so new text appears in whichever state the last click
        // chose.
        originalText = text;
        trimmedText = trimmedFormattedText(text);
        bufferType = type;
        updateDisplayedText();
    }

    /**
     * sets the trim length
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        // The cached trimmed form depends on the limit, so it is rebuilt here before redisplaying.
        trimmedText = trimmedFormattedText(originalText);
        updateDisplayedText();
    }


}
