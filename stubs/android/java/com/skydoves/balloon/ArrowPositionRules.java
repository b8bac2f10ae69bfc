// Stand-in for com.skydoves.balloon.ArrowPositionRules (balloon tooltip library, not served).
// Written from the app's caller (views/TripPaymentView): ArrowPositionRules.ALIGN_ANCHOR.
package com.skydoves.balloon;

/** Where the arrow goes: ALIGN_ANCHOR points it at the middle of the anchor view. */
public enum ArrowPositionRules {
    /**
     * The library also has ALIGN_BALLOON.
     */
    ALIGN_ANCHOR
}
