/*
 * Shows a settings screen with a toolbar, a preference fragment and a native ad container, and
 * decides on each back press whether to show an interstitial before opening LaunchActivity.
 * onBackPressed advances shared static counters in Playerr_Const and compares them with thresholds
 * from Constant. It then shows the interstitial cached in Constant.mInterstitialAd through
 * showadmob, or loads one through loadBackadmobads, which falls back to loadAdexBackadmobads when
 * loading or showing fails. The static native loaders fill Constant.GoogleNativeBig or
 * GoogleNativeSmall, trying a second unit id when the first fails. The nested fragment pushes
 * preference changes into Settings and keeps the background-play flag in a separate "PROJECT_NAME"
 * preferences file.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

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
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Settings;

/**
 * Activity for the settings screen: it sets up the toolbar and fragment, places a native ad, and
 * routes back navigation through the interstitial logic below.
 */
public class SettingActivity extends AppCompatActivity {

    FrameLayout frameLayout;
    RelativeLayout addcontain;
    final int adFrameLayoutSize = 300;
    private LinearLayout banner_native;
    private int deviceHeight = 0;
    private int screenwidth = 0;
    /**
     * Interstitial loaded by loadBackadmobads; this is not the shared Constant.mInterstitialAd
     * that onBackPressed and showadmob check, so an ad stored here is never found by a later back
     * press.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls and before the fragment transaction
        // that targets fragment_container.
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        // setSupportActionBar must come first, or the getSupportActionBar calls below would return
        // null.
        setSupportActionBar(toolbar);

        toolbar.setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.settings);
        // Uses the platform FragmentManager because SettingPrefFragment extends
        // android.preference.PreferenceFragment rather than an androidx fragment; replace swaps
        // out whatever the container already holds.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new SettingPrefFragment())
                .commit();

        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);
        // bignative reads nativelay, addcontain and banner_native, so all three lookups must
        // happen before this call.
        bignative();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow goes through onBackPressed, so it counts as a click and can trigger
        // an interstitial just like the system back key.
        onBackPressed();
        return true;
    }

    /**
     * Assigned in onCreate before bignative reads it.
     */
    private FrameLayout nativelay;

