/*
 * Checks how ReceiverRegistrar keeps one SharedReceiver registered with the application. It
 * registers when made active, does not register twice, and stays registered while inactive as long
 * as its receivers list is not empty. It unregisters when updateRegistration finds it neither
 * active nor holding receivers.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import broadcast.SharedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiverRegistrarTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts only SharedReceiver registrations, so receivers registered by other code do not
     * affect the counts.
     */
    private long registered() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof SharedReceiver).count();
    }

    @Test
    public void registersOnceWhileNeededAndUnregistersWhenIdle() {
        List<Intent> received = new ArrayList<>();
        ReceiverRegistrar registrar = new ReceiverRegistrar(null, new IntentFilter("test.PING"), app) {
            @Override
            public void onReceive(Intent intent) {
                received.add(intent);
            }
        };
        registrar.setActive(true);
        registrar.setActive(true);
        assertEquals(1, registered());
        app.sendBroadcast(new Intent("test.PING"));
        // Broadcasts are delivered on the main looper, so the looper must run before the received
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());

        registrar.receivers.add("listener");
        registrar.setActive(false);
        assertEquals(1, registered());
        registrar.receivers.clear();
        registrar.updateRegistration();
        assertEquals(0, registered());
        registrar.setActive(true);
        assertEquals(1, registered());
    }
}
