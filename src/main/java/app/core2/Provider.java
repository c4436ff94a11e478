/*
 * Supplies an object on demand through its single provide method.
 */
package app.core2;

public interface Provider {
    Object provide();
}
