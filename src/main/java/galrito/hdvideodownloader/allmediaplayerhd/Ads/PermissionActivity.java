/*
 * Holds the user on this screen until read and write storage permissions are granted, then moves
 * on. onResume skips ahead as soon as both are granted, so a user who already granted them passes
 * straight through. Otherwise the button asks for them, and the result handler rebuilds the screen
 * if any is still denied or moves on if not. next picks info1 or Start_Activity from the guide
 * settings and finishes this activity so the user cannot come back to it.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.info.info1;

public class PermissionActivity extends AppCompatActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_PERMISSIONS = 1234;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!arePermissionDenied()) {
                    next();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (arePermissionDenied()) {
                        requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
                    }
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!arePermissionDenied()) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1234 is REQUEST_PERMISSIONS. An empty grantResults, as when the request dialog is
        // interrupted, is ignored.
        if (requestCode == 1234 && grantResults.length > 0) {
            if (arePermissionDenied()) {
                // Recreating the screen leaves the user on it to press the button again.
                recreate();
                return;
            }
            next();
        }
    }

    private void next() {
        Log.d("SANNN", "next: ");
        // When the guide flag is true, info1 is skipped. Otherwise info1 is shown only if
        // GuideScreen_Visibility is "true".
        if (Constant.getguide(this)) {
            startActivity(new Intent(this, Start_Activity.class));
        } else {
            if (Constant.getGuideScreen_Visibility(this).equalsIgnoreCase("true")) {
                startActivity(new Intent(this, info1.class));

            } else {
                startActivity(new Intent(this, Start_Activity.class));
            }
        }
        finish();
    }

    private boolean arePermissionDenied() {
        for (String str : PERMISSIONS) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as denied, and
            // the loop stops at the first such permission.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), str) != 0) {
                return true;
            }
        }
        return false;
    }
}
