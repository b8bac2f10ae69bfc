package com.driver.tripmastercameroon.utils.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its text size, down to a minimum, until the text fits its width on one
 * line. The size set in XML or code is the largest used.
 */
public class FontFitTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 8f;
    private final Paint testPaint = new Paint();
    private float maxTextSize;

    public FontFitTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public FontFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    private void refitText(String text, int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        testPaint.set(getPaint());
        float size = maxTextSize;
        testPaint.setTextSize(size);
        while (size > minSize && testPaint.measureText(text) > available) {
            size = Math.max(minSize, size - 1);
            testPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // super keeps maxTextSize unchanged.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        float before = getTextSize();
        refitText(getText().toString(), width);
        if (before != getTextSize()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Back to the largest size; the next measure shrinks it again if the new text needs it.
        if (maxTextSize > 0 && getTextSize() != maxTextSize) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
    }
}
