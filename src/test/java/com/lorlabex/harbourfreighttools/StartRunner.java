package com.lorlabex.harbourfreighttools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import feed.FeedServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start: Robolectric is the host, and this does the host's part only. It serves the local
 * feed (-Dfeed=folder, default stubs/feed/www), launches the launcher activity, follows each
 * activity the app starts, taps the views named in -Dtaps (view ids, comma-separated, in order; a
 * shown dialog's views first, the framework's ids such as button1 too; "back" presses Back), and
 * prints each screen's visible texts and toasts as it stands when the next screen starts or once it
 * has settled, saving a PNG of it under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    private static FeedServer server;
    private int screens;

    @BeforeClass
    public static void serveFeed() throws Exception {
        // -Dfeed picks another feed folder; without it the local feed is served.
        server = AppHost.serve(new File(System.getProperty("feed", AppHost.FEED.getPath())));
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        AppHost.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        Deque<String> taps = new ArrayDeque<>();
        // Blank entries and spaces are dropped, so an unset property or "a,,b" still works.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // Launches win over taps. Taps act only once the current screen started nothing. The loop
        // ends when neither is left.
        while (true) {
            // An intent with no component is routed by the system to another app. It is printed
            // and dropped, so taps go on against the current screen.
            if (next != null && next.getComponent() == null) {
                // An intent for another app (a browser, the store): the host would hand it on.
                System.out.println("-- opens " + next.getData());
                next = null;
            }
            if (next != null) {
                current = AppHost.launch(next);
            } else if (!taps.isEmpty() && current != null) {
                tap(current, taps.poll());
            } else {
                break;
            }
            // Each screen is shown as it stands when the next one starts, or once it has settled.
            next = AppHost.nextStarted();
            show(current);
        }
    }

    private static void tap(Activity activity, String idName) {
        if (idName.equals("back")) {
            System.out.println("-- back");
            activity.onBackPressed();
            return;
        }
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // 0 means no such id in the app. Fall back to the framework's ids, such as an
        // AlertDialog's button1.
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog's views come first only while it shows over this activity. A stale dialog from
        // an earlier screen never takes the tap.
        View view = dialog != null && dialog.isShowing() && shownOver(dialog, activity)
                ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        System.out.println("-- tap " + idName + (view == null ? ": not on this screen" : ""));
        if (view != null) {
            view.performClick();
        }
    }

    /** Whether a dialog was made on this activity (its context wraps the activity). */
    private static boolean shownOver(Dialog dialog, Activity activity) {
        // A dialog's context may wrap the activity, e.g. in a theme wrapper, so the whole wrapper
        // chain is walked.
        for (Context context = dialog.getContext(); context instanceof ContextWrapper;
                context = ((ContextWrapper) context).getBaseContext()) {
            if (context == activity) {
                return true;
            }
        }
        return false;
    }

    private void show(Activity activity) throws Exception {
        // The two-digit counter keeps files in the order shown, e.g. "03-Home-dialog".
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && shownOver(dialog, activity)) {
            root = dialog.getWindow().getDecorView();
            name += "-dialog";
        }
        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(root, texts);
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : "") + ": " + texts);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // Reset so a toast is printed once, not again under the next screen.
            ShadowToast.reset();
        }
        // A view never laid out has width 0, and createBitmap rejects a zero size. It is laid out
        // at 1080×1920 first.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // Creates target/start on the first screen.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + file);
    }
}
