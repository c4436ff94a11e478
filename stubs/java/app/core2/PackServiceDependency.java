// Stand-in for a dependency of the asset-pack service (type only).
package app.core2;

public interface PackServiceDependency {
}
