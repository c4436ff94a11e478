// Stand-in for the Play in-app review library's review info: the handle a review request yields and
// the review flow is launched with (its data is in inappreview.ReviewInfoData).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
