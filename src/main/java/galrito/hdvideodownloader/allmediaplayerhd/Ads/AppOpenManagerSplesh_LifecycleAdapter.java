/*
 * Passes lifecycle events on to an AppOpenManagerSplesh. Only ON_START is forwarded, to its
 * onStart, and calls flagged onAny are ignored. When a logger is given, the call runs only if the
 * logger approves it, which keeps the same method from running twice for one event.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerSplesh_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManagerSplesh mReceiver;

    AppOpenManagerSplesh_LifecycleAdapter(AppOpenManagerSplesh mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.mReceiver.onStart();
            }
        }
    }
}
