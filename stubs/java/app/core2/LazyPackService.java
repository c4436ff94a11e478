// Stand-in for the asset-pack library's service wrapper: the service plus a dependency that is made
// only when first asked for.
package app.core2;

import inject.LazyValues;

public class LazyPackService {

    public final PackService service;
    public final LazyValues lazyDependency;

    public LazyPackService(PackService service, LazyValues lazyDependency) {
        this.service = service;
        this.lazyDependency = lazyDependency;
    }
}
