package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Text in several lines, one TextView per line of the given text, stacked top to bottom. The
 * lines take the size and colour of the first TextView the layout holds, when it holds one.
 */
public class MultiTextLayout extends LinearLayout {

    public MultiTextLayout(Context context) {
        this(context, null);
    }

    public MultiTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the lines with those of text, split at each line break.
     */
    public void setMultiText(String text) {
        TextView template = getChildCount() > 0 && getChildAt(0) instanceof TextView ? (TextView) getChildAt(0) : null;
        float size = template != null ? template.getTextSize() : 0;
        int color = template != null ? template.getCurrentTextColor() : 0;
        removeAllViews();
        if (text == null) {
            return;
        }
        for (String line : text.split("\n")) {
            TextView tv = new TextView(getContext());
            tv.setText(line);
            if (template != null) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                tv.setTextColor(color);
            }
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
