/*
 * Lets the user paste a page link, fetches that page with Jsoup on a background thread, pulls a
 * video URL out of the page's embedded JSON and hands it to Android's DownloadManager, then shows
 * a toast when that download finishes. onCreate wires the paste, download, back and open-app
 * controls and picks one of two native ad slots. The download button runs CallGetRizzle, whose
 * onPostExecute registers onDownloadComplete and enqueues the request, storing the returned ID in
 * downloadID for the receiver to match. Leaving through onBackPressed uses counters shared in
 * Playerr_Const to decide whether to show a Google Mobile Ads interstitial before opening
 * DownloaderMainActivity. That path tries a cached ad first, then a freshly loaded back unit, then
 * a second unit. Ad state lives in static fields of Constant and Playerr_Const, so it is shared
 * with other screens.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Most fields are view references bound in onCreate; downloadUrl and downloadID carry a link and a
 * queue ID between the click handler, the AsyncTask and the receiver.
 */
public class RizzleMainActivity extends AppCompatActivity {

    RecyclerView.LayoutManager layoutManager;

    /**
     * Takes the typed link when the download button is pressed, then is overwritten in
     * onPostExecute with the video URL extracted from the page.
     */
    String downloadUrl;
    RelativeLayout mainly;
    TextView tittle,ttt,ttt1;
    ImageView backfb;
    AlertDialog alertDialog;
    EditText inputUrl;
    ImageView LLOpenApp;
    public static String playurl;
    /**
     * Starts at 0 and is replaced by each enqueue, so only the most recently started download's
     * completion is matched by the receiver.
     */
    public long downloadID;
    private File[] files;
    /**
     * Two ad slots: addcontain with nativelay and banner_native for the big native ad, addcontain1
     * with nativelay1 and banner_native1 for the medium one; onCreate makes one container visible
     * and hides the other.
     */
    RelativeLayout addcontain, addcontain1;
    FrameLayout nativelay, nativelay1;
    private LinearLayout banner_native, banner_native1;