    /**
     * Loads the big native ad only when the device is online, ads are "on" and the big native id
     * is non-empty; offline or with ads off, the container gets wrap-content height instead. With
     * ads on but an empty id, neither branch runs and the container is left unchanged.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(this).equalsIgnoreCase("")) {
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                    // Constant.GoogleNativeBig is cleared between the two calls, so the second
                    // call runs with no cached big native ad.
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                }
            } else {
                // Replacing the layout params gives addcontain full width and a height that wraps
                // its content, so the fixed ad area is not kept.
                LinearLayout.LayoutParams adParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(adParam);
            }
        } else {
            LinearLayout.LayoutParams adParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(adParam);
        }
    }

    @Override
    public void onBackPressed() {
        // The counter is incremented before any check, so the current press is included; with a
        // click threshold of 3 and a counter starting at 0, the third press reaches it.
        Playerr_Const.btn_click++;
        // An empty back interstitial id skips every ad check and navigates at once.
        if (!Constant.getinter_Back(this).equals("")) {
            // Once start_admob has reached getAD_SECOND, the click count is not consulted at all.
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                // A cached shared interstitial is shown directly; without one, a fresh ad is
                // loaded behind a waiting dialog.
                if (Constant.mInterstitialAd != null) {
                    showadmob(LaunchActivity.class);
                } else {
                    loadBackadmobads(LaunchActivity.class);
                }
            } else {
                if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {
                    if (Constant.mInterstitialAd != null) {
                        showadmob(LaunchActivity.class);
                    } else {
                        loadBackadmobads(LaunchActivity.class);
                    }
                } else {
                    // Below both thresholds the user goes straight to LaunchActivity with no ad.
                    Constant.CallIntent(this, LaunchActivity.class);
                }
            }

        } else {
            Constant.CallIntent(this, LaunchActivity.class);
        }
    }

    /**
     * Loads an interstitial with the back unit id while a non-cancelable dialog blocks the screen,
     * then navigates to navactivity after dismissal; offline, ads off or an empty id navigate
     * immediately. The checks are repeated here because the method is public and may be called
     * without them.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // setCancelable(false) keeps the user from dismissing the wait dialog, so it
                    // closes only through a load callback.
                    final Dialog dialog = new Dialog(this);
                    View mView;
                    LayoutInflater mInflaterAndroidLayout = LayoutInflater.from(this);
                    mView = mInflaterAndroidLayout.inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(mView);
                    dialog.setCancelable(false);
                    dialog.show();
                    // ColorDrawable(0) is fully transparent, so only the inflated dialog view is
                    // visible and not the default window frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The result goes into this activity's field, not Constant.mInterstitialAd.
                    InterstitialAd.load(this, Constant.getinter_Back(SettingActivity.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    // The dialog is dismissed before showing so it does not sit
                                    // behind the full-screen ad.
                                    dialog.dismiss();
                                    // The ad is shown only while the activity is at least STARTED;
                                    // otherwise it stays in the field unshown, and none of its
                                    // callbacks that navigate will fire from this load.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(SettingActivity.this);
                                    }
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            // Counter resets and navigation are posted to the UI
                                            // thread, which CallIntent and activity changes need.
                                            SettingActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Resetting both counters to 0 makes the next back
                                                    // press count from zero again before any threshold
                                                    // is reached.
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    Constant.CallIntent(SettingActivity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            // If the loaded ad cannot be shown, the alternate unit
                                            // is tried rather than navigating directly.
                                            loadAdexBackadmobads(navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // The reference is dropped as soon as the ad is on
                                            // screen, so the same ad object cannot be shown a
                                            // second time.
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
                                    // On load failure the dialog is closed first, then the
                                    // alternate unit is tried, so the user still leaves through an
                                    // ad attempt.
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
     * Second step of the chain: loads an interstitial from the alternate unit into the shared
     * Constant.mInterstitialAd, without a wait dialog. Every failure here navigates directly
     * instead of retrying, so the fallback chain ends at this method.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    Constant.mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    // As in loadBackadmobads, a non-STARTED activity leaves the ad
                                    // cached in Constant.mInterstitialAd, where a later back press
                                    // can find it through showadmob.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        Constant.mInterstitialAd.show(SettingActivity.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("ADLOG", "adex The ad was dismissed.");
                                            SettingActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    // After a dismissal, Constant.loadInter runs before
                                                    // navigating; loadBackadmobads does not make this
                                                    // call.
                                                    Constant.loadInter(SettingActivity.this);
                                                    Constant.CallIntent(SettingActivity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("ADLOG", "adex The ad failed to show.");
                                            // A show failure at this stage goes straight to the
                                            // target activity.
                                            Constant.CallIntent(SettingActivity.this, navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Clearing the shared reference stops onBackPressed
                                            // from passing an already shown ad to showadmob.
                                            Constant.mInterstitialAd = null;
                                            Log.d("ADLOG", "adex The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    Constant.mInterstitialAd = null;
                                    // A load failure from the alternate unit ends the chain by
                                    // navigating without an ad.
                                    Constant.CallIntent(SettingActivity.this, navactivity);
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
     * Shows the already loaded shared interstitial and navigates after it is dismissed. It needs
     * Constant.mInterstitialAd to be non-null, which onBackPressed checks before calling, since
     * both lines below dereference it.
     */
    public void showadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        // The callback is attached even when show was skipped, so a later show of the same object
        // still navigates on dismissal.
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("ADLOG", "showadmob The ad was dismissed.");
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the counters are reset on this path;
                        // Playerr_Const.isintertial_loaded is left as it was.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(SettingActivity.this);
                        Constant.CallIntent(SettingActivity.this, navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("ADLOG", "showadmob The ad failed to show.");
                // If the cached ad cannot be shown, the alternate unit is loaded and shown
                // instead.
                loadAdexBackadmobads(navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Constant.mInterstitialAd = null;
                Log.d("ADLOG", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * Loads a big native ad into Constant.GoogleNativeBig only while that cache is null, so
     * repeated calls do not replace an ad that is already cached. On failure it tries the
     * alternate big native unit once.
     */
    public static void loadBig_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getbignative(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.e("NativeLog.....111", "admob Loading: ");
                            Constant.GoogleNativeBig = nativeAd;
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.GoogleNativeBig = null;
                            // The cache is set to null before the fallback, so the null check in
                            // loadAdexBig_NativeAds lets that load proceed.
                            loadAdexBig_NativeAds(activity);
                            Log.e("NativeLog.....", "admob onAdFailedToLoad: " + loadAdError);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Fallback loader for the big native slot; a failure leaves Constant.GoogleNativeBig null and
     * makes no further attempt.
     */
    public static void loadAdexBig_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getAdex_Big_Native(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.e("NativeLog.....", "adex Loading: ");
                            Constant.GoogleNativeBig = nativeAd;
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.GoogleNativeBig = null;
                            Log.e("NativeLog.....", "adex onAdFailedToLoad: " + loadAdError);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }


    /**
     * Same pattern as loadBig_NativeAds, but for the small native id and
     * Constant.GoogleNativeSmall, falling back to loadAdexMedium_NativeAds.
     */
    public static void loadMedium_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getsmallnative(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.e("NativeLog.....", "admob Medium Loading: ");
                            Constant.GoogleNativeSmall = nativeAd;
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.GoogleNativeSmall = null;
                            loadAdexMedium_NativeAds(activity);
                            Log.e("NativeLog.....", "admob Medium onAdFailedToLoad: " + loadAdError);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Fallback loader for the small native slot; a failure clears the cache and stops there.
     */
    public static void loadAdexMedium_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.e("NativeLog.....", "adex Medium Loading: ");
                            Constant.GoogleNativeSmall = nativeAd;
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.GoogleNativeSmall = null;
                            Log.e("NativeLog.....", "adex Medium onAdFailedToLoad: " + loadAdError);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Hosts pref_setting. The resume, auto-play and hide-on-touch switches and the list preference
     * route through onPreferenceChange to push values into Settings.
     */
    public static class SettingPrefFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
        /**
         * The XML must be added before init, because init looks up preferences that it defines;
         * setHasOptionsMenu lets onCreateOptionsMenu add the reset item.
         */
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_setting);
            setHasOptionsMenu(true);
            init();
        }

        /**
         * Registers this fragment as the change listener for the four preferences handled in
         * onPreferenceChange, and gives the background switch its own listener backed by the
         * "PROJECT_NAME" file. Each lookup needs its key to be present in pref_setting, or the
         * listener call throws.
         */
        private void init() {
            Preference resumePref = findPreference(getString(R.string.switch_pref_resume_video_last_played));
            resumePref.setOnPreferenceChangeListener(this);

            Preference repeatPref = findPreference(getString(R.string.auto_play_next_video));
            repeatPref.setOnPreferenceChangeListener(this);

            Preference hidePref = findPreference(getString(R.string.switch_pref_hide_control_on_touch));
            hidePref.setOnPreferenceChangeListener(this);

            Preference orientationPref = findPreference(getString(R.string.list_pref_video_screen_orientation));
            orientationPref.setOnPreferenceChangeListener(this);

            // The background switch takes its state from the "PROJECT_NAME" file rather than from
            // the default preferences that back the other switches.
            final SwitchPreference switchPreference = (SwitchPreference) findPreference(getString(R.string.bg_play_video));
            final SharedPreferences sp = getActivity().getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
            // A missing key reads as false, so a first launch shows background play off.
            boolean cestado = sp.getBoolean("checkbgplayer", false);
            if (cestado) {
                switchPreference.setChecked(true);
                // The read value is written back, so the key exists in the file after the first
                // init even when it was missing.
                saveInSp("checkbgplayer", true);
            } else if (!cestado) {
                switchPreference.setChecked(false);
                saveInSp("checkbgplayer", false);
            }
            switchPreference.setOnPreferenceChangeListener
                    (new Preference.OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object newValue) {
                            // The new state comes from flipping the current checked state rather
                            // than from newValue. For example, if the switch is off and the user
                            // taps it, the else branch saves true, shows the toast and checks the
                            // switch, and returning true lets the framework also store true.
                            if (switchPreference.isChecked()) {
                                saveInSp("checkbgplayer", false);
                                switchPreference.setChecked(false);
                            } else {
                                saveInSp("checkbgplayer", true);
                                Toast.makeText(getActivity(), "Background Playback Enabled", Toast.LENGTH_SHORT).show();
                                switchPreference.setChecked(true);
                            }
                            return true;
                        }
                    });

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            if (item.getItemId() == R.id.action_reset) {
                // These keys in the default preferences are removed, and the "checkbgplayer" flag
                // in the "PROJECT_NAME" file is turned off, so init() shows background play off.
                saveInSp("checkbgplayer", false);
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .remove(getString(R.string.switch_pref_resume_video_last_played))
                        .remove(getString(R.string.switch_pref_hide_control_on_touch))
                        .remove(getString(R.string.auto_play_next_video))
                        .remove(getString(R.string.bg_play_video))
                        .remove(getString(R.string.list_pref_video_screen_orientation))
                        .apply();
                // Clearing the screen and inflating the XML again creates new Preference objects
                // that show the XML defaults for the removed keys; init must run again because the
                // new objects have no listeners.
                setPreferenceScreen(null);
                addPreferencesFromResource(R.xml.pref_setting);
                init();
                Settings.clear();
            }
            // The reset item is not consumed here; the result of the superclass is passed through.
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            // Adds the reset action that onOptionsItemSelected handles.
            inflater.inflate(R.menu.setting_reset, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

        /**
         * Always returns true, so the framework also stores every new value in the default
         * preferences after Settings has been updated.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            // For the list preference, the orientation key is forwarded to Settings and the
            // summary shows the label of the chosen entry.
            if (preference instanceof ListPreference) {
                String stringValue = newValue.toString();
                if (preference.getKey().equalsIgnoreCase(getString(R.string.list_pref_video_screen_orientation)))
                    Settings.updateScreenRotation(stringValue);
                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                // findIndexOfValue returns -1 for a value missing from the entry values, and the
                // summary is then cleared to null instead of indexing out of range.
                preference.setSummary(prefIndex >= 0 ? listPreference.getEntries()[prefIndex] : null);
            } else if (preference instanceof SwitchPreference) {
                // The instanceof test also rules out null. The resume, auto-play and hide-on-touch
                // keys reach Settings, and the background switch has its own listener.
                if (null != newValue && (newValue instanceof Boolean)) {
                    // Keys are compared without regard to case; a switch whose key matches none of
                    // the three branches changes nothing in Settings.
                    String key = preference.getKey();
                    if (key.equalsIgnoreCase(getString(R.string.switch_pref_resume_video_last_played))) {
                        Settings.setResumeVideoLastPlayedPref((Boolean) newValue);
                    } else if (key.equalsIgnoreCase(getString(R.string.auto_play_next_video))) {
                        Settings.setAutoPlayNextVideo((Boolean) newValue);
                    } else if (key.equalsIgnoreCase(getString(R.string.switch_pref_hide_control_on_touch))) {
                        Settings.setHideControlOnTouch((Boolean) newValue);
                    }
                }
            }
            return true;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * Writes one boolean into the private "PROJECT_NAME" file. apply updates the in-memory
         * values at once and writes to disk asynchronously, so a read right after this call, as in
         * init, already sees the new value.
         */
        public void saveInSp(String key, boolean value) {
            SharedPreferences sp = getActivity().getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }
}
