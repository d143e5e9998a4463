// Stand-in for Play Core in-app review (not served by any registry here): the token of one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
