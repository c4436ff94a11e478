/*
 * Acts as one of several unrelated callbacks, chosen by which constructor fills the single target
 * field: ad request extras, an ActionMenuView menu callback, a continuation for app set ID tasks,
 * an accessibility node provider holder, a text view helper, or a listener for a remote settings
 * response. Each method casts target, or its argument, to the one type it needs, so calling a
 * method on a handler built for another role throws ClassCastException. onResponse does not read
 * target at all and instead writes the parsed settings into static fields of Data.
 */
package app.core2;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarOnMenuItemClickListener;
import androidx.core.view.MenuProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.lorlabex.harbourfreighttools.Data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adrequest.RequestExtras;

public class ConfigHandler implements
        menu.MenuPresenterCallback,
        menu.MenuCallback,
        reader.ItemInfoReader,
        Continuation,
        com.android.volley.Response.Listener {

    /**
     * Set once by a constructor and never reassigned; its runtime type decides which methods can
     * be called.
     */
    public final Object target;

    public ConfigHandler(Object target) {
        this.target = target;
    }

    /**
     * Needs target to be RequestExtras, as built by the kind 8 constructor. The bundle is stored
     * under the AdMobAdapter class name as its key, so a second call replaces the bundle from the
     * first.
     */
    public final void storeExtras(Bundle bundle) {
        RequestExtras holder = (RequestExtras) target;
        String name = AdMobAdapter.class.getName();
        holder.networkExtras.putBundle(name, bundle);
        // Live ads on the emulator: the emulator no longer counts as a test device.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            // This is the same device id that the kind 8 constructor adds, so the flag undoes that
            // entry.
            holder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    // Copies the remote settings into Data; loadState is 1 when parsed, 2 when parsing failed.
    @Override
    public final void onResponse(Object response) {
        // Every read throws JSONException on a missing key or a value of the wrong type, and
        // fields are assigned one at a time, so a failure midway leaves a mix. For example, if
        // Code5 is missing, titleCode5 and every field before it already hold new values, while
        // code5 through user20 keep their old ones. A response that is not a JSONObject throws
        // ClassCastException, which is not caught here.
        try {
            // The settings sit two levels deep, under CodeData and then DataController.
            JSONObject codeData = ((JSONObject) response).getJSONObject("CodeData");
            JSONObject dataController = codeData.getJSONObject("DataController");
            Data.applovinEnabled = dataController.getBoolean("ApplovinNetwork");
            Data.adsEnabled = dataController.getBoolean("AdmobNetwork");
            Data.nativeAdUnitIdA = dataController.getString("NativeAdmob1");
            Data.nativeAdUnitIdB = dataController.getString("NativeAdmob2");
            Data.bannerAdUnitId = dataController.getString("BannerAdmob");
            Data.interstitialAdUnitId1 = dataController.getString("IntersAdmob1");
            Data.interstitialAdUnitId2 = dataController.getString("IntersAdmob2");
            Data.interstitialAdUnitId3 = dataController.getString("IntersAdmob3");
            Data.oneSignalAppId = dataController.getString("ONESIGNAL_APP_ID");
            Data.display1Enabled = dataController.getBoolean("Display1");
            Data.display2Enabled = dataController.getBoolean("Display2");
            Data.bannerEnabled = dataController.getBoolean("DisplayBanner");
            Data.storePopupEnabled = dataController.getBoolean("DisplayPopupgotostore");
            Data.homeInterstitialEnabled = dataController.getBoolean("ShowinteratHome");
            Data.welcomeText = dataController.getString("TitleApplication");
            Data.storeUrl = dataController.getString("urlstore");
            Data.appDescription = dataController.getString("DescriptioApplication");
            Data.storeName = dataController.getString("StoreName");
            Data.notifyMeUrl = dataController.getString("URLNotifyme");
            // Entries 1 to 20 follow one pattern: TitleN goes to titleCodeN, CodeN to codeN and
            // UserN to userN.
            Data.titleCode1 = dataController.getString("Title1");
            Data.code1 = dataController.getString("Code1");
            Data.user1 = dataController.getString("User1");
            Data.titleCode2 = dataController.getString("Title2");
            Data.code2 = dataController.getString("Code2");
            Data.user2 = dataController.getString("User2");
            Data.titleCode3 = dataController.getString("Title3");
            Data.code3 = dataController.getString("Code3");
            Data.user3 = dataController.getString("User3");
            Data.titleCode4 = dataController.getString("Title4");
            Data.code4 = dataController.getString("Code4");
            Data.user4 = dataController.getString("User4");
            Data.titleCode5 = dataController.getString("Title5");
            Data.code5 = dataController.getString("Code5");
            Data.user5 = dataController.getString("User5");
            Data.titleCode6 = dataController.getString("Title6");
            Data.code6 = dataController.getString("Code6");
            Data.user6 = dataController.getString("User6");
            Data.titleCode7 = dataController.getString("Title7");
            Data.code7 = dataController.getString("Code7");
            Data.user7 = dataController.getString("User7");
            Data.titleCode8 = dataController.getString("Title8");
            Data.code8 = dataController.getString("Code8");
            Data.user8 = dataController.getString("User8");
            Data.titleCode9 = dataController.getString("Title9");
            Data.code9 = dataController.getString("Code9");
            Data.user9 = dataController.getString("User9");
            Data.titleCode10 = dataController.getString("Title10");
            Data.code10 = dataController.getString("Code10");
            Data.user10 = dataController.getString("User10");
            Data.titleCode11 = dataController.getString("Title11");
            Data.code11 = dataController.getString("Code11");
            Data.user11 = dataController.getString("User11");
            Data.titleCode12 = dataController.getString("Title12");
            Data.code12 = dataController.getString("Code12");
            Data.user12 = dataController.getString("User12");
            Data.titleCode13 = dataController.getString("Title13");
            Data.code13 = dataController.getString("Code13");
            Data.user13 = dataController.getString("User13");
            Data.titleCode14 = dataController.getString("Title14");
            Data.code14 = dataController.getString("Code14");
            Data.user14 = dataController.getString("User14");
            Data.titleCode15 = dataController.getString("Title15");
            Data.code15 = dataController.getString("Code15");
            Data.user15 = dataController.getString("User15");
            Data.titleCode16 = dataController.getString("Title16");
            Data.code16 = dataController.getString("Code16");
            Data.user16 = dataController.getString("User16");
            Data.titleCode17 = dataController.getString("Title17");
            Data.code17 = dataController.getString("Code17");
            Data.user17 = dataController.getString("User17");
            Data.titleCode18 = dataController.getString("Title18");
            Data.code18 = dataController.getString("Code18");
            Data.user18 = dataController.getString("User18");
            Data.titleCode19 = dataController.getString("Title19");
            Data.code19 = dataController.getString("Code19");
            Data.user19 = dataController.getString("User19");
            Data.titleCode20 = dataController.getString("Title20");
            Data.code20 = dataController.getString("Code20");
            Data.user20 = dataController.getString("User20");
            // Reached only when every read above succeeded.
            Data.loadState = 1;
        } catch (JSONException e) {
            Data.loadState = 2;
            // The error is printed and not rethrown, so the caller sees a normal return and can
            // tell failure only from loadState.
            e.printStackTrace();
        }
    }

    /**
     * Returns null for every index; no node is built here.
     */
    public accessibility.NodeInfo getHolder(int i) {
        return null;
    }

    @Override
    public final int getMenuItemId(Object item) {
        // The item must be an items.ItemInfo; its id field is returned unchanged.
        return ((items.ItemInfo) item).id;
    }

    /**
     * Also returns null for every index.
     */
    public accessibility.NodeInfo getItem(int i) {
        return null;
    }

    @Override
    public final boolean isItemEnabled(Object item) {
        // Reads the enabled field of the items.ItemInfo passed in.
        return ((items.ItemInfo) item).enabled;
    }

    /**
     * Handles no action: returns false for every view id and action, and ignores the arguments.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Needs target to be an ActionMenuView. The item goes first to each menu provider of the
     * owning toolbar, in list order, stopping at the first that returns true. It then goes to the
     * toolbar's own click listener, whose owner forwards it to its window callback with feature id
     * 0. Without a click listener on the ActionMenuView, the result is false.
     */
    @Override
    public final boolean onMenuItemClick(menu.MenuModel model, MenuItem menuItem) {
        toolbar.ToolbarMenuItemListener listener;
        androidx.appcompat.widget.ActionMenuViewOnMenuItemClickListener clickListener = ((ActionMenuView) this.target).onMenuItemClickListener;
        if (clickListener != null) {
            // The listener is assumed to be a ToolbarMenuItemListener; any other type throws
            // ClassCastException.
            listener = (toolbar.ToolbarMenuItemListener) clickListener;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during dispatch do not change this loop.
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) listener.toolbar).menuHostHelper.menuProviders).iterator();
            while (it.hasNext()) {
                if (((MenuProvider) it.next()).onMenuItemSelected(menuItem)) {
                    return true;
                }
            }
            // Reached when no menu provider on the toolbar handled the item.
            ToolbarOnMenuItemClickListener itemListener = ((Toolbar) listener.toolbar).onMenuItemClickListener;
            if (itemListener != null) {
                // Assumes the toolbar listener is a MenuItemForwarder whose owner is a
                // ToolbarBarController.
                actionbar.ToolbarBarController controller = (actionbar.ToolbarBarController) ((actionbar.MenuItemForwarder) itemListener).owner;
                if (controller.windowCallback.onMenuItemSelected(0, menuItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onMenuChanged(menu.MenuModel model) {
        // Forwards the change to the ActionMenuView's menu builder callback; when none is set, the
        // change is dropped.
        menu.MenuCallback callback = ((ActionMenuView) this.target).menuBuilderCallback;
        if (callback != null) {
            callback.onMenuChanged(model);
        }
    }

    /**
     * Needs target to be an AppSetIdSource. A successful or cancelled task passes through
     * unchanged. For a failure carrying an ApiError, the status code picks the outcome: 43000
     * becomes a new failed task with an internal error message, and 15 becomes one with a timeout
     * message. 43001, 43002, 43003 or 17 start a fresh request through the source's client, whose
     * task replaces the failed one. Any other code, or any other exception, returns the original
     * failed task.
     */
    @Override
    public final Object then(Task task) {
        appset.AppSetIdSource source = (appset.AppSetIdSource) this.target;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof api.ApiError) {
            int statusCode = ((api.ApiError) exception).status.statusCode;
            if (statusCode == 43000) {
                return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return source.client.getAppSetIdInfo();
            }
            if (statusCode == 15) {
                return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
        }
        return task;
    }

    // Kind 8 holds request extras, kind 13 a list, any other kind an accessibility node provider.
    public ConfigHandler(int kind) {
        // For kinds other than 8 and 13, the provider class depends on the API level: 26 and above
        // gets NodeProviderApi26, lower levels get NodeProviderLegacy, and both are given this
        // handler.
        if (kind != 8) {
            if (kind != 13) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new accessibility.NodeProviderApi26(this);
                } else {
                    this.target = new accessibility.NodeProviderLegacy(this);
                }
            } else {
                this.target = new ArrayList();
            }
        } else {
            RequestExtras extras = new RequestExtras();
            this.target = extras;
            // Fresh extras start with this one test device id, and storeExtras can later remove
            // it.
            extras.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * A null view fails at once with a NullPointerException that names the parameter, rather than
     * failing later inside TextViewHelper.
     */
    public ConfigHandler(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new textview.TextViewHelper(textView);
    }
}
