/*
 * Text view with an XML-selectable font, sharing the BTextViewStyle styleable with the other B
 * widgets here: the first attribute of that styleable names the font, FontCache turns it into a
 * Typeface, and setTypeface applies it.
 */
package com.driver.tripmastercameroon.utils.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.fonts.FontCache;

public class BTextView extends AppCompatTextView {
    public BTextView(Context context) {
        super(context);
    }

    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public BTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        // Both style arguments are 0, so no default style supplies the font name; it comes only
        // from the element's attributes, its style, or the theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BTextViewStyle, 0, 0);
        try {
            String fontName = typedArray.getString(0);
            Typeface customFont = FontCache.getTypeface(fontName, context);
            setTypeface(customFont);
        } finally {
            typedArray.recycle();
        }
    }
}
