/*
 * One class plays several unrelated roles, chosen by the constructor: the untyped slots first and
 * second hold different objects per role, and each method casts them to the types it expects. Kind
 * 9 holds two JSON id arrays used by toOutcomeJson and toString. Kind 8 maps the direct and
 * indirect tags to channel trackers that share one InfluenceStore. Kind 7 pairs a review client
 * with a main-looper Handler for requestReview and launchReviewFlow. provide, onComplete and
 * onApplyWindowInsets rely on the general constructor, while isCacheable is static and uses no
 * instance state.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.onesignal.TrackerDependency;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.core2.Provider;
import app.core2.RemoteCall;
import app.core2.SessionRecord;
import app.core2.SessionRegistry;
import checks.NullChecks;
import compat.OnApplyWindowInsetsListener;
import compat.SystemInsets;
import http.CacheDirectives;
import http.HttpRequest;
import http.HttpResponse;
import inappreview.InAppReviewClient;
import inappreview.ReviewInfoData;
import inappreview.ReviewResultReceiver;
import influence.InfluenceKeys;
import insets.EdgeInsets;
import logging.PlayLogger;
import model.Item;
import playservice.ServiceConnector;
import playtasks.ReviewError;
import tasks.ReviewTaskListener;
import playtasks.TaskSource;
import storage.InfluenceStore;
import tasks.TaskListenerQueue;
import tracking.ChannelTracker;
import tracking.Tracker;
import ui.InsetsListenerState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewOutcomeHandler implements OnApplyWindowInsetsListener, Provider, ReviewTaskListener {
    /**
     * Every constructor sets this role tag, but among the methods shown only toString reads it,
     * printing the JSON body form for 9.
     */
    public int kind;
    /**
     * The contents depend on the constructor, so calling a method on an instance built for another
     * role fails with ClassCastException when the slot is cast.
     */
    public Object first;
    public Object second;

    /**
     * Kind 4 leaves both slots null and kind 9 starts two empty JSON arrays. Any other kind gets a
     * concurrent map (capacity 16, load factor 0.75, concurrency level 10) paired with a
     * ReferenceQueue.
     */
    public ReviewOutcomeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                break;
            }
            case 9: {
                this.first = new JSONArray();
                this.second = new JSONArray();
                break;
            }
            default: {
                this.first = new ConcurrentHashMap<>(16, 0.75f, 10);
                this.second = new ReferenceQueue();
                break;
            }
        }
    }

    /**
     * Kind 2 holds two items. A null for either argument throws NullPointerException through throw
     * null before any field is stored.
     */
    public ReviewOutcomeHandler(Item firstItem, Item secondItem) {
        this.kind = 2;
        if(firstItem == null) {
            throw null;
        }

        if(secondItem == null) {
            throw null;
        }

        if(0f > 0f) {
            throw new IllegalArgumentException();
        }

        this.first = firstItem;
        this.second = secondItem;
    }

    /**
     * Kind 7: the review client goes in first, and a main-looper Handler goes in second, which
     * launchReviewFlow hands to ReviewResultReceiver.
     */
    public ReviewOutcomeHandler(InAppReviewClient manager) {
        this.kind = 7;
        this.second = new Handler(Looper.getMainLooper());
        this.first = manager;
    }

    /**
     * Kind 8: one InfluenceStore built from repositoryInput is shared by two ChannelTrackers. They
     * are stored under the direct and indirect tags and differ only in their last argument, 0 or
     * 1.
     */
    public ReviewOutcomeHandler(TrackerDependency repositoryInput, TrackerDependency firstDependency, TrackerDependency secondDependency) {
        this.kind = 8;
        this.first = new ConcurrentHashMap();
        this.second = new InfluenceStore(repositoryInput);
        ((ConcurrentHashMap) this.first).put(InfluenceKeys.DIRECT_TAG, new ChannelTracker(((InfluenceStore)this.second), firstDependency, secondDependency, 0));
        ((ConcurrentHashMap) this.first).put(InfluenceKeys.INDIRECT_TAG, new ChannelTracker(((InfluenceStore)this.second), firstDependency, secondDependency, 1));
    }

    /**
     * The general form serves roles without a dedicated constructor, and the caller must pick slot
     * contents matching the method it will call.
     */
    public ReviewOutcomeHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Equivalent to ReviewOutcomeHandler(9): two empty JSON arrays, for notification ids and
     * in-app message ids.
     */
    public ReviewOutcomeHandler() {
        this(new JSONArray(), 9, new JSONArray());
    }

    /**
     * Decides whether a response may be stored in a cache by checking its status first and then
     * no-store on the response and on the request. For example, a 302 with no Expires header and
     * no max-age, public or private directive returns false, while a 404 with the same headers
     * goes on to the no-store checks.
     */
    public static boolean isCacheable(HttpRequest request, HttpResponse response) {
        int status = response.code;
        boolean cacheable = false;
        // Codes 200, 203, 204, 410, 414 and 501 skip this block, and 300, 301, 308, 404 and 405
        // break out of it, so all of these pass on status alone. Codes 302 and 307 also need
        // freshness headers, and every other code returns false.
        statusCheck: {
            if(status != 200 && status != 410 && status != 414 && status != 501 && status != 203 && status != 204) {
                if(status != 307) {
                    if(status == 308 || status == 404 || status == 405) {
                        break statusCheck;
                    }

                    switch(status) {
                        case 300:
                        case 301: {
                            break statusCheck;
                        }
                        case 302: {
                            break;
                        }
                        default: {
                            return false;
                        }
                    }
                }

                // Freshness needs an Expires header, a max-age (-1 means absent), or a public or
                // private directive.
                if(response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                    return false;
                }
            }
        }

        // Caching is allowed only when neither side sends no-store. The response is checked first,
        // so the request headers are parsed only when that result matters.
        if(!response.cacheControl().noStore) {
            // Parse the request's cache directives once and keep them on the request.
            CacheDirectives directives = request.cacheControl;
            if(directives == null) {
                directives = CacheDirectives.parse(request.headers);
                request.cacheControl = directives;
            }

            if(!directives.noStore) {
                cacheable = true;
            }
        }

        return cacheable;
    }

    @Override  // app.core2.Provider
    public Object provide() {
        // first must be a SessionRegistry and second a List of target names. Listed names with no
        // record are absent from the returned map.
        SessionRegistry registry = (SessionRegistry)this.first;
        List names = (List)this.second;
        // Keeps the record with the highest id for each requested name.
        HashMap map = new HashMap<>();
        for(SessionRecord record : registry.records.values()) {
            String name = record.target.name;
            if(names.contains(name)) {
                SessionRecord current = (SessionRecord)map.get(name);
                // A missing entry counts as id -1, so any record with id 0 or more replaces it,
                // and equal ids keep the record seen first. For ids 3, 7, 5 under one name, the
                // map ends holding 7.
                if((current == null ? -1 : current.id) < record.id) {
                    map.put(name, record);
                }
            }
        }

        return map;
    }

    @Override  // tasks.ReviewTaskListener
    public void onComplete(Task task) {
        // first holds the ServiceConnector and second the TaskSource, and the source leaves the
        // connector's pending set under the connector's lock whatever the task's outcome.
        ServiceConnector connector = (ServiceConnector)this.first;
        TaskSource source = (TaskSource)this.second;
        synchronized(connector.lock) {
            connector.pendingSources.remove(source);
        }
    }

    /**
     * first is an InsetsListenerState whose owner is the BottomSheetBehavior, and second is the
     * view's original RelativePadding. Each enabled padding flag sets that side to the original
     * padding plus the inset, each enabled margin flag copies an inset into the layout params, and
     * sides left disabled keep their current values.
     */
    @Override  // compat.OnApplyWindowInsetsListener
    public SystemInsets onApplyWindowInsets(View view, SystemInsets insets) {
        EdgeInsets barInsets = insets.getInsets(7);
        EdgeInsets gestureInsets = insets.getInsets(32);
        BottomSheetBehavior behavior = ((InsetsListenerState)this.first).owner;
        // insetTop is refreshed on every call, regardless of the flags.
        behavior.insetTop = barInsets.top;
        boolean isRtl = LayoutHelper.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if(behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = insets.getSystemWindowInsetBottom();
            // Bottom padding uses the system window inset rather than barInsets. For example, an
            // original bottom of 16 with an inset of 48 gives padding 64.
            paddingBottom = behavior.insetBottom + ((com.google.android.material.internal.RelativePadding)this.second).bottom;
        }

        if(behavior.paddingLeftSystemWindowInsets) {
            int leftInset = barInsets.left;
            // In RTL the physical left is the layout end, so left padding starts from the original
            // end padding and right padding from the start padding. For example, RTL with start 8,
            // end 24 and a left inset of 10 gives left padding 34.
            if(isRtl) {
                paddingLeft = ((com.google.android.material.internal.RelativePadding)this.second).end;
            }
            else {
                paddingLeft = ((com.google.android.material.internal.RelativePadding)this.second).start;
            }

            paddingLeft += leftInset;
        }

        if(behavior.paddingRightSystemWindowInsets) {
            int rightInset = barInsets.right;
            if(isRtl) {
                paddingRight = ((com.google.android.material.internal.RelativePadding)this.second).start;
            }
            else {
                paddingRight = ((com.google.android.material.internal.RelativePadding)this.second).end;
            }

            paddingRight += rightInset;
        }

        // The cast requires the view's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        // setLayoutParams runs only when a margin actually changed, so repeated identical insets
        // do not request a new layout.
        boolean layoutChanged = false;
        if(behavior.marginLeftSystemWindowInsets) {
            int leftMargin = barInsets.left;
            if(layoutParams.leftMargin != leftMargin) {
                layoutParams.leftMargin = leftMargin;
                layoutChanged = true;
            }
        }

        if(behavior.marginRightSystemWindowInsets) {
            int rightMargin = barInsets.right;
            if(layoutParams.rightMargin != rightMargin) {
                layoutParams.rightMargin = rightMargin;
                layoutChanged = true;
            }
        }

        if(behavior.marginTopSystemWindowInsets) {
            int topMargin = barInsets.top;
            if(layoutParams.topMargin != topMargin) {
                layoutParams.topMargin = topMargin;
                layoutChanged = true;
            }
        }

        if(layoutChanged) {
            view.setLayoutParams(layoutParams);
        }

        // Top padding is kept, and only left, right and bottom are rewritten.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if(((InsetsListenerState)this.first).handleGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom;
        }

        // Peek height is recomputed only when an input to it may have changed: the bottom inset or
        // the gesture inset.
        if(behavior.paddingBottomSystemWindowInsets || ((InsetsListenerState)this.first).handleGestureInsets) {
            behavior.updatePeekHeight();
        }

        return insets;
    }

    /**
     * Kind 8 only. Action 3 yields an empty list, and 2 yields the indirect tracker followed by
     * the direct one. Any other nonzero action yields just the direct tracker, while 0 throws
     * NullPointerException.
     */
    public ArrayList getTrackersForEntryAction(int entryAction) {
        com.google.android.gms.ads.AdsUtil.checkEnumNotNull(entryAction, "entryAction");
        ArrayList entries = new ArrayList();
        Tracker indirectTracker = null;
        if(entryAction == 0) {
            throw null;
        }

        if(entryAction == 3) {
            return entries;
        }

        if(entryAction == 0) {
            throw null;
        }

        if(entryAction == 2) {
            indirectTracker = this.getIndirectTracker();
        }

        if(indirectTracker != null) {
            entries.add(indirectTracker);
        }

        entries.add(this.getDirectTracker());
        return entries;
    }

    /**
     * The kind-8 map must contain this tag, and checkNotNull rejects a missing entry before the
     * cast.
     */
    public Tracker getDirectTracker() {
        Object tracker = ((ConcurrentHashMap)this.first).get(InfluenceKeys.DIRECT_TAG);
        NullChecks.checkNotNull(tracker);
        return (Tracker)tracker;
    }

    public Tracker getIndirectTracker() {
        Object tracker = ((ConcurrentHashMap)this.first).get(InfluenceKeys.INDIRECT_TAG);
        NullChecks.checkNotNull(tracker);
        return (Tracker)tracker;
    }

    /**
     * Kind 7. When the review info says to skip the flow, it returns a task already completed with
     * a null result. Otherwise it starts the dialog wrapper activity and returns the task of the
     * TaskSource given to ReviewResultReceiver.
     */
    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        ReviewInfoData infoData = (ReviewInfoData)reviewInfo;
        if(infoData.skipFlow) {
            Task task = new Task(4);
            // The completion flag and result are set under task.lock, and listeners are flushed
            // only after the lock is released, so listener code does not run while holding it.
            synchronized(task.lock) {
                if(task.complete) {
                    throw new IllegalStateException("Task is already complete");
                }

                task.complete = true;
                task.result = null;
            }

            ((TaskListenerQueue)task.listeners).flush(task);
            return task;
        }

        // The intent carries the confirmation intent, the activity's current system UI visibility
        // flags and a result receiver built on the main-looper Handler.
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", infoData.confirmationIntent);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskSource source = new TaskSource();
        intent.putExtra("result_receiver", new ReviewResultReceiver(((Handler)this.second), source));
        activity.startActivity(intent);
        return source.task;
    }

    /**
     * Kind 7. Without a service connector it logs an error and returns a task already failed with
     * ReviewError(-1, 1). Otherwise it queues a RemoteCall on the connector and returns that
     * source's task.
     */
    public Task requestReview() {
        InAppReviewClient client = (InAppReviewClient)this.first;
        Object[] args = {client.packageName};
        PlayLogger logger = InAppReviewClient.LOG;
        logger.debug("requestInAppReview (%s)", args);
        ServiceConnector connector = client.connector;
        if(connector == null) {
            logger.error("Play Store app is either not installed or not the official version");
            ReviewError error = new ReviewError(-1, 1);
            Task task = new Task(4);
            task.setException(error);
            return task;
        }

        TaskSource source = new TaskSource();
        connector.runTask(new RemoteCall(client, source, source, 3), source);
        return source.task;
    }

    public JSONObject toOutcomeJson() throws JSONException {
        // Kind 9: notification_ids comes from first and in_app_message_ids from second.
        JSONObject json = new JSONObject().put("notification_ids", this.first).put("in_app_message_ids", this.second);
        NullChecks.checkExpressionNotNull(json, "JSONObject()\n        .pu\u2026AM_IDS, inAppMessagesIds)");
        return json;
    }

    @Override
    public String toString() {
        // Only kind 9 has a custom form listing both id arrays, and every other kind falls back to
        // Object.toString.
        switch(this.kind) {
            case 9: {
                return "OSOutcomeSourceBody{notificationIds=" + this.first + ", inAppMessagesIds=" + this.second + "}";
            }
            default: {
                return super.toString();
            }
        }
    }
}
