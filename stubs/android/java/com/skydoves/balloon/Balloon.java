// Stand-in for com.skydoves.balloon.Balloon (balloon tooltip library, not served). Written from
// the app's caller (views/TripPaymentView): Balloon.Builder(context) with setWidth, setHeight,
// setText, setTextColorResource, setTextSize, setArrowPositionRules, setArrowSize,
// setArrowPosition, setPadding, setCornerRadius, setAutoDismissDuration,
// setBackgroundColorResource, setLifecycleOwner, build; Balloon.showAlignBottom.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A tooltip: a PopupWindow showing text on a rounded box whose arrow points at the anchor. It
 * closes when tapped outside, after the auto-dismiss time, or when its lifecycle owner is destroyed.
 */
public class Balloon {

    private final Builder builder;
    private final PopupWindow popup;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss;

    private Balloon(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp);
        textView.setTextColor(builder.textColor);
        int padding = dp(builder.paddingDp);
        int arrow = dp(builder.arrowSizeDp);
        textView.setPadding(padding, padding + arrow, padding, padding);
        textView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - 2 * padding);
        textView.setBackground(new BoxWithArrow(builder.backgroundColor, dp(builder.cornerRadiusDp), arrow, builder.arrowPosition));
        // Width and height reach the PopupWindow as pixels, while the library's setWidth and
        // setHeight take their number in dp, so on a dense screen the same number gives a smaller
        // balloon here.
        popup = new PopupWindow(textView, size(builder.widthPx), size(builder.heightPx), false);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(null);
        dismiss = popup::dismiss;
        if (builder.lifecycleOwner != null) {
            builder.lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    handler.removeCallbacks(dismiss);
                    popup.dismiss();
                }
            });
        }
    }

    /** Shows the balloon below the anchor, its arrow on the anchor's middle. */
    public void showAlignBottom(View anchor) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = popup.getWidth() > 0 ? popup.getWidth() : content.getMeasuredWidth();
        int arrowX = (int) (width * builder.arrowPosition);
        popup.showAsDropDown(anchor, anchor.getWidth() / 2 - arrowX, 0);
        if (builder.autoDismissMillis > 0) {
            handler.removeCallbacks(dismiss);
            handler.postDelayed(dismiss, builder.autoDismissMillis);
        }
    }

    private int dp(float value) {
        return Math.round(value * builder.context.getResources().getDisplayMetrics().density);
    }

    private static int size(int spec) {
        return spec == BalloonSizeSpec.WRAP ? ViewGroup.LayoutParams.WRAP_CONTENT : spec;
    }

    /** The balloon's background: a rounded box with a triangle on top pointing up at the anchor. */
    private static final class BoxWithArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float cornerRadius;
        private final int arrowSize;
        private final float arrowPosition;

        BoxWithArrow(int colour, float cornerRadius, int arrowSize, float arrowPosition) {
            paint.setColor(colour);
            this.cornerRadius = cornerRadius;
            this.arrowSize = arrowSize;
            this.arrowPosition = arrowPosition;
        }

        @Override
        public void draw(Canvas canvas) {
            float width = getBounds().width();
            float height = getBounds().height();
            canvas.drawRoundRect(new RectF(0, arrowSize, width, height), cornerRadius, cornerRadius, paint);
            float tip = Math.max(arrowSize, Math.min(width - arrowSize, width * arrowPosition));
            Path arrow = new Path();
            arrow.moveTo(tip - arrowSize, arrowSize);
            arrow.lineTo(tip, 0);
            arrow.lineTo(tip + arrowSize, arrowSize);
            arrow.close();
            canvas.drawPath(arrow, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static class Builder {
        private final Context context;
        private int widthPx = BalloonSizeSpec.WRAP;
        private int heightPx = BalloonSizeSpec.WRAP;
        private CharSequence text = "";
        private int textColor = 0xFFFFFFFF;
        private float textSizeSp = 12f;
        private int arrowSizeDp = 12;
        private float arrowPosition = 0.5f;
        private int paddingDp;
        private float cornerRadiusDp = 5f;
        private long autoDismissMillis;
        private int backgroundColor = 0xFF333333;
        private LifecycleOwner lifecycleOwner;

        public Builder(Context context) {
            this.context = context;
        }

        /** A size in pixels, or BalloonSizeSpec.WRAP. */
        public Builder setWidth(int width) {
            widthPx = width;
            return this;
        }

        public Builder setHeight(int height) {
            heightPx = height;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextColorResource(int colorRes) {
            textColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setTextSize(float sp) {
            textSizeSp = sp;
            return this;
        }

        /** ALIGN_ANCHOR, the one rule there is, is how showAlignBottom always places the balloon. */
        public Builder setArrowPositionRules(ArrowPositionRules rules) {
            return this;
        }

        public Builder setArrowSize(int dp) {
            arrowSizeDp = dp;
            return this;
        }

        /** Where the arrow sits along the balloon's width, from 0 (left) to 1 (right). */
        public Builder setArrowPosition(float fraction) {
            arrowPosition = fraction;
            return this;
        }

        public Builder setPadding(int dp) {
            paddingDp = dp;
            return this;
        }

        public Builder setCornerRadius(float dp) {
            cornerRadiusDp = dp;
            return this;
        }

        public Builder setAutoDismissDuration(long millis) {
            autoDismissMillis = millis;
            return this;
        }

        public Builder setBackgroundColorResource(int colorRes) {
            backgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setLifecycleOwner(LifecycleOwner owner) {
            lifecycleOwner = owner;
            return this;
        }

        public Balloon build() {
            return new Balloon(this);
        }
    }
}
