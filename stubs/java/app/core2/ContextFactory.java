// Stand-in for the asset-pack library's context module: a factory that hands out the app context.
package app.core2;

import android.content.Context;

import inject.Factory;

public final class ContextFactory implements Factory {

    private final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object create() {
        return context;
    }
}
