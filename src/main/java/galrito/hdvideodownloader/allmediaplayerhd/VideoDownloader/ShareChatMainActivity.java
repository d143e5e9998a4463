/*
 * Takes a link whose host contains "sharechat", from the clipboard or typed by the user, and
 * fetches its HTML page in the background with Jsoup. It reads the last og:video:secure_url meta
 * tag from that page and passes the address to Utils.startDownload as a timestamped .mp4 file. On
 * create, the is_launch flag decides which of two native-ad containers is filled, and on every
 * resume the edit field is refilled from the clipboard. The back button tries a chain of
 * interstitials before calling Constant.CallIntent with DownloaderMainActivity: first the cached
 * Constant.mInterstitialAd, then a fresh load with the inter_Back id, then one with the
 * Adex_inter_Other id. The shared counters Playerr_Const.btn_click and start_admob decide whether
 * an ad is tried, and they are reset to zero whenever an ad is dismissed.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.api.CommonClassForAPI;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import java.io.IOException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ShareChatMainActivity extends AppCompatActivity {

    EditText etText;
    /**
     * Holds the address read from the meta tag. It is reset to an empty string once a download has
     * been started, and keeps its value if startDownload throws.
     */
    public String VideoUrl;
    RelativeLayout loginBtn1;
    private ClipboardManager clipBoard;
    CommonClassForAPI commonClassForAPI;
    private Dialog dialog;
    ImageView LLOpenApp, backfb;
    RelativeLayout tvPaste,addcontain, addcontain1, mainly;
    TextView tittle, ttt, ttt1;
    FrameLayout nativelay,nativelay1;
    /**
     * Set to this in onCreate and onResume. The click lambdas, PasteText and the async task use it
     * as the context for toasts, opening the app and downloads.
     */
    ShareChatMainActivity activity;

    private LinearLayout banner_native, banner_native1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharechat);
        loginBtn1 = findViewById(R.id.login_btn1);
        nativelay= findViewById(R.id.nativelay);
        tvPaste = findViewById(R.id.tv_paste);
        etText = findViewById(R.id.et_text);

        LLOpenApp = findViewById(R.id.LLOpenApp);
        mainly = findViewById(R.id.mainly);
        tittle = findViewById(R.id.tittle);
        backfb = findViewById(R.id.backfb);
        ttt = findViewById(R.id.ttt);
        ttt1 = findViewById(R.id.ttt1);
        // Both text views start hidden, and nothing in this class shows them again.
        ttt.setVisibility(View.GONE);
        ttt1.setVisibility(View.GONE);


        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native=findViewById(R.id.banner_native);
        addcontain1 = findViewById(R.id.addcontain1);
        nativelay1 = findViewById(R.id.nativelay1);
        banner_native1=findViewById(R.id.banner_native1);

        // An is_launch value of "true", in any case, shows addcontain1 and fills it with the
        // medium native ad. Any other value shows addcontain with the big one, so only the visible
        // container is loaded.
        if (Constant.getis_launch(this).equalsIgnoreCase("true")) {
            addcontain.setVisibility(View.GONE);
            addcontain1.setVisibility(View.VISIBLE);
            mediumnative();
        } else {
            addcontain1.setVisibility(View.GONE);
            addcontain.setVisibility(View.VISIBLE);
            bignative();
        }

        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Must be assigned before initViews, which calls activity.getSystemService; calling
        // initViews first would throw NullPointerException.
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(this);
        Utils.createFileFolder();
        initViews();
    }

    /**
     * Fills the big native container. When offline, when AD_STATUS is not "on", or when the
     * big-native id is empty, it only sizes addcontain to full width and content height and loads
     * nothing. When is_twist is "true", the same size is applied before loading.
     */
    public void bignative() {

        if (!Constant.isOnline(this)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            addcontain.setLayoutParams(params);
        } else {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(this).equalsIgnoreCase("")) {

                    if (Constant.getis_twist(this).equalsIgnoreCase("true")) {

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        addcontain.setLayoutParams(params);
                    }
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                    Constant.GoogleNativeBig=null;
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                    Log.d("FINKII.....", "bignative: "+Constant.GoogleNativeBig);

                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    addcontain.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                addcontain.setLayoutParams(params);
            }
        }
    }

    /**
     * Mirrors bignative for addcontain1, nativelay1 and banner_native1, but is gated on the
     * small-native id instead of the big one.
     */
    public void mediumnative() {
        if (!Constant.isOnline(this)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            addcontain1.setLayoutParams(params);
        } else {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(this).equalsIgnoreCase("")) {

                    if (Constant.getis_twist(this).equalsIgnoreCase("true")) {

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        addcontain1.setLayoutParams(params);
                    }
                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);
                    Constant.GoogleNativeSmall=null;
                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);

                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    addcontain1.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                addcontain1.setLayoutParams(params);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        // The clipboard is fetched again and PasteText runs on every resume. Coming back from
        // another app therefore replaces the field with the clipboard link, or empties it when the
        // clip lacks "sharechat".
        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        PasteText();
    }


    /*--------------------Initialization---------------*/
    private void initViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        // The checks run in order: empty text gives the enter_url toast, text that does not match
        // Patterns.WEB_URL gives enter_valid_url, and only then is GetSharechatData called, which
        // does the host test.
        loginBtn1.setOnClickListener(view -> {
            String url = etText.getText().toString();
            if (url.equals("")) {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(url).matches()) {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                GetSharechatData();
            }
        });
        // The paste button runs the same clipboard read as onResume, so it also clears the field
        // before reading.
        tvPaste.setOnClickListener(view -> PasteText());
        LLOpenApp.setOnClickListener(view -> {
            // Passes the app's package name to Utils.OpenApp.
            Utils.OpenApp(activity, "in.mohalla.sharechat");
        });
    }

    /*-------------------Get Data From webLink---------------------*/
    private void GetSharechatData() {
        try {
            Utils.createFileFolder();
            // Text that passes WEB_URL but that URL cannot parse, such as a value without a
            // scheme, lands in the catch below, which shows the enter_valid_url toast.
            URL myURL = new URL(etText.getText().toString());
            String host = myURL.getHost();
            // Only the host is tested, as a substring. A link whose host is another site fails
            // here with the enter_url toast, even when "sharechat" appears in its path or query.
            if (host.contains("sharechat")) {
                // The whole field text, not just the host, goes to the task. A new task object is
                // made for each click because an AsyncTask instance can execute only once.
                new CallGetShareChat().execute(etText.getText().toString());
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /*-------------------Get Paste Text---------------------*/
    private void PasteText() {
        try {
            // The field is cleared first, so a clip without "sharechat" leaves it empty instead of
            // keeping old text.
            etText.setText("");
            // Only the first item of the primary clip is read, and both branches apply the same
            // substring test. A null description or null item text throws, and the catch below
            // swallows it, leaving the field empty.
            if (clipBoard.hasPrimaryClip()) {
                if (clipBoard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("sharechat")) {
                        etText.setText(item.getText().toString());
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*----------------------Call Async For Parsing--------------------*/
    class CallGetShareChat extends AsyncTask<String, Void, Document> {

        /**
         * Holds the fetched page. It stays null when the request throws IOException, so
         * onPostExecute then receives null.
         */
        Document ShareChatDoc;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Document doInBackground(String... strings) {
            try {
                // Runs off the UI thread: Jsoup.connect(...).get() performs a blocking GET and
                // parses the HTML response into a Document.
                this.ShareChatDoc = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return this.ShareChatDoc;
        }

        @Override
        public void onPostExecute(Document document) {
            try {
                // The last og:video:secure_url meta tag is taken. A null document or a missing tag
                // throws NullPointerException, which the outer catch turns into the fb_no_video
                // toast, and nothing is downloaded.
                Element metaOgVideo = document.select("meta[property=\"og:video:secure_url\"]").last();
                // Jsoup's attr returns an empty string when the tag has no content attribute,
                // which the next check handles.
                VideoUrl = metaOgVideo.attr("content");
                Log.e("onPostExecute: ", VideoUrl);
                // An empty content value skips the download silently, with no toast.
                if (!VideoUrl.equals("")) {
                    try {
                        // The file name is "sharechat_", then the current epoch milliseconds, then
                        // ".mp4". Two downloads get the same name only if they start in the same
                        // millisecond.
                        Utils.startDownload(VideoUrl, Utils.DownloadSubPath, activity, "sharechat_" + System.currentTimeMillis() + ".mp4");
                        VideoUrl = "";
                        etText.setText("");
                    } catch (Exception e) {
                        // A failure to start the download is only logged. VideoUrl and the field
                        // keep their values.
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                // Catches only a null document or a missing tag.
                e.printStackTrace();
                Utils.setToast(activity, getResources().getString(R.string.fb_no_video));
            }
        }
    }
    /*----------------------End Of Async Task----------------------------*/

    @Override
    public void onBackPressed() {
        // The shared counter is bumped on every back press, before any test. If the inter_Back id
        // is empty, no ad is tried. Otherwise an ad is tried when start_admob has reached
        // getAD_SECOND or btn_click has reached getButton_click_no. For example, with a threshold
        // of 3, a btn_click of 2 becomes 3 on this press and an ad is tried; a btn_click of 1
        // becomes 2 and navigation is direct.
        Playerr_Const.btn_click++;

        if (!Constant.getinter_Back(this).equals("")) {
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                // A non-null shared ad was loaded earlier and is shown at once. Otherwise one is
                // loaded behind a waiting dialog.
                if (Constant.mInterstitialAd != null) {

                    showadmob(DownloaderMainActivity.class);
                } else {
                    loadBackadmobads(DownloaderMainActivity.class);

                }

            } else
            if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {
                if (Constant.mInterstitialAd != null) {
                    showadmob(DownloaderMainActivity.class);
                } else {
                    loadBackadmobads(DownloaderMainActivity.class);

                }
            } else {
                // Below both thresholds, the press navigates with no ad.
                Constant.CallIntent(this, DownloaderMainActivity.class);
            }


        }else {
            Constant.CallIntent(this, DownloaderMainActivity.class);
        }
    }

    /**
     * Shows the already-loaded shared interstitial, but only while the activity is at least
     * STARTED. On dismissal it resets both counters, preloads the next ad through
     * Constant.loadInter and navigates. On a show failure it falls back to loadAdexBackadmobads.
     * Once the ad is shown, it clears the shared reference so the same ad is not shown twice.
     */
    public void showadmob(final Class<?> navactivity) {

        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("MIRA", "showadmob The ad was dismissed.");

                // runOnUiThread keeps the counter reset, the preload and the navigation on the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(ShareChatMainActivity.this);
                        Constant.CallIntent(ShareChatMainActivity.this, navactivity);
                    }
                });
            }


            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("MIRA", "showadmob The ad failed to show.");

                loadAdexBackadmobads(navactivity);

            }

            @Override
            public void onAdShowedFullScreenContent() {
                Constant.mInterstitialAd = null;
                Log.d("MIRA", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * Loads a fresh interstitial with the inter_Back id while a non-cancelable loading dialog
     * covers the screen. When offline, when AD_STATUS is not "on", or when the inter_Back id is
     * empty, it navigates at once. A load failure clears the shared ad, closes the dialog and
     * moves on to the Adex_inter_Other id in loadAdexBackadmobads.
     */
    public void loadBackadmobads(final Class<?> navactivity) {

        if (!Constant.isOnline(this)) {
            Constant.CallIntent(this, navactivity);
        } else {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // The dialog is a local captured by the callbacks. The loaded, load-failed and
                    // show-failed paths each dismiss it.
                    final Dialog dialog = new Dialog(this);

                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // Makes the window background transparent, so only the inflated ad_load_dialog
                    // layout is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The loaded ad goes into the same static slot that onBackPressed
                            // checks. isintertial_loaded stays true until the ad is dismissed.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            dialog.dismiss();

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(ShareChatMainActivity.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Unlike showadmob, dismissal here also lowers
                                            // isintertial_loaded, before it resets the counters,
                                            // preloads and navigates.
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(ShareChatMainActivity.this);
                                            Constant.CallIntent(ShareChatMainActivity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexBackadmobads(navactivity);

                                }


                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared as soon as the ad appears, so a later back press
                                    // loads a new ad instead of reusing this one.
                                    Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);

                        }
                    });
                } else {
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        }
    }

    /**
     * Last step of the fallback chain: loads an interstitial with the Adex_inter_Other id. Load
     * failure and show failure both end in direct navigation, not another load. When offline, when
     * ads are off, or when the id is empty, it navigates at once.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (!Constant.isOnline(this)) {
            Constant.CallIntent(this, navactivity);
        } else {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Stored in the shared slot and flagged as loaded, the same way as the
                            // inter_Back path.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            // the loading dialog field is never assigned in this class
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(ShareChatMainActivity.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(ShareChatMainActivity.this);
                                            Constant.CallIntent(ShareChatMainActivity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");

                                    // A show failure here goes straight to navactivity instead of
                                    // trying another ad id.
                                    Constant.CallIntent(ShareChatMainActivity.this, navactivity);
                                }


                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.mInterstitialAd = null;
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            // The shared ad has just been nulled, and the user is sent on without
                            // an ad.
                            Constant.CallIntent(ShareChatMainActivity.this, navactivity);
                        }
                    });
                } else {
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        }
    }
}
