/*
 * Routes process lifecycle events to AppClass. Only a specific ON_START event calls
 * onMoveToForeground, and only when there is no MethodCallsLogger or the logger approves the call.
 * The onAny pass and all other events do nothing.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppClass_LifecycleAdapter implements GeneratedAdapter {
    final AppClass mReceiver;

    AppClass_LifecycleAdapter(AppClass receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
