/*
 * Star rating bar that reads the RatingView attributes and always uses half-star steps. Any
 * attribute left out keeps the current star count, indicator flag or rating.
 */
package com.driver.tripmastercameroon.utils.custom.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.driver.tripmastercameroon.R;

/**
 * Star rating bar that takes the RatingView attributes rating, max_count and is_indicator.
 */
public class RatingView extends RatingBar {
    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.RatingView_max_count)) {
                setNumStars(a.getInt(R.styleable.RatingView_max_count, getNumStars()));
            }
            // Set after the star count and before the rating. Five stars at 0.5 give ten steps, so
            // a rating of 3.5 becomes seven of them.
            setStepSize(0.5f);
            setIsIndicator(a.getBoolean(R.styleable.RatingView_is_indicator, isIndicator()));
            setRating(a.getFloat(R.styleable.RatingView_rating, getRating()));
        } finally {
            a.recycle();
        }
    }
}
