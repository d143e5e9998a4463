// Stand-in for Play Core in-app review (not served by any registry here): the listener of a finished task.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
