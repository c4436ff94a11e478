/*
 * Each constructor fixes one activity class to start, and run() starts that class from the
 * listener's Home. The Home activity serves both as the Intent's Context and as the UI thread to
 * run on. No work is done until the thread is started. Overloads differ only in the declared type
 * of the second parameter, and no tag value is ever read.
 */
package helpers;

import android.content.Intent;

import com.lorlabex.harbourfreighttools.pagescodes.code1;
import com.lorlabex.harbourfreighttools.pagescodes.code2;
import com.lorlabex.harbourfreighttools.pagescodes.code3;
import com.lorlabex.harbourfreighttools.pagescodes.code4;
import com.lorlabex.harbourfreighttools.pagescodes.code5;
import com.lorlabex.harbourfreighttools.pagescodes.code6;
import com.lorlabex.harbourfreighttools.pagescodes.code7;
import com.lorlabex.harbourfreighttools.pagescodes.code8;
import com.lorlabex.harbourfreighttools.pagescodes.code9;
import com.lorlabex.harbourfreighttools.pagescodes.code10;
import com.lorlabex.harbourfreighttools.pagescodes.code11;
import com.lorlabex.harbourfreighttools.pagescodes.code12;
import com.lorlabex.harbourfreighttools.pagescodes.code13;
import com.lorlabex.harbourfreighttools.pagescodes.code14;
import com.lorlabex.harbourfreighttools.pagescodes.code15;
import com.lorlabex.harbourfreighttools.pagescodes.code16;
import com.lorlabex.harbourfreighttools.pagescodes.code17;
import com.lorlabex.harbourfreighttools.pagescodes.code18;
import com.lorlabex.harbourfreighttools.pagescodes.code19;
import com.lorlabex.harbourfreighttools.pagescodes.code20;

import home.listeners.PageClickListener;

/**
 * Opens the coupon screen of a Home button. The constructor overload, chosen by the static type of
 * the second argument, decides the screen: page index i opens code(i+5), and 16 to 19 open code1
 * to code4. The screen is started on the main thread.
 */
public class PageLoadThread extends Thread {

    /**
     * Supplies home, the activity that builds the Intent and posts the start.
     */
    public final PageClickListener listener;
    /**
     * Activity class that run() starts; set once in the constructor.
     */
    public final Class<?> page;

    /**
     * Every public overload delegates here with its own screen class.
     */
    private PageLoadThread(PageClickListener listener, Class<?> page) {
        this.listener = listener;
        this.page = page;
    }

    /**
     * The one-argument form opens code5.
     */
    public PageLoadThread(PageClickListener listener) {
        this(listener, code5.class);
    }

    /**
     * Only the int type matters; the value is ignored, so any int opens code6.
     */
    public PageLoadThread(PageClickListener listener, int tag) {
        this(listener, code6.class);
    }

    /**
     * Chosen only when the second argument's static type is Object, for example a null cast to
     * Object; a bare null literal matches several unrelated tag overloads and does not compile.
     */
    public PageLoadThread(PageClickListener listener, Object tag) {
        this(listener, code7.class);
    }

    /**
     * NativeAdHelper's constructor is private, so callers pass a null of that type to open code8.
     */
    public PageLoadThread(PageClickListener listener, NativeAdHelper tag) {
        this(listener, code8.class);
    }

    /**
     * Code9Tag to Code20Tag each open the screen with their own number; the tag is never
     * dereferenced, so null works.
     */
    public PageLoadThread(PageClickListener listener, Code9Tag tag) {
        this(listener, code9.class);
    }

    public PageLoadThread(PageClickListener listener, Code10Tag tag) {
        this(listener, code10.class);
    }

    public PageLoadThread(PageClickListener listener, Code11Tag tag) {
        this(listener, code11.class);
    }

    public PageLoadThread(PageClickListener listener, Code12Tag tag) {
        this(listener, code12.class);
    }

    public PageLoadThread(PageClickListener listener, Code13Tag tag) {
        this(listener, code13.class);
    }

    public PageLoadThread(PageClickListener listener, Code14Tag tag) {
        this(listener, code14.class);
    }

    public PageLoadThread(PageClickListener listener, Code15Tag tag) {
        this(listener, code15.class);
    }

    public PageLoadThread(PageClickListener listener, Code16Tag tag) {
        this(listener, code16.class);
    }

    public PageLoadThread(PageClickListener listener, Code17Tag tag) {
        this(listener, code17.class);
    }

    public PageLoadThread(PageClickListener listener, Code18Tag tag) {
        this(listener, code18.class);
    }

    public PageLoadThread(PageClickListener listener, Code19Tag tag) {
        this(listener, code19.class);
    }

    public PageLoadThread(PageClickListener listener, Code20Tag tag) {
        this(listener, code20.class);
    }

    /**
     * Code1Tag to Code4Tag select code1 to code4.
     */
    public PageLoadThread(PageClickListener listener, Code1Tag tag) {
        this(listener, code1.class);
    }

    public PageLoadThread(PageClickListener listener, Code2Tag tag) {
        this(listener, code2.class);
    }

    public PageLoadThread(PageClickListener listener, Code3Tag tag) {
        this(listener, code3.class);
    }

    public PageLoadThread(PageClickListener listener, Code4Tag tag) {
        this(listener, code4.class);
    }

    /**
     * Runs on the new thread only after start(); a direct call runs it on the caller's thread.
     */
    @Override
    public final void run() {
        // runOnUiThread runs the lambda at once when already on the UI thread and otherwise queues
        // it, so the screen may open after start() returns.
        listener.home.runOnUiThread(() -> listener.home.startActivity(new Intent(listener.home, page)));
    }
}
