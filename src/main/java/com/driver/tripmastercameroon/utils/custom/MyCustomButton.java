/*
 * A compound button: a ConstraintLayout that inflates view_my_custom_button into itself, with a
 * card, a clickable container, a title, an optional description and an icon. XML attributes are
 * read into fields by setAttrs before init inflates the layout. onFinishInflate then finds the
 * child views, applies every stored value to them and wires the two click callbacks. The styling
 * setters store the value and also apply it to the matching child view, so they must run only
 * after onFinishInflate; until then the view fields are null.
 */
package com.driver.tripmastercameroon.utils.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.Utils;

public class MyCustomButton extends ConstraintLayout {
    private static final String TAG = MyCustomButton.class.getSimpleName();
    /**
     * Root returned by inflate with attachToRoot true, which is this layout itself; child lookups
     * go through it.
     */
    private View view;
    private CardView cardViewContainer;
    private ConstraintLayout clickableContainer;
    private TextView tvButtonText, tvButtonDesc;
    private ImageView ivButtonIcon;

    /**
     * Resolved color values, not resource ids; they stay zero until setAttrs or a setter assigns
     * them, and a zero text color is transparent.
     */
    private int textColorInt, textDescColorInt, iconTintColorInt;
    private CharSequence btnText = "", btnDescText = "";
    /**
     * Despite the names, all three hold resource ids: the icon background, the container
     * background passed to setBackgroundResource, and the icon drawable.
     */
    private int iconBgColorResourceId = R.color.colorAccent,
            bgColorInt = R.color.theme,
            iconDrawableInt = R.drawable.ic_info_tip;
    /**
     * Sizes are kept in pixels and applied with COMPLEX_UNIT_PX; the defaults come from
     * Utils.spToPx of 18 and 12.
     */
    private float btnRadius = 0f, textSize = Utils.spToPx(18), descTextSize = Utils.spToPx(12);

    /**
     * 1 anchors the icon to the start edge; 0, 2 and any other value anchor it to the end edge,
     * see setIconPosition.
     */
    private int iconPosition = 2;
    private boolean showInfoIcon = false;

    private OnLayoutClickListener layoutClickListener = null;
    private OnInfoClickListener infoClickListener = null;

    private Context context;

    public MyCustomButton(Context context) {
        super(context);
        this.context = context;
        init();
        // Nothing inflates a button made in code, so its children are looked up here.
        onFinishInflate();
    }

    /**
     * XML inflation path: attributes are read before init inflates the children, and the framework
     * calls onFinishInflate once the XML is done, which applies them.
     */
    public MyCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setAttrs(context, attrs);

