/*
 * Robolectric tests of the review manager held by a coupon screen. Each test builds a code1
 * activity and drains the main looper with idle() so that queued work and service answers run. The
 * tests check request and launch tasks, the activity a dialog launch starts, and the toasts that
 * ReviewStartListener shows.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code1;

import app.listeners.ReviewStartListener;
import inappreview.InAppReviewClient;
import inappreview.ReviewInfoData;
import playservice.ServiceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The in-app review manager as a coupon screen holds it: request, launch, and the screen's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewOutcomeHandlerReviewTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set up
     * screen.
     */
    private final code1 screen = Robolectric.buildActivity(code1.class).setup().get();

    /**
     * Runs every task queued on the main looper; called where a result arrives asynchronously.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRequestGivesReviewInfoAndASkippedLaunchCompletesAtOnce() {
        // The screen's own request made during setup completes only once the looper drains, which
        // fills reviewInfo.
        idle();
        assertNotNull(screen.reviewInfo);
        // A second request waits on the connector until the service answers.
        ServiceConnector connector = ((InAppReviewClient) screen.reviewManager.first).connector;
        Task request = screen.reviewManager.requestReview();
        assertFalse(request.isSuccessful());
        // The connector holds one pending source for this request until idle() delivers the
        // answer, which clears it.
        assertEquals(1, connector.pendingSources.size());
        idle();
        assertTrue(request.isSuccessful());
        assertTrue(connector.pendingSources.isEmpty());

        // With the info from the request, the launch succeeds at once with a null result and
        // starts no activity.
        Task flow = screen.reviewManager.launchReviewFlow(screen, screen.reviewInfo);
        assertTrue(flow.isSuccessful());
        assertNull(flow.getResult());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A listener added to an already complete task fires immediately; kind 1 shows the
        // completion toast.
        flow.addOnCompleteListener(new ReviewStartListener(screen, 1));
        assertEquals("Rating is Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLaunchWithADialogCompletesWhenTheDialogAnswers() {
        // This ReviewInfoData makes the launch start PlayCoreDialogWrapperActivity instead of
        // finishing at once.
        Task flow = screen.reviewManager.launchReviewFlow(screen, new ReviewInfoData(null, false));
        Intent wrapper = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertFalse(flow.isSuccessful());
        ((ResultReceiver) wrapper.getParcelableExtra("result_receiver")).send(-1, null);
        // Sending -1 through the wrapper's result_receiver extra plays the dialog's answer; after
        // the looper drains, the flow succeeds with a null result.
        idle();
        assertTrue(flow.isSuccessful());
        assertNull(flow.getResult());
    }

    @Test
    public void withoutThePlayStoreTheRequestFailsAndWorkedLaunchesNothing() {
        idle();
        screen.reviewInfo = null;
        // A client built from the package name and a null second argument fails its request, as on
        // a device without the Play Store.
        screen.reviewManager = new ReviewOutcomeHandler(new InAppReviewClient(screen.getPackageName(), null));
        Task request = screen.reviewManager.requestReview();
        assertFalse(request.isSuccessful());
        // Kind 0 shows the failure toast and leaves reviewInfo null.
        request.addOnCompleteListener(new ReviewStartListener(screen, 0));
        assertEquals("Review Failed To Start", ShadowToast.getTextOfLatestToast());
        assertNull(screen.reviewInfo);

        // With no reviewInfo the yesworked click shows nothing, so the failure toast stays the
        // only one shown.
        screen.findViewById(R.id.yesworked).performClick();
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