    /**
     * Completion broadcasts arrive for every download in the system queue, so the receiver filters
     * them by ID.
     */
    public BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other downloads carry a different ID and are ignored, which leaves
            // the receiver registered.
            if (downloadID == intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {

                Toast.makeText(context, "Download completed", Toast.LENGTH_SHORT).show();

                // Unregisters after the first match, so the unregister in onDestroy then throws
                // and is caught; the next successful parse registers the receiver again.
                context.unregisterReceiver(onDownloadComplete);
            }
        }
    };


    /**
     * Binds the layout, gives this screen its title, button backgrounds and logo, chooses the ad
     * slot and installs the click handlers.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roposo);

        // Installs a VM policy built with no detections enabled, replacing whatever policy was
        // active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        mainly = findViewById(R.id.mainly);
        tittle = findViewById(R.id.tittle);
        backfb = findViewById(R.id.backfb);

        tittle.setText("Rizzle");
        RelativeLayout past = findViewById(R.id.past);
        past.setBackgroundResource(R.drawable.rizzle_bg);
        RelativeLayout download = findViewById(R.id.download);
        download.setBackgroundResource(R.drawable.rizzle_bg);

        ttt = findViewById(R.id.ttt);
        ttt1 = findViewById(R.id.ttt1);

        ttt.setVisibility(View.GONE);
        ttt1.setVisibility(View.GONE);
        inputUrl = findViewById(R.id.url);
        addcontain = findViewById(R.id.addcontain);
        nativelay = findViewById(R.id.nativelay);

        LLOpenApp = findViewById(R.id.LLOpenApp);
        LLOpenApp.setImageResource(R.drawable.rizzle1);
        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);

        addcontain1 = findViewById(R.id.addcontain1);
        nativelay1 = findViewById(R.id.nativelay1);
        banner_native1 = findViewById(R.id.banner_native1);

        // A launch flag of "true", in any case, shows addcontain1 with the medium native ad; any
        // other value shows addcontain with the big one.
        if (Constant.getis_launch(RizzleMainActivity.this)
                .equalsIgnoreCase("true")) {

            addcontain.setVisibility(View.GONE);
            addcontain1.setVisibility(View.VISIBLE);
            mediumnative();

        } else {

            addcontain1.setVisibility(View.GONE);
            addcontain.setVisibility(View.VISIBLE);
            bignative();
        }

        // Opens another app by package name through Utils.OpenApp; any exception it throws is
        // reported as "App not found".
        LLOpenApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.OpenApp(RizzleMainActivity.this, "com.thesilverlabs.rumbl");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RizzleMainActivity.this, "App not found", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // A second click listener is set on this same backfb view just below; Android keeps only
        // the latest one, so tapping the icon calls finish() rather than onBackPressed.
        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ((ImageView) findViewById(R.id.backfb)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        ((RelativeLayout) findViewById(R.id.past)).setOnClickListener(new View.OnClickListener() {
            // Works as a toggle: text in the field is cleared, and an empty field is filled with
            // the first clipboard item's text.
            public void onClick(View view) {
                try {
                    if (inputUrl.getText().toString().length() != 0) {
                        inputUrl.getText().clear();
                    } else {
                        ClipData paste = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
                        if (paste != null) {
                            // getItemAt(0) throws on a clip with no items, and getText() is null
                            // for a non-text item, so toString() throws; the empty catch swallows
                            // both cases and leaves the field as it was.
                            String copiedUrl = paste.getItemAt(0).getText().toString();
                            inputUrl.setText(copiedUrl);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        ((RelativeLayout) findViewById(R.id.download)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                downloadUrl = inputUrl.getText().toString();
                if (downloadUrl.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter link", Toast.LENGTH_SHORT).show();
                } else if (downloadUrl.contains("youtube") || downloadUrl.contains("youtu") || downloadUrl.contains("blogger") || downloadUrl.contains("blogspot")) {

                } else {
                    // The text is passed untrimmed; a malformed link fails inside doInBackground,
                    // and onPostExecute then shows the retry toast.
                    new CallGetRizzle().execute(inputUrl.getText().toString());


                }
            }
        });

    }

    /**
     * When offline, when the ad status is not "on", or when no big native unit ID is set, this
     * only gives addcontain MATCH_PARENT width and WRAP_CONTENT height. Otherwise it loads the big
     * ad through Constant.
     */
    public void bignative() {
        if (Constant.isOnline(RizzleMainActivity.this)) {
            if (!Constant.getAD_STATUS(RizzleMainActivity.this).equalsIgnoreCase("on")) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(lp);
            } else if (!Constant.getbignative(RizzleMainActivity.this).equalsIgnoreCase("")) {
                {

                    // With the twist flag "true" the container is also set to wrap its content
                    // before loading; otherwise it keeps the size from the XML layout.
                    if (Constant.getis_twist(RizzleMainActivity.this)
                            .equalsIgnoreCase("true")) {

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(lp);

                    }

                    // The shared cached ad Constant.GoogleNativeBig is set to null between the two
                    // loader calls, so the second call starts from an empty cache.
                    Constant.loadBig_NativeAds(RizzleMainActivity.this, nativelay, banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(RizzleMainActivity.this, nativelay, banner_native);
                    Log.d("CAROL.....", "bignative: " + Constant.GoogleNativeBig);
                }

            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(lp);
            }
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(lp);
        }
    }

    /**
     * Same decision tree as bignative, applied to addcontain1, the small native unit ID and the
     * shared Constant.GoogleNativeSmall cache.
     */
    public void mediumnative() {
        if (Constant.isOnline(RizzleMainActivity.this)) {

            if (!Constant.getAD_STATUS(RizzleMainActivity.this).equalsIgnoreCase("on")) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(lp);

            } else if (!Constant.getsmallnative(RizzleMainActivity.this).equalsIgnoreCase("")) {

                if (Constant.getis_twist(RizzleMainActivity.this)
                        .equalsIgnoreCase("true")) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(lp);
                }

                Constant.load_Medium_NativeAds(RizzleMainActivity.this, nativelay1, banner_native1);
                Constant.GoogleNativeSmall = null;
                Constant.load_Medium_NativeAds(RizzleMainActivity.this, nativelay1, banner_native1);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(lp);
            }
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(lp);
        }


    }

    /**
     * Fetches the page off the UI thread, then parses it and sets up the download back on the UI
     * thread; the Document passes from doInBackground to onPostExecute.
     */
    public class CallGetRizzle extends AsyncTask<String, Void, Document> {
        /**
         * Set by doInBackground and read by onPostExecute; stays null when the fetch fails.
         */
        Document rizzleDoc;

        public CallGetRizzle() {
        }

        @Override
        public Document doInBackground(String... strings) {
            // On an IOException or a malformed link this logs and returns null. onPostExecute
            // reads the rizzleDoc field, which is the same reference as its parameter.
            try {
                // Performs a blocking HTTP GET and parses the HTML; strings[0] is the raw text
                // from the input field.
                rizzleDoc = Jsoup.connect(strings[0]).get();
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return rizzleDoc;
        }

        @Override
        public void onPostExecute(Document document) {
            try {
                // Reads the page's embedded __NEXT_DATA__ script, taking the last match if several
                // exist. If the fetch failed, the document is null. If the script is absent,
                // last() returns null. Either way the exception lands in the catch below, which
                // shows the "Please try other video" toast.
                Element jsonTag = rizzleDoc.select("script[id=\"__NEXT_DATA__\"]").last();
                String json = jsonTag.html();
                // An empty script body skips parsing and shows the retry toast.
                if (!json.equals("")) {
                    JSONObject jObjectData = new JSONObject(json);

                    // Fixed JSON path props.pageProps.post.video.originalUrl. A missing key at any
                    // level throws a JSONException, which lands in the catch and its toast.
                    JSONObject props = jObjectData.getJSONObject("props");
                    JSONObject pageProps = props.getJSONObject("pageProps");
                    JSONObject post = pageProps.getJSONObject("post");
                    JSONObject video = post.getJSONObject("video");
                    // String.valueOf gives the value's text form; an empty result skips the
                    // download with no toast at all.
                    downloadUrl = String.valueOf(video.get("originalUrl"));
                    Log.e("onPostExecute: ", downloadUrl);
                    if (!downloadUrl.equals("")) {
                        // Registering before enqueue means a completion broadcast cannot arrive
                        // while nothing is listening.
                        registerReceiver(onDownloadComplete,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        // Looks up the system DownloadManager through the layout inflater's
                        // context.
                        DownloadManager dManager = (DownloadManager) getLayoutInflater().getContext().getSystemService(DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                        // Keeps the system notification visible while downloading and after
                        // completion.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // Both branches call mkdirs on the Constant.downloadpath folder under
                        // public Downloads and set the same destination: Utils.DownloadSubPath
                        // plus "rizzle_", the current time in milliseconds and ".mp4". For a time
                        // of 12345 the name ends in "rizzle_12345.mp4".
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Constant.downloadpath);
                        if (dir.isDirectory()) {
                            dir.mkdirs();
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Utils.DownloadSubPath + "rizzle_" + System.currentTimeMillis() + ".mp4");
                        } else {
                            dir.mkdirs();
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Utils.DownloadSubPath + "rizzle_" + System.currentTimeMillis() + ".mp4");
                        }
                        // The toast is shown before enqueue; if enqueue throws, the catch also
                        // shows "Please try other video".
                        Toast.makeText(RizzleMainActivity.this, "Download Started", Toast.LENGTH_SHORT).show();
                        // The returned ID replaces any earlier one in downloadID, which is what
                        // the receiver compares against.
                        downloadID = dManager.enqueue(request);
                    }

                } else {
                    Toast.makeText(RizzleMainActivity.this, "Please try other video", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Reached for any failure in this method, such as a null document, a missing
                // script, bad or incomplete JSON, or a URI the DownloadManager request rejects.
                e.printStackTrace();
                Toast.makeText(RizzleMainActivity.this, "Please try other video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Counts the press in the shared Playerr_Const.btn_click, then opens DownloaderMainActivity
     * either directly or behind an interstitial. An ad is tried when start_admob has reached
     * AD_SECOND or the press count has reached the configured click number. Example: with a click
     * number of 3 and start_admob below its limit, presses one and two navigate at once and press
     * three tries an ad. The counters are reset only when an ad is dismissed.
     */
    @Override
    public void onBackPressed() {
        Playerr_Const.btn_click++;

        // An empty back interstitial ID means no ad on this exit, and the screen navigates at
        // once.
        if (!Constant.getinter_Back(RizzleMainActivity.this).equals("")) {

            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(RizzleMainActivity.this)) {
                // A cached interstitial in the shared Constant.mInterstitialAd is shown right
                // away; otherwise one is loaded on demand behind a loading dialog.
                if (Constant.mInterstitialAd != null) {
                    showadmob(DownloaderMainActivity.class);

                } else {
                    loadBackadmobads(DownloaderMainActivity.class);

                }

            } else if (Playerr_Const.btn_click >= Constant.getButton_click_no(RizzleMainActivity.this)) {
                if (Constant.mInterstitialAd != null) {
                   showadmob(DownloaderMainActivity.class);

                } else {
                    loadBackadmobads(DownloaderMainActivity.class);

                }

            } else {

                // Below both thresholds the press just navigates, and btn_click keeps its
                // incremented value for the next check.
                Constant.CallIntent(RizzleMainActivity.this, DownloaderMainActivity.class);
            }

        } else {

            Constant.CallIntent(RizzleMainActivity.this, DownloaderMainActivity.class);

        }

    }

    /**
     * Shows the cached interstitial only while this activity is at least STARTED; below that state
     * nothing is shown and this method does not navigate. Dismissal resets the counters, preloads
     * through Constant.loadInter and navigates. A show failure falls back to loadAdexBackadmobads.
     */
    public void showadmob(final Class<?> navactivity){
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }

        Constant.mInterstitialAd
                .setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            public void onAdDismissedFullScreenContent() {
                                Log.d("BOB", "showadmob The ad was dismissed.");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Resetting both shared counters to 0 restarts the
                                        // thresholds checked in onBackPressed.
                                        Playerr_Const.start_admob = 0;
                                        Playerr_Const.btn_click = 0;
                                        Constant.loadInter(RizzleMainActivity.this);
                                        Constant.CallIntent(RizzleMainActivity.this, navactivity);
                                    }
                                });


                            }

                            public void onAdFailedToShowFullScreenContent(
                                    AdError adError) {
                                Log.d("BOB", "showadmob The ad failed to show.");
                                loadAdexBackadmobads(navactivity);
                            }

                            public void onAdShowedFullScreenContent() {
                                // Clears the shared reference once the ad is on screen, so a later
                                // press finds no cached ad unless Constant.loadInter has stored a
                                // new one.
                                Constant.mInterstitialAd = null;
                                Log.d("BOB", "showadmob The ad was shown.");
                            }
                        });
    }

    /**
     * First stage of the on-demand chain: loads an interstitial from the back unit ID. A failure
     * to load or to show moves on to loadAdexBackadmobads. Being offline, an ad status other than
     * "on", or an empty back ID navigates directly instead.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // The non-cancelable dialog blocks input while the ad loads; both the loaded
                    // and failed callbacks dismiss it.
                    final Dialog dialog = new Dialog(RizzleMainActivity.this);
                    dialog.setContentView(LayoutInflater.from(RizzleMainActivity.this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The transparent window background removes the dialog's default frame around
                    // the ad_load_dialog content.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            dialog.dismiss();

                            // Same STARTED guard as showadmob; below that state the loaded ad is
                            // kept in Constant.mInterstitialAd without being shown.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(RizzleMainActivity.this);
                            }
                            Constant.mInterstitialAd
                                    .setFullScreenContentCallback(
                                            new FullScreenContentCallback() {
                                                public void onAdDismissedFullScreenContent() {
                                                    Log.d("TAG", "The ad was dismissed.");
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            // isintertial_loaded was set true on load and is
                                                            // cleared here along with the counters.
                                                            Playerr_Const.isintertial_loaded = false;
                                                            Playerr_Const.start_admob = 0;
                                                            Playerr_Const.btn_click = 0;
                                                            Constant.loadInter(RizzleMainActivity.this);
                                                            Constant.CallIntent(RizzleMainActivity.this, navactivity);
                                                        }
                                                    });


                                                }

                                                public void onAdFailedToShowFullScreenContent(
                                                        AdError adError) {
                                                    Log.d("TAG", "The ad failed to show.");
                                                    dialog.dismiss();
                                                    loadAdexBackadmobads(navactivity);
                                                }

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
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Last stage of the chain, using the Adex_inter_Other unit ID and no loading dialog. Any
     * failure to load or to show, and any offline or disabled state, navigates straight to the
     * target.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(RizzleMainActivity.this);
                            }
                            Constant.mInterstitialAd
                                    .setFullScreenContentCallback(
                                            new FullScreenContentCallback() {
                                                public void onAdDismissedFullScreenContent() {
                                                    Log.d("TAG", "The ad was dismissed.");
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            Playerr_Const.isintertial_loaded = false;
                                                            Playerr_Const.start_admob = 0;
                                                            Playerr_Const.btn_click = 0;
                                                            Constant.loadInter(RizzleMainActivity.this);
                                                            Constant.CallIntent(RizzleMainActivity.this, navactivity);
                                                        }
                                                    });


                                                }

                                                public void onAdFailedToShowFullScreenContent(
                                                        AdError adError) {
                                                    Log.d("TAG", "The ad failed to show.");

                                                    // There is no further fallback at this stage, so a
                                                    // show failure simply navigates.
                                                    Constant.CallIntent(RizzleMainActivity.this, navactivity);
                                                }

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

                            Constant.CallIntent(RizzleMainActivity.this, navactivity);
                        }

                    });
                } else {
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver still waiting for its download is released here; one that already
        // unregistered itself makes unregisterReceiver throw, which is ignored.
        try {
            unregisterReceiver(onDownloadComplete);
        } catch (IllegalArgumentException e) {
        }
    }


    /*--------------------------------------------------Native ads---------------------------------------------*/

    public static void loadBig_NativeAds(final Activity activity) {

        // Requests a big native ad only while the shared cache Constant.GoogleNativeBig is empty;
        // a call made while an ad is cached does nothing. A loaded ad is stored in that cache, and
        // a failure clears it and retries once with the Adex big unit ID.
        if (Constant.GoogleNativeBig == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getbignative(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(final NativeAd nativeAd) {
                            Log.e("Alice.....111", "admob Loading: ");
                            Constant.GoogleNativeBig = nativeAd;
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.GoogleNativeBig = null;

                            loadAdexBig_NativeAds(activity);

                            Log.e("Alice.....", "admob onAdFailedToLoad: " + loadAdError);
                        }
                    })


                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Second stage for the big native cache, using the Adex big unit ID; it skips when an ad is
     * already cached, and on failure it clears the cache without retrying again.
     */
    public static void loadAdexBig_NativeAds(final Activity activity) {

        if (Constant.GoogleNativeBig == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getAdex_Big_Native(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(final NativeAd nativeAd) {
                            Log.e("Alice.....", "adex Loading: ");


                            Constant.GoogleNativeBig = nativeAd;


                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            super.onAdFailedToLoad(loadAdError);

                            Constant.GoogleNativeBig = null;


                            Log.e("Alice.....", "adex onAdFailedToLoad: " + loadAdError);
                        }
                    })

                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Medium counterpart of loadBig_NativeAds: fills Constant.GoogleNativeSmall from the small
     * native unit ID when empty, and on failure clears it and retries once through
     * loadAdexMedium_NativeAds.
     */
    public static void loadMedium_NativeAds(final Activity activity) {

        if (Constant.GoogleNativeSmall == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getsmallnative(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(final NativeAd nativeAd) {
                            Log.e("Alice.....", "admob Medium Loading: ");
                            Constant.GoogleNativeSmall = nativeAd;


                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.GoogleNativeSmall = null;
                            loadAdexMedium_NativeAds(activity);

                            Log.e("Alice.....", "admob Medium onAdFailedToLoad: " + loadAdError);
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Final attempt for the medium cache with the Adex small unit ID; a failure only clears
     * Constant.GoogleNativeSmall and logs it.
     */
    public static void loadAdexMedium_NativeAds(final Activity activity) {

        if (Constant.GoogleNativeSmall == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(final NativeAd nativeAd) {
                            Log.e("Alice.....", "adex Medium Loading: ");
                            Constant.GoogleNativeSmall = nativeAd;


                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.GoogleNativeSmall = null;
                            Log.e("Alice.....", "adex Medium onAdFailedToLoad: " + loadAdError);
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }
}
