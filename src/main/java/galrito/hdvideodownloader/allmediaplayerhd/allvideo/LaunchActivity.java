/*
 * Builds a three-tab video screen whose ViewPager and bottom bubble bar are kept in step, and
 * fills a shared static list of video records from the MediaStore video table during creation.
 * onCreate wires the toolbar, the small native ad area, the pager adapter and both listeners, then
 * calls allvideo, which depends on the static activity field assigned earlier in onCreate. Back
 * presses pass through a click counter and threshold checks that either navigate straight to
 * MainScreenActivity or show an interstitial. Showing chains showadmob, loadBackadmobads and
 * loadAdexBackadmobads as successive fallbacks, with ad state held in static fields of Constant
 * and Playerr_Const that other classes share.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.MainScreenActivity;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.AllVideos;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Favourite;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Folders;

import java.util.ArrayList;

public class LaunchActivity extends AppCompatActivity {
    /**
     * Latest LaunchActivity instance, assigned in onCreate; the static allvideo uses it for the
     * content resolver and the sort order, so it must be set before allvideo runs.
     */
    public static Activity activity;
    /**
     * Each allvideo call replaces this list rather than clearing it, so code that kept the old
     * reference still sees the old rows.
     */
    public static ArrayList<Model_Video> all_video = new ArrayList<>();
    /**
     * Container whose layout params smallnative resets to full width and wrapped height in most
     * branches.
     */
    RelativeLayout addcontain;
    private LinearLayout banner_native;
    /**
     * Passed with banner_native to Constant.LoadSmall_NativeAdsID1 when the dual-ads branch loads
     * a small native ad.
     */
    FrameLayout nativelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Assigned before allvideo at the end of onCreate, because allvideo reads this static
        // field instead of taking a parameter.
        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);

        nativelay = findViewById(R.id.native_detail);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);
        // Runs only after the three ad views are looked up, since smallnative uses all of them.
        smallnative();
        // List index is the tab position: 0 videos, 1 folders, 2 favourites. Both listeners below
        // pass positions through unchanged, so this order has to match the item order of the
        // bubble bar.
        ArrayList<Fragment> fragList = new ArrayList<>();
        fragList.add(AllVideos.newInstance(
                getString(R.string.video),
                R.color.red_inactive));

        fragList.add(Folders.newInstance(
                getString(R.string.folder),
                R.color.blue_inactive));

        fragList.add(Favourite.newInstance(
                getString(R.string.fav),
                R.color.green_inactive));

        ViewPager viewPager = findViewById(R.id.view_pager);
        ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(fragList,
                getSupportFragmentManager());
        BubbleNavigationLinearView bubbleNavigationLinearView = findViewById(R.id.bottom_navigation_view_linear);
        viewPager.setAdapter(adapter);
        // Swipes on the pager move the highlighted bar item to the same index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                bubbleNavigationLinearView.setCurrentActiveItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The other direction: tapping bar item n scrolls the pager to page n with a smooth
        // animation.
        bubbleNavigationLinearView.setNavigationChangeListener(new BubbleNavigationChangeListener() {
            @Override
            public void onNavigationChanged(View view, int position) {
                viewPager.setCurrentItem(position, true);
            }
        });
        // Queries the MediaStore synchronously on the main thread, so the list is filled before
        // onCreate returns.
        allvideo();
    }

    /**
     * Chooses how the ad area is laid out from string settings compared case-insensitively, so
     * "ON" or "True" also match. Only the branch where AD_STATUS is on, a small native id is set
     * and dual ads is true loads an ad. In that branch addcontain is resized only when twist is
     * also true. Every other branch, including offline, just sets addcontain to full width and
     * wrapped height.
     */
    public void smallnative() {

        if (Constant.isOnline(this)) {

            if (!Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(layoutParams);
            } else {

                // An empty small native id means there is no ad unit to load, so only the layout
                // is adjusted.
                if (Constant.getsmallnative(this).equalsIgnoreCase("")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(layoutParams);
                } else {
                    if (!Constant.getis_dualads(this).equalsIgnoreCase("true")) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(layoutParams);
                    } else {

                        if (Constant.getis_twist(this).equalsIgnoreCase("true")) {

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            addcontain.setLayoutParams(layoutParams);

                        }
                        Constant.LoadSmall_NativeAdsID1(this, nativelay, banner_native);


                        // Constant.GoogleNativeSmall is cleared between the two loader calls,
                        // which use the same container views.
                        Constant.GoogleNativeSmall = null;
                        Constant.LoadSmall_NativeAdsID1(this, nativelay, banner_native);

                    }
                }
            }
        } else {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(layoutParams);
        }

    }

    /**
     * Serves the prebuilt fragments from the list given by onCreate rather than creating them in
     * getItem, so the same instances are handed back for each position.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * This initial list is replaced in the constructor, so the adapter reads the caller's list
         * itself.
         */
        ArrayList<Fragment> fragList = new ArrayList<>();

        public ScreenSlidePagerAdapter(ArrayList<Fragment> fragList, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragList = fragList;
        }

        @Override
        public Fragment getItem(int position) {
            // An out-of-range position gets a new AllVideos instead of throwing. Because getCount
            // returns the list size, the pager normally asks only for positions 0 to 2.
            if (position >= 0 && position < fragList.size())
                return fragList.get(position);
            else
                return new AllVideos();
        }


        @Override
        public int getCount() {
            return fragList.size();
        }
    }

    /**
     * Static, so it can be called from elsewhere, but it relies on activity already being set. It
     * reads every row of the external video table in the order returned by Utils.Constant.getSORT
     * and keeps rows that have a display name, duration and size. getColumnIndexOrThrow throws
     * IllegalArgumentException if any requested column is missing from the result.
     */
    public static void allvideo() {
        // A fresh list is assigned before querying, so an exception partway through leaves
        // all_video with only the rows added up to that point.
        all_video = new ArrayList<>();
        Cursor cursor;
        int columnIndexID, columbDATA1, columnBucketName, columnTitle, columnduration, columnsize, columaddeddate;
        String duration;

        // Values come back as MediaStore stores them: DURATION in milliseconds, SIZE in bytes and
        // DATE_MODIFIED in seconds since the epoch. The loop keeps them as strings.
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_MODIFIED};

        cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant.getSORT(activity));

        // Video.Media.DATA and Audio.Media.DATA name the same MediaColumns.DATA column, so this
        // index and columbDATA1 both point at the file path. The model's path and thumb end up
        // holding the same string.
        columnIndexID = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        columbDATA1 = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        columnBucketName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        columnTitle = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        columnduration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        columnsize = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        columaddeddate = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);


        while (cursor.moveToNext()) {
            // getString returns null for a null column, so a row with no duration, for example, is
            // skipped entirely. Numeric columns come back as text, such as a size of 1048576 bytes
            // stored as "1048576".
            if (cursor.getString(columnTitle) != null && cursor.getString(columnduration) != null && cursor.getString(columnsize) != null) {
                String path = cursor.getString(columnIndexID);
                Model_Video obj_model = new Model_Video();

                obj_model.setStr_path(path);
                obj_model.setStr_thumb(cursor.getString(columbDATA1));
                obj_model.setSetStr_bucketname(cursor.getString(columnBucketName));
                obj_model.setStr_title(cursor.getString(columnTitle));

                duration = cursor.getString(columnduration);
                obj_model.setStr_duration(duration);
                obj_model.setStr_size(cursor.getString(columnsize));
                obj_model.setStr_date(cursor.getString(columaddeddate));
                all_video.add(obj_model);

            }

        }
        // Reached only after the whole result set has been scanned.
        cursor.close();
    }

    /**
     * Expects Constant.mInterstitialAd to be non-null, which onBackPressed checks before calling.
     * The ad is shown only while the activity is at least STARTED. Otherwise nothing is shown and
     * no navigation happens from here; the callback is still attached to the stored ad.
     */
    public void showadmob(Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }

        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Resets both counters to 0, asks Constant.loadInter for the next ad, and only
                // then navigates. runOnUiThread guarantees these steps run on the main thread.
                Log.d("SANU", "showadmob The ad was dismissed.");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(LaunchActivity.this);
                        Constant.CallIntent(LaunchActivity.this, navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SANU", "showadmob The ad failed to show.");
                // A failed show falls through to the second ad unit instead of navigating straight
                // away.
                loadAdexBackadmobads(navactivity);

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing the shared reference makes the next back press see null and go through
                // loadBackadmobads rather than reuse this ad.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * Never calls super, so back always leaves through Constant.CallIntent. btn_click is
     * incremented first, so the current press counts. For example, with getButton_click_no at 3
     * and start_admob below AD_SECOND, the counter goes 0 to 1 and 1 is below 3, so it navigates
     * directly. A third counted press, since the last reset, takes the ad path.
     */
    @Override
    public void onBackPressed() {
        Playerr_Const.btn_click++;
        // An empty back interstitial id turns all ads off for this screen.
        if (!Constant.getinter_Back(this).equals("")) {
            // start_admob is not raised anywhere in this class; here it is only compared against
            // AD_SECOND and reset to 0 after a dismissed ad. Either threshold on its own is enough
            // to try an ad.
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                if (Constant.mInterstitialAd != null) {
                    showadmob(MainScreenActivity.class);
                } else {
                    loadBackadmobads(MainScreenActivity.class);
                }

            } else if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {
                if (Constant.mInterstitialAd != null) {
                    showadmob(MainScreenActivity.class);
                } else {
                    loadBackadmobads(MainScreenActivity.class);
                }

            } else {
                Constant.CallIntent(LaunchActivity.this, MainScreenActivity.class);
            }
        } else {
            Constant.CallIntent(LaunchActivity.this, MainScreenActivity.class);
        }
    }

    /**
     * Loads the inter_Back unit on demand behind a non-cancelable loading dialog, then shows it. A
     * load failure or a show failure hands off to loadAdexBackadmobads. When offline, ads are off
     * or there is no id, it navigates straight to navactivity.
     */
    public void loadBackadmobads(Class<?> navactivity) {

        if (Constant.isOnline(this)) {
            if (!Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                Constant.CallIntent(LaunchActivity.this, navactivity);
            } else {

                if (Constant.getinter_Back(this).equals("")) {
                    Constant.CallIntent(LaunchActivity.this, navactivity);
                } else {

                    Dialog dialog = new Dialog(LaunchActivity.this);
                    LayoutInflater layoutInflater = LayoutInflater.from(LaunchActivity.this);
                    @SuppressLint("InflateParams")
                    View view = layoutInflater.inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background is made transparent so only the inflated dialog layout
                    // is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(LaunchActivity.this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Stored in the shared field so other screens can see it.
                            // isintertial_loaded is set true here and set false again only on
                            // dismissal.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;


                            dialog.dismiss();
                            // If the activity has dropped below STARTED by the time loading
                            // finishes, the dialog closes but the ad is neither shown nor followed
                            // by navigation. The ad stays in Constant.mInterstitialAd, so a later
                            // back press shows it through showadmob.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(LaunchActivity.this);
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
                                            Constant.loadInter(LaunchActivity.this);
                                            Constant.CallIntent(LaunchActivity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    // The loading dialog is dismissed again before falling back to
                                    // the second ad unit.
                                    dialog.dismiss();
                                    loadAdexBackadmobads(navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared once shown, so the stored ad is not offered again.
                                    Constant.mInterstitialAd = null;

                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Cleared so the next back press takes the load path again.
                            Constant.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);
                        }

                    });


                }

            }

        } else {
            Constant.CallIntent(LaunchActivity.this, navactivity);
        }
    }


    /**
     * Last step of the chain. It follows the same online, status and empty-id checks but uses the
     * Adex_inter_Other unit and shows no loading dialog. Load and show failures here navigate
     * directly rather than retrying, so the fallbacks stop at this method.
     */
    public void loadAdexBackadmobads(Class<?> navactivity) {
        if (Constant.isOnline(LaunchActivity.this)) {

            if (!Constant.getAD_STATUS(LaunchActivity.this).equalsIgnoreCase("on")) {
                Constant.CallIntent(LaunchActivity.this, navactivity);
            } else {

                if (Constant.getAdex_inter_Other(LaunchActivity.this).equals("")) {
                    Constant.CallIntent(LaunchActivity.this, navactivity);
                } else {


                    AdRequest adRequest = new AdRequest.Builder()
                            .build();

                    InterstitialAd.load(LaunchActivity.this, Constant.getAdex_inter_Other(LaunchActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;

                            // As in loadBackadmobads, an activity below STARTED keeps the loaded
                            // ad without showing it or navigating.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(LaunchActivity.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("SANU", "adex The ad was dismissed.");


                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same reset as the other dismissal paths: loaded flag
                                            // off, both counters to 0, the next ad requested, then
                                            // navigation.
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(LaunchActivity.this);
                                            Constant.CallIntent(LaunchActivity.this, navactivity);
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("SANU", "adex The ad failed to show.");
                                    // There is no further fallback, so the user moves on without
                                    // an ad.
                                    Constant.CallIntent(LaunchActivity.this, navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Constant.mInterstitialAd = null;
                                    Log.d("SANU", "adex The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.mInterstitialAd = null;
                            // A failed load also navigates directly, leaving the shared ad
                            // reference null.
                            Constant.CallIntent(LaunchActivity.this, navactivity);
                        }

                    });


                }


            }

        } else {
            Constant.CallIntent(LaunchActivity.this, navactivity);
        }


    }
}
