// Stand-in for a OneSignal dependency that the outcome trackers are given (type only).
package com.onesignal;

public class TrackerDependency {
}
