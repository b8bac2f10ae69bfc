/*
 * A swipe-to-confirm control built from an inflated layout: the constructor finds the child views,
 * applies the ProSwipeButton XML attributes, hooks a touch listener onto the handle and calls
 * reset(). onHandleTouch records the finger's raw X at ACTION_DOWN, slides the handle and fades
 * the label while it moves, and on ACTION_UP either calls confirm() or animates the handle back.
 * The swiped flag is set by confirm() and cleared by reset(), and the handle ignores touches while
 * it is set. A confirmed button therefore stays locked until its owner calls reset().
 */
package com.driver.tripmastercameroon.utils.custom.proswipebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;

/**
 * Swipe-to-confirm button (layout view_proswipebtn). The arrow handle is dragged along the
 * button; let go past four fifths of its width it stays at the end, a progress bar shows and the
 * OnSwipeListener is told. A tap does nothing. reset() brings the handle back for the next swipe.
 */
public class ProSwipeButton extends RelativeLayout {
    /**
     * Share of the container width that the handle's right edge must reach on release.
     */
    private static final float CONFIRM_FRACTION = 0.8f;

    private View contentContainer;
    private View handle;
    private TextView tvText;
    private View progressBar;
    private OnSwipeListener onSwipeListener;
    /**
     * Screen X of the finger at ACTION_DOWN. Raw coordinates are used because coordinates local to
     * the handle would shift as the handle itself is translated.
     */
    private float downX;
    /**
     * True from confirm() until reset(). While it is set, onHandleTouch returns false for every
     * event.
     */
    private boolean swiped;

    public ProSwipeButton(Context context) {
        this(context, null);
    }

    public ProSwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProSwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's views to this view, so the findViewById calls below must come
        // after it.
        inflate(context, R.layout.view_proswipebtn, this);
        contentContainer = findViewById(R.id.relativeLayout_swipeBtn_contentContainer);
        handle = findViewById(R.id.linearLayout_swipeBtn_hintContainer);
        tvText = findViewById(R.id.tv_btnText);
        progressBar = findViewById(R.id.progressBar);

        // attrs is null when the one-argument constructor is used. hasValue then fails for each
        // attribute, and the layout keeps its own look.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProSwipeButton, defStyleAttr, 0);
        try {
            CharSequence text = a.getText(R.styleable.ProSwipeButton_btn_text);
            if (text != null) tvText.setText(text);
            if (a.hasValue(R.styleable.ProSwipeButton_text_color)) {
                tvText.setTextColor(a.getColor(R.styleable.ProSwipeButton_text_color, 0));
            }
            if (a.hasValue(R.styleable.ProSwipeButton_text_size)) {
                tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ProSwipeButton_text_size, 0));
            }
            if (a.hasValue(R.styleable.ProSwipeButton_bg_color)) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(a.getColor(R.styleable.ProSwipeButton_bg_color, 0));
                // The corner radius is read only when a background colour is given; without
                // bg_color, btn_radius has no effect.
                bg.setCornerRadius(a.getDimension(R.styleable.ProSwipeButton_btn_radius, 0));
                contentContainer.setBackground(bg);
            }
            if (a.hasValue(R.styleable.ProSwipeButton_arrow_color)) {
                int arrowColor = a.getColor(R.styleable.ProSwipeButton_arrow_color, 0);
                tintArrow(R.id.iv_arrow1, arrowColor);
                tintArrow(R.id.iv_arrow2, arrowColor);
            }
        } finally {
            a.recycle();
        }
        handle.setOnTouchListener(this::onHandleTouch);
        reset();
    }

    private void tintArrow(int id, int color) {
        ImageView arrow = findViewById(id);
        // SRC_IN keeps the arrow image's shape and alpha and replaces its colour.
        arrow.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setText(CharSequence text) {
        tvText.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Half opacity marks the disabled state, and onHandleTouch also refuses touches through
        // isEnabled().
        setAlpha(enabled ? 1f : 0.5f);
    }

    /** Brings the handle back to the start and hides the progress bar. */
    public void reset() {
        swiped = false;
        handle.setTranslationX(0);
        handle.setVisibility(VISIBLE);
        tvText.setAlpha(1f);
        progressBar.setVisibility(GONE);
    }

    private float maxTravel() {
        // Distance from the handle's resting spot to the container's right edge. It is clamped at
        // 0 so an unmeasured view of width 0 gives no negative travel. For example, width 400 with
        // handle left 8 and handle width 60 gives 332.
        return Math.max(0, contentContainer.getWidth() - handle.getLeft() - handle.getWidth());
    }

    private boolean onHandleTouch(View v, MotionEvent event) {
        if (!isEnabled() || swiped) {
            return false;
        }
        // Only MOVE and UP read dx, and both come after the DOWN that stored downX.
        float dx = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Keeps a scrolling parent from taking the horizontal drag away from the handle.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is clamped to the range 0..maxTravel, so dragging left leaves the handle at
                // rest and it never passes the end.
                float x = Math.min(maxTravel(), Math.max(0, dx));
                handle.setTranslationX(x);
                // The label fades in step with the drag: dx 200 on a 400-wide container gives
                // alpha 0.5. The max(1, …) avoids dividing by zero before layout.
                tvText.setAlpha(1f - Math.min(1f, Math.max(0, dx) / Math.max(1, contentContainer.getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
                // Confirmed once the handle's end has been dragged past four fifths of the
                // button, and by at least half of its width.
                int width = contentContainer.getWidth();
                // With width 400, handle left 8 and handle width 60, both tests need dx ≥ 200 and
                // 8 + dx + 60 ≥ 320. So dx 252 confirms and dx 220 springs back.
                if (dx >= width / 2f && handle.getLeft() + dx + handle.getWidth() >= CONFIRM_FRACTION * width) {
                    confirm();
                } else {
                    handle.animate().translationX(0).start();
                    tvText.setAlpha(1f);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as one taken over by a parent, restores the idle look
                // at once.
                reset();
                return true;
            default:
                return true;
        }
    }

    private void confirm() {
        swiped = true;
        // Parks the handle at the end before hiding it, so its position matches a completed swipe.
        handle.setTranslationX(maxTravel());
        handle.setVisibility(INVISIBLE);
        tvText.setAlpha(0f);
        progressBar.setVisibility(VISIBLE);
        // The listener is optional; without one, confirming only changes the look.
        if (onSwipeListener != null) {
            onSwipeListener.onSwipeConfirm();
        }
    }

    /** Told when a swipe has gone far enough to confirm. */
    public interface OnSwipeListener {
        void onSwipeConfirm();
    }
}
