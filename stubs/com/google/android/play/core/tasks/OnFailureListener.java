// Stand-in for Play Core in-app review (not served by any registry here): the listener of a failed task.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
