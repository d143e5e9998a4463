// Stand-in for Google Mobile Ads (not served by any registry here): the media of a native ad (never loaded here).
package com.google.android.gms.ads;

public abstract class MediaContent {
    public abstract VideoController getVideoController();
}
