// Stand-in for the bubblenavigation library (not served by any registry here): told which tab was tapped.
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
