// Stand-in for com.skydoves.balloon.BalloonSizeSpec (balloon tooltip library, not served). Written
// from the app's caller (views/TripPaymentView): BalloonSizeSpec.WRAP.
package com.skydoves.balloon;

public final class BalloonSizeSpec {

    /** Size the balloon to its content. */
    public static final int WRAP = Integer.MIN_VALUE;

    private BalloonSizeSpec() {
    }
}
