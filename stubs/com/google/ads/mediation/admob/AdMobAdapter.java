// Stand-in for the AdMob mediation adapter of Google Mobile Ads (not served by any registry here): only names the adapter whose extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
