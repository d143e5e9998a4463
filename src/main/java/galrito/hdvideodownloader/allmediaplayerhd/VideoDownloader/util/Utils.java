package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.R;

import java.io.File;

/**
 * Helpers of the downloader screens. Every download lands in public Downloads plus
 * Constant.downloadpath, the folder Rizzle saves into and My downloads lists.
 */
public class Utils {
    /** Sub-path under public Downloads, as handed to startDownload. */
    public static String DownloadSubPath = "/" + Constant.downloadpath + "/";
    /** The same folder as a File, listed by MyDownloadedActivity. */
    public static File DownloadFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Constant.downloadpath);

    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public static void createFileFolder() {
        if (!DownloadFolder.exists()) {
            DownloadFolder.mkdirs();
        }
    }

    public static void setToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the app's launcher screen, or shows app_not_available when it is not installed. */
    public static void OpenApp(Context context, String pkg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null) {
            context.startActivity(launch);
        } else {
            setToast(context, context.getResources().getString(R.string.app_not_available));
        }
    }

    /** Queues url with DownloadManager into public Downloads + directory + fileName. */
    public static void startDownload(String url, String directory, Context context, String fileName) {
        createFileFolder();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, directory + fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        setToast(context, context.getResources().getString(R.string.download_started));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
