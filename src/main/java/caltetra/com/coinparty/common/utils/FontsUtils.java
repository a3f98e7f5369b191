/*
 * Holds one shared set of three typefaces and applies them to text views, either to a whole view
 * or to one part of its text through spans. getInstance builds the set once, and each call after
 * that returns the same instance. The static helpers set the bold, medium or default face on
 * several views at once without using that instance.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import caltetra.com.coinparty.common.widget.textview.CustomTypefaceSpan;

/**
 * Typefaces for text views, from the system's font families: type 0 is the face for coin
 * amounts and timers (condensed bold), 1 bold, 2 medium.
 */
public class FontsUtils {

    /**
     * Volatile, so the double-checked creation in getInstance lets other threads see a fully built
     * instance.
     */
    private static volatile FontsUtils sInstance;

    private final Typeface[] mTypefaces;

    private FontsUtils() {
        mTypefaces = new Typeface[]{
                Typeface.create("sans-serif-condensed", Typeface.BOLD),
                Typeface.DEFAULT_BOLD,
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
        };
    }

    public static FontsUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FontsUtils.class) {
                // Checked again under the lock, so two threads that both saw null still build only
                // one instance.
                if (sInstance == null) {
                    sInstance = new FontsUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Types outside 0..2 give type 0's face.
     */
    public Typeface getTypefaceByType(int type) {
        return type >= 0 && type < mTypefaces.length ? mTypefaces[type] : mTypefaces[0];
    }

    public void setTextViewTypeface(TextView textView, int type) {
        if (textView != null) {
            textView.setTypeface(getTypefaceByType(type));
        }
    }

    /**
     * Sets the text with its first occurrence of part drawn in type 0's face at sizeSp, e.g. the
     * amount in "100 coins".
     */
    public void setTextViewTypeface(TextView textView, String text, String part, int sizeSp) {
        if (textView == null) {
            return;
        }
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Start is -1 when part or text is null or part does not occur, so the text is set with no
        // spans.
        int start = part == null || text == null ? -1 : text.indexOf(part);
        // An empty part would give indexOf 0 and a zero-length span, so it is skipped. For "100
        // coins" and part "100", start is 0 and end is 3.
        if (start >= 0 && part.length() > 0) {
            int end = start + part.length();
            span.setSpan(new CustomTypefaceSpan(getTypefaceByType(0)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes the span read sizeSp as dip, so the user's font scale does not
            // change the part's size.
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    public static void setTextViewTypefaceBold(TextView... textViews) {
        setTypeface(Typeface.DEFAULT_BOLD, textViews);
    }

    public static void setTextViewTypefaceMedium(TextView... textViews) {
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL), textViews);
    }

    public static void setTextViewTypefaceRegular(TextView... textViews) {
        setTypeface(Typeface.DEFAULT, textViews);
    }

    private static void setTypeface(Typeface typeface, TextView... textViews) {
        if (textViews == null) {
            return;
        }
        // Null views in the list are skipped, and the rest are still set.
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTypeface(typeface);
            }
        }
    }
}
