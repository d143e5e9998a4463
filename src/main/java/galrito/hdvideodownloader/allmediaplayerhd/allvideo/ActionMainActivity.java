/*
 * Hosts the video browser: a toolbar and navigation drawer around a frame where either the Folders
 * or the AllVideos fragment is swapped in. onCreate asks for storage access when neither read nor
 * write is granted; otherwise it shows Folders at once. When onRequestPermissionsResult sees a
 * grant, it records a flag in the "Permissioncheck" preferences and loads Folders. Drawer taps
 * check the permission again and then switch the fragment and toolbar title. onCreate also
 * registers this activity with LaunchActivity and has it build its video list; allvideo here
 * separately fills the static all_video from the MediaStore.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.AllVideos;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Folders;

import java.util.ArrayList;
import java.util.Random;

public class ActionMainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity. allvideo assigns a new list instead of clearing this
     * one, so code holding the old reference keeps seeing the old contents.
     */
    public static ArrayList<Model_Video> all_video = new ArrayList<>();
    FrameLayout main_frameLayout;
    Toolbar main_toolbar;
    FloatingActionButton fab;
    /**
     * Holds the fragment most recently loaded from a drawer tap; it stays null until the first
     * tap.
     */
    Fragment fragment = null;
    public String PACKAGE_NAME;

    /**
     * Same value as the literal 100 used in requestStoragePermission and
     * onRequestPermissionsResult. If only this constant changed, a grant from onCreate's prompt
     * would no longer load Folders.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_main);

        // Status and navigation bar colours can only be set from API 21 on; older devices keep the
        // theme's colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        PACKAGE_NAME = getApplicationContext().getPackageName();
        main_frameLayout = findViewById(R.id.content_frame);
        main_toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(main_toolbar);

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        View drawertVplayer = findViewById(R.id.drawer_vplayer);
        View drawerMplayer = findViewById(R.id.drawer_mplayer);
        findViewById(R.id.drawer_privacy);
        findViewById(R.id.drawer_share);
        findViewById(R.id.drawer_rate);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, main_toolbar, R.string.nav_open, R.string.nav_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state. It must
        // run after the listener is added so that later slides update the icon.
        actionBarDrawerToggle.syncState();

        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        // Only asks when neither storage permission is granted yet
        if (permissionCheck != PackageManager.PERMISSION_GRANTED && permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_MEDIA);
        } else {
            // With either permission already granted, Folders loads here. Otherwise the frame
            // stays empty until the permission callback loads it.
            loadFragment(new Folders());
        }

        Random r = new Random();
        int random = r.nextInt(2);
        Log.d("r---", "r numbver - " + random);


        // The All videos page reads LaunchActivity's list, and its sort reloads through it.
        LaunchActivity.activity = this;
        LaunchActivity.allvideo();


        // The permission request is asynchronous, so the fragment below loads straight away
        // whatever the user answers.
        drawertVplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();

                main_toolbar.setTitle("All Videos");
                main_toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                fragment = new AllVideos();
                loadFragment(fragment);
                drawerLayout.closeDrawers();
            }
        });

        drawerMplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();

                fragment = new Folders();
                loadFragment(fragment);
                main_toolbar.setTitle("Video Folders");
                main_toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                drawerLayout.closeDrawers();
            }
        });


    }

    /**
     * Replaces whatever sits in content_frame and adds nothing to the back stack.
     * commitAllowingStateLoss lets this run even after state has been saved, for example from the
     * permission callback, but the change can then be lost if the activity is restored. It returns
     * false only for a null fragment.
     */
    public boolean loadFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        return true;
    }

    /**
     * Writes only true when access is held. It never stores false, so a permission revoked later
     * leaves the old flag in place.
     */
    public void checkPermission() {
        if (isReadStorageAllowed()) {
            savePermissionCheck("savepermission", true);
        } else {
            requestStoragePermission();
        }
    }

    /**
     * True when either permission is granted. This mirrors onCreate, which prompts only when both
     * are missing.
     */
    private boolean isReadStorageAllowed() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request here uses code 100, so this branch cannot tell which prompt answered. Only
        // the first result is checked: WRITE_EXTERNAL_STORAGE for onCreate's request,
        // READ_EXTERNAL_STORAGE for requestStoragePermission's.
        if (requestCode == 100) {
            // A denied or cancelled prompt gives an empty or denied grantResults. In that case
            // nothing is loaded and only the toast shows.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePermissionCheck("savepermission", true);
                loadFragment(new Folders());
                Toast.makeText(this, "Permission Granted Now You Can Read The Storage", Toast.LENGTH_LONG).show();
            } else {

                Toast.makeText(this, R.string.notpermission, Toast.LENGTH_LONG).show();
            }

            return;
        }

    }

    /**
     * Flags go to the "Permissioncheck" file in private mode; apply writes to disk in the
     * background.
     */
    private void savePermissionCheck(String key, boolean value) {
        SharedPreferences.Editor edit = getSharedPreferences("Permissioncheck", MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Returns false for a key that savePermissionCheck has never written.
     */
    public boolean getPermissionCheck(String key) {
        return getSharedPreferences("Permissioncheck", MODE_PRIVATE).getBoolean(key, false);
    }


    // Fills all_video with every video the MediaStore knows, newest first
    public void allvideo() {
        all_video = new ArrayList<>();
        // Rows come newest first by date taken. "_data" is requested twice, and both the path and
        // the thumbnail below read that same column.
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "_data", "bucket_display_name", "_display_name", "duration", "_size", "date_modified"}, null, null, "datetaken DESC");
        // The provider gives no cursor when it cannot answer, for example without the permission.
        if (query == null) {
            return;
        }
        // getColumnIndexOrThrow throws IllegalArgumentException if the provider leaves a column
        // out of the cursor.
        int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
        int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
        int columnIndexOrThrow3 = query.getColumnIndexOrThrow("bucket_display_name");
        int columnIndexOrThrow4 = query.getColumnIndexOrThrow("_display_name");
        int columnIndexOrThrow5 = query.getColumnIndexOrThrow("duration");
        int columnIndexOrThrow6 = query.getColumnIndexOrThrow("_size");
        int columnIndexOrThrow7 = query.getColumnIndexOrThrow("date_modified");
        while (query.moveToNext()) {
            // A row is skipped when its display name, duration or size is null. Bucket name, path
            // and date may still be null on rows that are kept.
            if (!(query.getString(columnIndexOrThrow4) == null || query.getString(columnIndexOrThrow5) == null || query.getString(columnIndexOrThrow6) == null)) {
                String string = query.getString(columnIndexOrThrow);
                Model_Video allVideo_Get = new Model_Video();
                allVideo_Get.setStr_path(string);
                // The thumbnail is set to the video's own file path, because both indexes point at
                // "_data".
                allVideo_Get.setStr_thumb(query.getString(columnIndexOrThrow2));
                allVideo_Get.setSetStr_bucketname(query.getString(columnIndexOrThrow3));
                allVideo_Get.setStr_title(query.getString(columnIndexOrThrow4));
                // Setting the same title twice leaves the first value in place, so the second call
                // changes nothing.
                allVideo_Get.setStr_title(query.getString(columnIndexOrThrow4));
                allVideo_Get.setStr_duration(query.getString(columnIndexOrThrow5));
                allVideo_Get.setStr_size(query.getString(columnIndexOrThrow6));
                allVideo_Get.setStr_date(query.getString(columnIndexOrThrow7));

                all_video.add(allVideo_Get);

            }
        }
        query.close();


    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * Back is left to the default. Because loadFragment never adds to the back stack, Back
     * finishes this activity instead of returning to an earlier fragment.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
