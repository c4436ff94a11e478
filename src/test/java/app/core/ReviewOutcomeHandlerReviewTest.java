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

import androidx.emoji2.text.u_2;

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

    private final code1 screen = Robolectric.buildActivity(code1.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRequestGivesReviewInfoAndASkippedLaunchCompletesAtOnce() {
        idle();
        assertNotNull(screen.reviewInfo);
        // A second request waits on the connector until the service answers.
        ServiceConnector connector = ((InAppReviewClient) screen.mFirebaseRemoteConfig.first).connector;
        u_2 request = screen.mFirebaseRemoteConfig.requestReview();
        assertFalse(request.i());
        assertEquals(1, connector.pendingSources.size());
        idle();
        assertTrue(request.i());
        assertTrue(connector.pendingSources.isEmpty());

        u_2 flow = screen.mFirebaseRemoteConfig.launchReviewFlow(screen, screen.reviewInfo);
        assertTrue(flow.i());
        assertNull(flow.f());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        flow.addOnCompleteListener(new ReviewStartListener(screen, 1));
        assertEquals("Rating is Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLaunchWithADialogCompletesWhenTheDialogAnswers() {
        u_2 flow = screen.mFirebaseRemoteConfig.launchReviewFlow(screen, new ReviewInfoData(null, false));
        Intent wrapper = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertFalse(flow.i());
        ((ResultReceiver) wrapper.getParcelableExtra("result_receiver")).send(-1, null);
        idle();
        assertTrue(flow.i());
        assertNull(flow.f());
    }

    @Test
    public void withoutThePlayStoreTheRequestFailsAndWorkedLaunchesNothing() {
        idle();
        screen.reviewInfo = null;
        screen.mFirebaseRemoteConfig = new ReviewOutcomeHandler(new InAppReviewClient(screen.getPackageName(), null));
        u_2 request = screen.mFirebaseRemoteConfig.requestReview();
        assertFalse(request.i());
        request.addOnCompleteListener(new ReviewStartListener(screen, 0));
        assertEquals("Review Failed To Start", ShadowToast.getTextOfLatestToast());
        assertNull(screen.reviewInfo);

        screen.findViewById(R.id.yesworked).performClick();
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
