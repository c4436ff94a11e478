// Stand-in for the asset-pack library's service: holds its context and dependency.
package app.core2;

import android.content.Context;

public class PackService {

    public final Context context;
    public final PackServiceDependency dependency;

    public PackService(Context context, PackServiceDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
