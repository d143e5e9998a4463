// Stand-in for Google Mobile Ads (not served by any registry here): the error every load reports; NO_FILL is the "no fill" this stand-in always gives.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The "no fill" error that every load of this stand-in reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }
}
