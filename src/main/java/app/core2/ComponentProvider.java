/*
 * Builds one of three objects from two factories, with kind choosing what is built and how each
 * factory is used. Kinds 0 and 1 produce pack services. Every other kind produces an extraction
 * service host, after updating the state of two components in the calling package.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.core.Checks;
import inject.Factory;
import inject.LazyValues;
import platform.ComponentStates;

public final class ComponentProvider implements Factory {
    public final int kind;
    public final Factory first;
    public final Factory second;

    public ComponentProvider(Factory first, Factory second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                // Here first is only cast to read its context and is never asked to create; second
                // supplies the dependency.
                ContextFactory contextFactory = (ContextFactory) this.first;
                return new PackService(contextFactory.getContext(), (PackServiceDependency) this.second.create());
            case 1:
                PackService service = (PackService) this.first.create();
                // second is not created now but handed over through LazyValues.of.
                return new LazyPackService(service, LazyValues.of(this.second));
            default:
                // The host is created before any component state changes, so a failure in
                // first.create() leaves both components untouched.
                ExtractionServiceHost host = (ExtractionServiceHost) this.first.create();
                Context context = ((ContextFactory) this.second).getContext();
                // The asset pack extraction services are switched on before the host is handed out.
                PackageManager packageManager = context.getPackageManager();
                ComponentStates.updateComponentState(packageManager, new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                ComponentStates.updateComponentState(packageManager, new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                Checks.checkProvided(host);
                return host;
        }
    }
}