        init();
    }

    public MyCustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        setAttrs(context, attrs);

        init();
    }

    /**
     * Any attribute missing from XML keeps its field default, except the two text colors, which
     * fall back to white, the icon tint, which falls back to the theme color, and the icon
     * background, which resets to colorAccent.
     */
    private void setAttrs(Context context, AttributeSet attrs) {
        @SuppressLint("Recycle") TypedArray typeArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MyCustomButton,
                0, 0
        );
        try {
            CharSequence button_text = typeArray.getString(R.styleable.MyCustomButton_mcb_btn_text);
            if (button_text != null) btnText = button_text;

            CharSequence button_desc_text = typeArray.getString(R.styleable.MyCustomButton_mcb_btn_desc);
            if (button_desc_text != null) btnDescText = button_desc_text;

            textColorInt = typeArray.getColor(R.styleable.MyCustomButton_mcb_text_color, ContextCompat.getColor(context, android.R.color.white));
            textDescColorInt = typeArray.getColor(R.styleable.MyCustomButton_mcb_desc_color, ContextCompat.getColor(context, android.R.color.white));
            // getDimensionPixelSize returns whole pixels and the default is cast to int, so a
            // default of 47.6 px becomes 47 when the attribute is absent.
            textSize = typeArray.getDimensionPixelSize(R.styleable.MyCustomButton_mcb_btn_text_size, (int) textSize);
            descTextSize = typeArray.getDimensionPixelSize(R.styleable.MyCustomButton_mcb_desc_text_size, (int) descTextSize);
            bgColorInt = typeArray.getResourceId(R.styleable.MyCustomButton_mcb_bg_color, bgColorInt);
            btnRadius = typeArray.getDimension(R.styleable.MyCustomButton_mcb_btn_radius, btnRadius);
            iconDrawableInt = typeArray.getResourceId(R.styleable.MyCustomButton_mcb_icon_drawable, iconDrawableInt);
            iconTintColorInt = typeArray.getColor(R.styleable.MyCustomButton_mcb_icon_tint_color, ContextCompat.getColor(context, R.color.theme));
            iconBgColorResourceId = typeArray.getResourceId(R.styleable.MyCustomButton_mcb_icon_bg_color, R.color.colorAccent);

            iconPosition = typeArray.getInt(R.styleable.MyCustomButton_mcb_icon_position, iconPosition);
            showInfoIcon = typeArray.getBoolean(R.styleable.MyCustomButton_mcb_show_info, showInfoIcon);
        } finally {
            // The finally block releases the TypedArray even if a lookup throws.
            typeArray.recycle();
        }
    }

    /**
     * Must run before onFinishInflate, which looks up every child inside view.
     */
    public void init() {
        view = LayoutInflater.from(context).inflate(R.layout.view_my_custom_button, this, true);
    }

    /**
     * Runs once the children exist, called by the framework after XML inflation or directly by the
     * code-only constructor; the description goes through setDesc so an empty one starts hidden.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardViewContainer = view.findViewById(R.id.cardViewContainer);

        clickableContainer = view.findViewById(R.id.clickableContainer);

        tvButtonText = view.findViewById(R.id.tvButtonText);
        tvButtonDesc = view.findViewById(R.id.tvButtonDesc);

        ivButtonIcon = view.findViewById(R.id.ivButtonIcon);

        //Button text
        tvButtonText.setText(btnText);
        tvButtonText.setTextColor(textColorInt);
        tvButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Description text
        setDesc(btnDescText);
        tvButtonDesc.setTextColor(textDescColorInt);
        tvButtonDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);

        // Icon
        ivButtonIcon.setImageResource(iconDrawableInt);
        // The icon background is a resource id while the tint is a color value, matching what
        // setAttrs read for each.
        setIconBgColor(iconBgColorResourceId);
        setIconTintColor(iconTintColorInt);
        setIconPosition(iconPosition);
        setIconVisibility(showInfoIcon);

        setVBackgroundImage(bgColorInt);
        setCornerRadius(btnRadius);

        // Body clicks are forwarded only from the inner container; with no listener set, the tap
        // does nothing.
        clickableContainer.setOnClickListener(view -> {
            if (layoutClickListener != null) layoutClickListener.onClickListener();
        });

        // Icon taps are forwarded with the icon view itself as the argument.
        ivButtonIcon.setOnClickListener(view -> {
            if (infoClickListener != null) infoClickListener.onInfoClickListener(view);
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon frees its space in the layout.
     */
    public void setIconVisibility(boolean iconVisible) {
        ivButtonIcon.setVisibility(iconVisible ? VISIBLE : GONE);
    }

    /**
     * Rewrites the icon's constraints in place, where 0 is the parent id, keeping it centered
     * vertically; position 1 sets top, start and bottom to the parent and clears end, placing it
     * at the start edge, while any other value mirrors this onto the end edge.
     */
    public void setIconPosition(int position) {
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) ivButtonIcon.getLayoutParams();
        switch (position) {
            case 1:
                layoutParams.topToTop = 0;
                layoutParams.startToStart = 0;
                layoutParams.bottomToBottom = 0;
                layoutParams.endToEnd = LayoutParams.UNSET;
                break;
            case 0:
            case 2:
            default:
                layoutParams.topToTop = 0;
                layoutParams.endToEnd = 0;
                layoutParams.bottomToBottom = 0;
                layoutParams.startToStart = LayoutParams.UNSET;
                break;
        }
    }

    public void updateBackground() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: ");
    }

    /**
     * Callback for taps on the button body; it receives no arguments.
     */
    public interface OnLayoutClickListener {
        void onClickListener();
    }

    public interface OnInfoClickListener {
        void onInfoClickListener(View v);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled state is shown by half opacity, and the clickable container takes no clicks.
        clickableContainer.setEnabled(enabled);
        // Alpha applies to the whole button, so text, icon and background dim together;
        // re-enabling restores full opacity.
        if (!enabled) {
            setAlpha(0.5f);
        } else setAlpha(1.0f);
    }

    public CharSequence getText() {
        return btnText;
    }

    public void setText(CharSequence btnText) {
        this.btnText = btnText;
        tvButtonText.setText(btnText);
    }

    public CharSequence getDesc() {
        return btnDescText;
    }

    /**
     * Null or zero-length text hides the description view, so setDesc with an empty string
     * collapses it to GONE while any non-empty text shows it.
     */
    public void setDesc(CharSequence btnDescText) {
        this.btnDescText = btnDescText;
        tvButtonDesc.setText(btnDescText);
        tvButtonDesc.setVisibility(btnDescText == null || btnDescText.length() == 0 ? GONE : VISIBLE);
    }

    public int getTextColor() {
        return textColorInt;
    }

    public void setTextColor(int textColorInt) {
        this.textColorInt = textColorInt;
        tvButtonText.setTextColor(textColorInt);
    }

    public int getDescTextColor() {
        return textDescColorInt;
    }

    public void setDescTextColor(int textDescColorInt) {
        this.textDescColorInt = textDescColorInt;
        tvButtonDesc.setTextColor(textDescColorInt);
    }

    public int getVBackgroundImage() {
        return bgColorInt;
    }

    /**
     * Takes a resource id, not a color value, and applies it to the inner clickable container
     * rather than this layout.
     */
    public void setVBackgroundImage(int bgColorInt) {
        this.bgColorInt = bgColorInt;
        this.clickableContainer.setBackgroundResource(bgColorInt);
    }

    public float getCornerRadius() {
        return btnRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.btnRadius = Utils.dpToPx(cornerRadius);
        this.cardViewContainer.setRadius(cornerRadius);
    }

    /**
     * Returns the icon tint color value set by setIconTintColor or read from XML.
     */
    public int getArrowTintColorRes() {
        return iconTintColorInt;
    }

    /**
     * setColorFilter with an int tints the icon with that color value, not a resource id.
     */
    public void setIconTintColor(int iconTintColorInt) {
        this.iconTintColorInt = iconTintColorInt;
        ivButtonIcon.setColorFilter(iconTintColorInt);
    }

    /**
     * Despite the parameter name, this takes a resource id, which goes to setBackgroundResource.
     */
    public void setIconBgColor(int iconBgColorInt) {
        this.iconBgColorResourceId = iconBgColorInt;
        ivButtonIcon.setBackgroundResource(iconBgColorInt);
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * The value is in pixels; a size in sp must be converted first, for example with Utils.spToPx.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        tvButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public float getDescTextSize() {
        return descTextSize;
    }

    public void setDescTextSize(float descTextSize) {
        this.descTextSize = descTextSize;
        tvButtonDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);
    }

    /**
     * The click lambdas read this field on every tap, so replacing or clearing the listener takes
     * effect on the next tap.
     */
    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.layoutClickListener = listener;
    }

    public void setOnInfoClickListener(OnInfoClickListener listener) {
        this.infoClickListener = listener;
    }
}
