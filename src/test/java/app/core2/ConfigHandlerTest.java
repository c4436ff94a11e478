/*
 * Drives ConfigHandler in its two roles. Built on an AppSetIdSource, its then step maps a failed
 * app-set-ID task by status code: some codes become failed tasks with a fixed message, some are
 * replaced by a fresh task from the source's client, and the rest pass through unchanged. Built on
 * an ActionMenuView, it passes a menu click along a chain from the view's click listener to the
 * toolbar, its menu providers, a forwarder and the window callback, and it passes menu changes to
 * the view's menu-builder callback.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import actionbar.MenuItemForwarder;
import actionbar.ToolbarBarController;
import api.ApiError;
import api.ApiStatus;
import appset.AppSetIdSource;
import menu.MenuModel;
import toolbar.ToolbarMenuItemListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigHandlerTest {

    /**
     * Builds an already-failed task whose exception carries the given status code, the shape that
     * then inspects.
     */
    private static Task failure(int statusCode) {
        return Tasks.forException(new ApiError(new ApiStatus(statusCode)));
    }

    @Test
    public void appSetIdFailuresAreReplacedRetriedOrPassedOn() {
        AppSetIdSource source = new AppSetIdSource();
        Task retry = Tasks.forResult("retried id");
        // The client supplies the task used for retried codes; the identity checks below show that
        // the handler returns this exact task.
        source.client = () -> retry;
        ConfigHandler handler = new ConfigHandler(source);

        Task internal = (Task) handler.then(failure(43000));
        assertFalse(internal.isSuccessful());
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", internal.getException().getMessage());
        Task timedOut = (Task) handler.then(failure(15));
        assertEquals("The operation to get app set ID timed out. Please try again later.", timedOut.getException().getMessage());

        // Codes 43001 and 17 get no message and are not passed on: the handler asks the source's
        // client again and returns its task.
        assertSame(retry, handler.then(failure(43001)));
        assertSame(retry, handler.then(failure(17)));
        // A failure whose code is not listed, and any successful task, come back as the very same
        // task object.
        Task unlisted = failure(8);
        assertSame(unlisted, handler.then(unlisted));
        Task successful = Tasks.forResult("id");
        assertSame(successful, handler.then(successful));
    }

    @Test
    public void menuClicksReachTheWindowCallbackThroughTheForwarder() {
        Application app = RuntimeEnvironment.getApplication();
        ActionMenuView menuView = new ActionMenuView(app);
        ConfigHandler handler = new ConfigHandler(menuView);
        MenuItem item = new RoboMenuItem(7);
        // With no click listener on the menu view, the click is not handled.
        assertFalse(handler.onMenuItemClick(new MenuModel(), item));

        Toolbar toolbar = new Toolbar(app, null);
        ToolbarMenuItemListener listener = new ToolbarMenuItemListener();
        listener.toolbar = toolbar;
        menuView.onMenuItemClickListener = listener;
        // A listener whose toolbar has no click listener of its own still reports the click as
        // unhandled.
        assertFalse(handler.onMenuItemClick(new MenuModel(), item));

        List<MenuItem> selected = new ArrayList<>();
        boolean[] consumed = {true};
        ToolbarBarController controller = new ToolbarBarController();
        // The proxy records the item from its second argument and returns consumed, so the
        // handler's result follows whatever the callback answers.
        controller.windowCallback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    selected.add((MenuItem) args[1]);
                    return consumed[0];
                });
        MenuItemForwarder forwarder = new MenuItemForwarder();
        forwarder.owner = controller;
        toolbar.onMenuItemClickListener = forwarder;
        assertTrue(handler.onMenuItemClick(new MenuModel(), item));
        consumed[0] = false;
        assertFalse(handler.onMenuItemClick(new MenuModel(), item));
        assertEquals(List.of(item, item), selected);

        // The toolbar's menu providers come first; one that handles the item ends the click there.
        List<MenuItem> provided = new ArrayList<>();
        boolean[] handles = {false};
        toolbar.menuHostHelper.menuProviders.add(menuItem -> provided.add(menuItem) && handles[0]);
        // While the provider declines, the click falls through to the forwarder, where the
        // callback now answers false. Once the provider accepts, the callback is not reached, so
        // selected ends with three entries and provided with two.
        assertFalse(handler.onMenuItemClick(new MenuModel(), item));
        handles[0] = true;
        assertTrue(handler.onMenuItemClick(new MenuModel(), item));
        assertEquals(List.of(item, item), provided);
        assertEquals(List.of(item, item, item), selected);

        MenuModel[] changed = {null};
        MenuModel model = new MenuModel();
        // Called while the menu view has no builder callback, the change is dropped without error,
        // so changed stays null below.
        handler.onMenuChanged(model);
        menuView.menuBuilderCallback = new menu.MenuCallback() {
            @Override
            public boolean onMenuItemClick(MenuModel m, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onMenuChanged(MenuModel m) {
                changed[0] = m;
            }
        };
        assertNull(changed[0]);
        handler.onMenuChanged(model);
        assertSame(model, changed[0]);
    }
}
