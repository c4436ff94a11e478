// Stand-in for the dependency-injection library's provider: makes an object on request.
package inject;

public interface Factory {
    Object create();
}
