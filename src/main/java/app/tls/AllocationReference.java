/*
 * Weakly references an Allocation while strongly keeping the call stack recorded for it.
 */
package app.tls;

import java.lang.ref.WeakReference;

public final class AllocationReference extends WeakReference {
    public final Object callStack;

    public AllocationReference(Allocation allocation, Object callStack) {
        super(allocation);
        this.callStack = callStack;
    }
}
