/*
 * Runs a timer on the main looper that adds 2 to Playerr_Const.start_admob every 2000 ms, so the
 * counter tracks roughly the seconds since the service was created. onCreate posts a runnable that
 * posts itself again each time, and onDestroy removes it. START_STICKY asks the system to restart
 * the service if it is killed.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

public class MyService extends Service {
    private Runnable myRunnable;     // runnable

    Handler mHandler;                // handler to save runnable

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Executed when service started
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(Looper.getMainLooper());
        myRunnable = new Runnable() {
            @Override
            public void run() {   // Runs after 2000 millis (2 seconds)
                // Adding 2 per 2-second tick keeps the count in seconds; after five ticks it has
                // grown by 10.
                Playerr_Const.start_admob += 2;
                Log.d("ServiceTimeee", "" + Playerr_Const.start_admob);
                mHandler.postDelayed(myRunnable, 2000);
            }
        };
        mHandler.postDelayed(myRunnable, 2000);
    }


    // Executed when service stops
    @Override
    public void onDestroy() {
        // remove saved runnable
        mHandler.removeCallbacks(myRunnable);
    }
}
