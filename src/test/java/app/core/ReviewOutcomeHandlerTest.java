/*
 * Tests ReviewOutcomeHandler in several unrelated roles, each reached through a different
 * constructor or static method. These are HTTP cacheability of a request and response pair,
 * picking the newest SessionRecord per requested name, choosing outcome trackers per entry action,
 * and applying window insets to a bottom sheet's padding and margins.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.material.internal.RelativePadding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.onesignal.TrackerDependency;

import app.core2.SessionRecord;
import app.core2.SessionRegistry;
import compat.SystemInsets;
import http.HttpRequest;
import http.HttpResponse;
import tracking.ChannelTracker;
import tracking.Tracker;
import ui.InsetsListenerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewOutcomeHandlerTest {

    /**
     * Pairs alternating name and value arguments, so ("A","1","B","2") gives {A=1, B=2}; an odd
     * count throws ArrayIndexOutOfBoundsException on the last name.
     */
    private static Map<String, String> headers(String... namesAndValues) {
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            headers.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return headers;
    }

    /**
     * The parameters put the response headers before the request headers, in the reverse of
     * isCacheable's argument order.
     */
    private static boolean cacheable(int code, Map<String, String> response, Map<String, String> request) {
        return ReviewOutcomeHandler.isCacheable(new HttpRequest(request), new HttpResponse(code, response));
    }

    @Test
    public void cacheableStatusesAndTheRedirectsThatNeedFreshness() {
        // These statuses are cacheable even with no headers at all.
        for (int code : new int[] {200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501}) {
            assertTrue(String.valueOf(code), cacheable(code, headers(), headers()));
        }
        // These statuses are never cacheable, not even with an explicit public max-age.
        for (int code : new int[] {201, 206, 500, 503}) {
            assertFalse(String.valueOf(code), cacheable(code, headers("Cache-Control", "public, max-age=60"), headers()));
        }
        // 302 and 307 need an explicit Expires, max-age (even 0), public or private to be cached;
        // no-cache alone is not enough. The lowercase header name shows that the lookup ignores
        // case.
        for (int code : new int[] {302, 307}) {
            assertFalse(cacheable(code, headers("Cache-Control", "no-cache"), headers()));
            assertTrue(cacheable(code, headers("Expires", "Thu, 01 Jan 2037 00:00:00 GMT"), headers()));
            assertTrue(cacheable(code, headers("Cache-Control", "max-age=0"), headers()));
            assertTrue(cacheable(code, headers("cache-control", "public"), headers()));
            // A quoted field list after private still counts as private.
            assertTrue(cacheable(code, headers("Cache-Control", "private=\"Set-Cookie, Vary\""), headers()));
        }
    }

    @Test
    public void noStoreOnTheResponseOrTheRequestForbidsCaching() {
        // no-store wins over public in the same header.
        assertFalse(cacheable(200, headers("Cache-Control", "public, no-store"), headers()));
        // A request no-store forbids caching even when the response alone would allow it, as with
        // 302 and max-age=60.
        assertFalse(cacheable(302, headers("Cache-Control", "max-age=60"), headers("Cache-Control", "no-cache, no-store")));
        assertFalse(cacheable(200, headers(), headers("Cache-Control", "no-store")));
    }

    @Test
    public void provideKeepsTheNewestRecordOfEachRequestedName() {
        // Target "a" has ids 1, 3 and 2, so the id-3 record wins. "b" is dropped although its id 5
        // is the highest, since it was not requested. "c" keeps its only record, so id 0 is not
        // treated as absent.
        SessionRegistry registry = new SessionRegistry();
        SessionRecord newest = new SessionRecord(3, new SessionRecord.Target("a"));
        SessionRecord idZero = new SessionRecord(0, new SessionRecord.Target("c"));
        registry.records.put("k1", new SessionRecord(1, new SessionRecord.Target("a")));
        registry.records.put("k2", newest);
        registry.records.put("k3", new SessionRecord(2, new SessionRecord.Target("a")));
        registry.records.put("k4", new SessionRecord(5, new SessionRecord.Target("b")));
        registry.records.put("k5", idZero);
        Map<String, SessionRecord> expected = new HashMap<>();
        expected.put("a", newest);
        expected.put("c", idZero);
        assertEquals(expected, new ReviewOutcomeHandler(registry, 0, List.of("a", "c")).provide());
    }

    @Test
    public void outcomeTrackersPerEntryAction() {
        // Three TrackerDependency arguments select the tracker-building constructor; direct uses
        // channel 0 and indirect channel 1.
        ReviewOutcomeHandler trackers = new ReviewOutcomeHandler(new TrackerDependency(), new TrackerDependency(), new TrackerDependency());
        Tracker direct = trackers.getDirectTracker();
        Tracker indirect = trackers.getIndirectTracker();
        assertEquals(0, ((ChannelTracker) direct).channel);
        assertEquals(1, ((ChannelTracker) indirect).channel);
        // Action 1 gives only direct, and 2 gives indirect then direct in that order. Action 3
        // gives an empty list, and action 0 throws NullPointerException.
        assertEquals(Arrays.asList(direct), trackers.getTrackersForEntryAction(1));
        assertEquals(Arrays.asList(indirect, direct), trackers.getTrackersForEntryAction(2));
        assertEquals(Collections.emptyList(), trackers.getTrackersForEntryAction(3));
        assertThrows(NullPointerException.class, () -> trackers.getTrackersForEntryAction(0));
    }

    @Test
    public void insetsPadAndMarginTheSheetOnTheSidesItTakes() {
        Application app = RuntimeEnvironment.getApplication();
        // Without the RTL flag on the app the view ignores its RTL direction, and both passes of
        // the loop would act as LTR.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        WindowInsets windowInsets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 10, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(5, 0, 6, 7))
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 20))
                .build();
        for (int direction : new int[] {View.LAYOUT_DIRECTION_LTR, View.LAYOUT_DIRECTION_RTL}) {
            for (boolean taken : new boolean[] {true, false}) {
                BottomSheetBehavior behavior = new BottomSheetBehavior();
                // One flag switches every inset side, so each direction is checked with all sides
                // taken and with none taken.
                behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.paddingRightSystemWindowInsets = behavior.marginLeftSystemWindowInsets = behavior.marginRightSystemWindowInsets = behavior.marginTopSystemWindowInsets = taken;
                View sheet = new View(app);
                sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 100));
                sheet.setLayoutDirection(direction);
                sheet.setPadding(1, 2, 3, 4);
                // Saved padding: start 1, top 2, end 3, bottom 4.
                new ReviewOutcomeHandler(new InsetsListenerState(behavior, taken), 0, new RelativePadding(1, 2, 3, 4))
                        .onApplyWindowInsets(sheet, new SystemInsets(windowInsets));

                boolean rtl = direction == View.LAYOUT_DIRECTION_RTL;
                String label = (rtl ? "RTL" : "LTR") + (taken ? " taken" : " not taken");
                // When taken, left is the saved start plus navigation left for LTR (1+5=6) and the
                // saved end plus 5 for RTL (3+5=8). Right is 3+6=9 for LTR and 1+6=7 for RTL, and
                // bottom is 4+7=11. When not taken, the padding stays 1, 3 and 4 in both
                // directions, and top stays 2.
                assertEquals(label, taken ? (rtl ? 3 : 1) + 5 : 1, sheet.getPaddingLeft());
                assertEquals(label, taken ? (rtl ? 1 : 3) + 6 : 3, sheet.getPaddingRight());
                assertEquals(label, taken ? 4 + 7 : 4, sheet.getPaddingBottom());
                assertEquals(2, sheet.getPaddingTop());
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();
                // Taken sides get margins from the bars: left 5 and right 6 from navigation, and
                // top 10 from the status bar.
                assertEquals(label, Arrays.asList(taken ? 5 : 0, taken ? 10 : 0, taken ? 6 : 0),
                        Arrays.asList(margins.leftMargin, margins.topMargin, margins.rightMargin));
                // insetTop records the status bar's 10 either way; insetBottom 7 and
                // gestureInsetBottom 20 are recorded only when the sides are taken.
                assertEquals(10, behavior.insetTop);
                assertEquals(taken ? 7 : 0, behavior.insetBottom);
                assertEquals(taken ? 20 : 0, behavior.gestureInsetBottom);
            }
        }
    }
}
