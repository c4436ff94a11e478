/*
 * Exercises the three kinds of ComponentProvider, chosen by its last constructor argument. Kind 2
 * hands back the object its first supplier yields. Kind 0 builds a PackService from the
 * ContextFactory's application and a supplied dependency. Kind 1 wraps a supplied service with a
 * dependency supplier that is not called until first asked.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the package manager's enabled setting for the named service class inside the app's own
     * package.
     */
    private int state(String service) {
        return app.getPackageManager().getComponentEnabledSetting(
                new ComponentName(app.getPackageName(), "com.google.android.play.core.assetpacks." + service));
    }

    @Test
    public void eachKindBuildsItsObject() {
        ContextFactory context = new ContextFactory(app);
        // A host supplier that yields null makes create throw NullPointerException; after this
        // failed call both services already read as enabled.
        assertThrows(NullPointerException.class, () -> new ComponentProvider(() -> null, context, 2).create());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("AssetPackExtractionService"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("ExtractionForegroundService"));
        ExtractionServiceHost host = new ExtractionServiceHost();
        assertSame(host, new ComponentProvider(() -> host, context, 2).create());

        PackServiceDependency dependency = new PackServiceDependency() { };
        PackService service = (PackService) new ComponentProvider(context, () -> dependency, 0).create();
        assertSame(app, service.context);
        assertSame(dependency, service.dependency);

        int[] made = {0};
        LazyPackService lazy = (LazyPackService) new ComponentProvider(() -> service, () -> {
            made[0]++;
            return dependency;
        }, 1).create();
        assertSame(service, lazy.service);
        // Zero calls so far: building the lazy wrapper does not invoke the dependency supplier,
        // and the first get() below makes the single call.
        assertEquals(0, made[0]);
        assertSame(dependency, lazy.lazyDependency.get());
        assertEquals(1, made[0]);
    }
}
