/*
 * Runs the start screen: on create it fills up to three native-ad slots, may ask the Play in-app
 * review flow for a rating, and shows or hides a promo icon, all decided by flag strings read
 * through Constant. The start button compares Playerr_Const counters against thresholds from
 * Constant to decide whether to open MainScreenActivity directly or after an interstitial.
 * Interstitials load in a chain: loadadmobadsstart and loadadmobads try a primary id behind a
 * blocking dialog, and on a load or show failure hand off to an Adex variant, which navigates if
 * it fails too. Failures, disabled ads and dismissed ads all end in Constant.CallIntent with the
 * target class. Ad state is shared through mInterstitialAd, which onResume shows if still set, and
 * through the Playerr_Const counters, which each dismissal resets.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

import galrito.hdvideodownloader.allmediaplayerhd.MainScreenActivity;
import galrito.hdvideodownloader.allmediaplayerhd.R;

public class Start_Activity extends AppCompatActivity {
    RelativeLayout btn_start;
    LinearLayout banner_native;

    /**
     * Three ad containers: addcontain holds the big native, addcontain1 the medium one and
     * addcontain2 the small one. onCreate shows either addcontain or addcontain1 depending on
     * is_launch, and never changes the visibility of addcontain2.
     */
    RelativeLayout addcontain, addcontain1,addcontain2;
    private LinearLayout banner_native1;
    private LinearLayout banner_native2;
    /**
     * Shared by all four interstitial loaders and by onResume. It is set when a load succeeds and
     * set to null when an ad reports being shown or a load fails, so a non-null value is a loaded
     * ad that has not yet reported being shown.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Frames that the Constant loaders fill with native ads, paired by suffix with the
     * banner_native layouts and the addcontain containers.
     */
    FrameLayout nativelay,nativelay1,nativelay2;
    /**
     * Promo icon: visible only under the conditions checked below, and opens the stored URL when
     * tapped.
     */
    ImageView qureca;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        btn_start = findViewById(R.id.btn_start);
        addcontain = findViewById(R.id.addcontain);
        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);
        qureca = findViewById(R.id.qureca);

        addcontain1=findViewById(R.id.addcontain1);
        nativelay1 = findViewById(R.id.nativelay1);
        banner_native1 = findViewById(R.id.banner_native1);
        addcontain2 = findViewById(R.id.addcontain2);
        nativelay2 = findViewById(R.id.nativelay2);
        banner_native2 = findViewById(R.id.banner_native2);

        // Only "true", in any letter case, picks the medium native in addcontain1 and hides
        // addcontain; any other value picks the big native in addcontain.
        if (Constant.getis_launch(this).equalsIgnoreCase("true")) {
            addcontain.setVisibility(View.GONE);
            addcontain1.setVisibility(View.VISIBLE);
            mediumnative();
        } else {
            addcontain1.setVisibility(View.GONE);
            addcontain.setVisibility(View.VISIBLE);
            bignative();
        }
        // The small native runs in both cases, but it loads only when is_dualads is also "true".
        smallnative();

        // Only "true", in any letter case, starts the in-app review request; any other value skips
        // it.
        if (Constant.getIs_Rating(this).equalsIgnoreCase("true")) {
            RateApp(Start_Activity.this);
        }
        // The icon shows only when online, ad status is "on", qurekaon is "true" and the URL is
        // non-empty. Every other combination hides it.
        if (Constant.isOnline(this)){
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")){
                if (Constant.getqurekaon(this).equalsIgnoreCase("true")){
                    if (!Constant.get_aa_qureka_url(this).equals("")){
                        qureca.setVisibility(View.VISIBLE);
                    }
                    else{
                        qureca.setVisibility(View.GONE);
                    }
                }
                else{
                    qureca.setVisibility(View.GONE);
                }
            }
            else{
                qureca.setVisibility(View.GONE);
            }
        }
        else{
            qureca.setVisibility(View.GONE);
        }

        qureca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read again at tap time, so the value stored now is the one used,
                // while the icon's visibility stays as it was set in onCreate.
                String url = Constant.get_aa_qureka_url(Start_Activity.this);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    i.setPackage(null);
                    // If no installed app can handle the URL, this second startActivity throws
                    // ActivityNotFoundException, which nothing here catches.
                    startActivity(i);
                }
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btn_click is a static field on Playerr_Const, so taps add up across visits to
                // this screen until a dismissed interstitial sets it back to 0.
                Playerr_Const.btn_click++;
                // Checks run in this order: a non-empty start interstitial id goes to
                // loadadmobadsstart; otherwise start_admob against AD_SECOND, then btn_click
                // against Button_click_no, and only when both fall short does the button navigate
                // directly. Example: inter_START empty, start_admob 0, AD_SECOND 3,
                // Button_click_no 2, btn_click 0. The first tap makes btn_click 1 and navigates
                // directly; the second makes it 2, which meets 2, so loadadmobads runs.
                if (!Constant.getinter_START(Start_Activity.this).equals("")) {
                    // The online and ad-status checks live inside loadadmobadsstart, so with an id
                    // set but ads off or no network, the tap still navigates, through that
                    // method's else branches.
                    loadadmobadsstart(MainScreenActivity.class);
                } else {
                    if (Playerr_Const.start_admob >= Constant.getAD_SECOND(Start_Activity.this)) {
                        loadadmobads(MainScreenActivity.class);
                    } else {
                        if (Playerr_Const.btn_click >= Constant.getButton_click_no(Start_Activity.this)) {
                            loadadmobads(MainScreenActivity.class);
                        } else {

                            Constant.CallIntent(Start_Activity.this, MainScreenActivity.class);
                        }
                    }
                }
            }
        });
        // Runs after either is_launch branch, so bignative's loads happen on every create; when
        // is_launch is not "true", this is its second call in onCreate.
        bignative();
    }

    /**
     * Asks the Play review manager for review info and, only if that task succeeds, launches the
     * review flow with mContext cast to Activity, so callers must pass an Activity. Failures of
     * either task reach empty listeners and are dropped, and the catch handles only
     * ActivityNotFoundException.
     */
    public void RateApp(Context mContext) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                            }
                        }).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                            }
                        });
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the big native slot when the device is online, ad status is "on" and the bignative id
     * is non-empty. Each disabled path, and the is_twist "true" case, gives addcontain
     * MATCH_PARENT width and WRAP_CONTENT height; with ads enabled and is_twist not "true", its
     * layout params stay as inflated.
     */
    public void bignative() {
        if (Constant.isOnline(Start_Activity.this)) {
            if (Constant.getAD_STATUS(Start_Activity.this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(Start_Activity.this).equalsIgnoreCase("")) {
                    if (Constant.getis_twist(Start_Activity.this).equalsIgnoreCase("true")) {

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(params);

                    }
                        // The load is issued twice, with the shared Constant.GoogleNativeBig field
                        // set to null between the calls, so the second call starts with that field
                        // null.
                        Constant.loadBig_NativeAds(Start_Activity.this, nativelay, banner_native);
                        Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(Start_Activity.this, nativelay, banner_native);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }

    /**
     * Fills addcontain1/nativelay1. It is gated on the getsmallnative id, the same one smallnative
     * checks, not on a separate medium id. The other checks follow bignative.
     */
    public void mediumnative() {
        if (Constant.isOnline(Start_Activity.this)) {
            if (Constant.getAD_STATUS(Start_Activity.this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(Start_Activity.this).equalsIgnoreCase("")) {
                   if (Constant.getis_twist(Start_Activity.this).equalsIgnoreCase("true")) {

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(params);
                    }

                    Constant.load_Medium_NativeAds(Start_Activity.this, nativelay1, banner_native1);
                    // This sets GoogleNativeSmall to null, the same shared field that smallnative
                    // nulls between its own two loads, rather than a field of its own.
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(Start_Activity.this, nativelay1, banner_native1);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(params);
        }
    }

    /**
     * Fills the small slot in addcontain2 and adds one more gate than the other two slots:
     * is_dualads must be "true". In the offline, ads-off, empty-id and non-dual cases, it only
     * gives addcontain2 MATCH_PARENT width and WRAP_CONTENT height.
     */
    public void smallnative() {
        if (Constant.isOnline(Start_Activity.this)) {
            if (Constant.getAD_STATUS(Start_Activity.this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(Start_Activity.this).equalsIgnoreCase("")) {
                    if (Constant.getis_dualads(Start_Activity.this).equalsIgnoreCase("true"))
                    {
                        if (Constant.getis_twist(Start_Activity.this).equalsIgnoreCase("true")) {

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            addcontain2.setLayoutParams(params);
                        }
                        // Loaded twice with GoogleNativeSmall set to null in between, in the same
                        // pattern as the big and medium slots.
                        Constant.LoadSmall_NativeAdsID1(Start_Activity.this, nativelay2, banner_native2);
                        Constant.GoogleNativeSmall = null;
                        Constant.LoadSmall_NativeAdsID1(Start_Activity.this, nativelay2, banner_native2);
                    }
                    else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain2.setLayoutParams(params);
                    }

                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain2.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain2.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain2.setLayoutParams(params);
        }
    }

    /**
     * Fallback interstitial for loadadmobads, keyed on the Adex other id and shown without a
     * loading dialog. It ends the chain: a load failure, a show failure, ads off, no network or an
     * empty id all send the user straight to navactivity.
     */
    public void loadAdexadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            // Below STARTED, show() is skipped and the ad waits in mInterstitialAd
                            // until onResume shows it.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mInterstitialAd.show(Start_Activity.this);
                            }

                            // For a loaded ad, navigation happens only through these callbacks,
                            // after the ad is dismissed or fails to show.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    // Clears the loaded flag and both counters, calls
                                    // Constant.loadInter with this activity, then navigates, so
                                    // the next start-button tap counts from 0.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Code to be executed in the UI thread
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(Start_Activity.this);
                                            Constant.CallIntent(Start_Activity.this, navactivity);
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A show failure navigates without resetting the counters, so
                                    // a threshold that was met is still met on the next tap.
                                    Constant.CallIntent(Start_Activity.this, navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    // Setting the field to null first keeps onResume, which shows
                                    // any non-null mInterstitialAd, from showing this ad again.
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });

                        }


                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // No further fallback exists at this stage, so a failed load goes
                            // straight on to navactivity.
                            mInterstitialAd = null;
                            Constant.CallIntent(Start_Activity.this, navactivity);
                        }
                    });

                } else {
                    Constant.CallIntent(Start_Activity.this, navactivity);
                }
            } else {
                Constant.CallIntent(Start_Activity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Start_Activity.this, navactivity);
        }
    }

    /**
     * Same flow as loadAdexadmobads but keyed on the Adex start id. It is the fallback of
     * loadadmobadsstart and likewise navigates on any failure, when ads are off, offline, or when
     * its id is empty.
     */
    public void loadAdexadmobadsstart(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_START(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_START(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            {
                                mInterstitialAd = interstitialAd;
                                Playerr_Const.isintertial_loaded = true;
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(Start_Activity.this);
                                }

                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Code to be executed in the UI thread
                                                Playerr_Const.isintertial_loaded = false;
                                                // Resets start_admob and btn_click just as the other
                                                // three dismissal paths do, so each loader leaves
                                                // both counters at 0 after a dismissed ad.
                                                Playerr_Const.start_admob = 0;
                                                Playerr_Const.btn_click = 0;
                                                Constant.loadInter(Start_Activity.this);
                                                Constant.CallIntent(Start_Activity.this, navactivity);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        Constant.CallIntent(Start_Activity.this, navactivity);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            Constant.CallIntent(Start_Activity.this, navactivity);
                        }
                    });
                } else {
                    Constant.CallIntent(Start_Activity.this, navactivity);
                }
            } else {
                Constant.CallIntent(Start_Activity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Start_Activity.this, navactivity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial that loaded while this screen was in the background is shown on return.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    /**
     * Primary start interstitial. A blocking dialog stays up while the ad loads, and the load
     * callbacks dismiss it. On a load or show failure the flow moves to loadAdexadmobadsstart, the
     * last try before navigation.
     */
    public void loadadmobadsstart(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_START(this).equals("")) {
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    // Not cancelable, so Back cannot close it; only the ad callbacks below dismiss
                    // it.
                    dialog.setCancelable(false);
                    dialog.show();
                    // Color 0 is fully transparent in Android, so only the inflated ad_load_dialog
                    // content is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_START(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            dialog.dismiss();
                            // The ad is shown only while the activity is at least STARTED. In the
                            // background show() is skipped, and onResume shows it on return.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mInterstitialAd.show(Start_Activity.this);
                            }

                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Code to be executed in the UI thread
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(Start_Activity.this);
                                            Constant.CallIntent(Start_Activity.this, navactivity);
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    // The Adex attempt runs without a dialog of its own and
                                    // navigates on its own if it fails too.
                                    loadAdexadmobadsstart(navactivity);

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });

                        }


                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            dialog.dismiss();
                            // Falls back to the Adex start id instead of navigating;
                            // loadAdexadmobadsstart navigates itself if that load also fails.
                            loadAdexadmobadsstart(navactivity);
                        }
                    });

                } else {
                    Constant.CallIntent(Start_Activity.this, navactivity);
                }
            } else {
                Constant.CallIntent(Start_Activity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Start_Activity.this, navactivity);
        }
    }

    /**
     * Second interstitial, used once a counter or click threshold is met. It has the same shape as
     * loadadmobadsstart, with getinter_Other as the id and loadAdexadmobads as the fallback.
     */
    public void loadadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Other(this).equals("")) {
                    // Same blocking, non-cancelable loading dialog as loadadmobadsstart, shown
                    // before the request and dismissed by the load callbacks.
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mInterstitialAd.show(Start_Activity.this);
                            }

                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The same reset as every other dismissal path, so
                                            // after this ad the next start-button tap begins again
                                            // from btn_click 0.
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(Start_Activity.this);
                                            Constant.CallIntent(Start_Activity.this, navactivity);
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexadmobads(navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });

                        }


                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexadmobads(navactivity);
                        }
                    });

                } else {
                    Constant.CallIntent(Start_Activity.this, navactivity);
                }
            } else {
                Constant.CallIntent(Start_Activity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Start_Activity.this, navactivity);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back opens ExitActivity on top of this screen
        // instead of finishing it.
        startActivity(new Intent(this, ExitActivity.class));
    }
}
