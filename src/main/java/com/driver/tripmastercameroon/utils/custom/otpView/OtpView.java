package com.driver.tripmastercameroon.utils.custom.otpView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.driver.tripmastercameroon.R;

/**
 * Edit text for a one-time code of OtpItemCount characters (4 unless the layout sets it). It takes
 * no more than that many and reports the code to its OnOtpCompletionListener as soon as the last
 * one is entered, typed or set by code.
 */
public class OtpView extends AppCompatEditText {
    private static final int DEFAULT_COUNT = 4;
    private int otpItemCount = DEFAULT_COUNT;
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        super(context);
        init(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OtpView);
        try {
            otpItemCount = a.getInt(R.styleable.OtpView_OtpItemCount, DEFAULT_COUNT);
        } finally {
            a.recycle();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(otpItemCount)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.onOtpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onOtpCompletionListener != null && text.length() == otpItemCount && lengthAfter > 0) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
