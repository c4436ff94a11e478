// Stand-in for androidx.core's AccessibilityNodeInfoCompat (a type only here).
package accessibility;

public class NodeInfo {
}
