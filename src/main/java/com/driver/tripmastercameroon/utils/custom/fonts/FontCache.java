package com.driver.tripmastercameroon.utils.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

/**
 * Typefaces loaded from the app's assets by file name, each loaded once and then shared.
 */
public class FontCache {
    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    private FontCache() {
    }

    /**
     * Returns the typeface of the asset file {@code name}, or null when no name is given or the
     * asset cannot be read (the view then keeps its default typeface).
     */
    public static synchronized Typeface getTypeface(String name, Context context) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Typeface typeface = fontCache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (RuntimeException e) {
                Log.e("FontCache", "Font asset not found: " + name, e);
                return null;
            }
            fontCache.put(name, typeface);
        }
        return typeface;
    }
}
