package com.crashlytics.android;

/**
 * Plain stand-in for the Crashlytics kit, which Fabric is given at start.
 */
public class Crashlytics {
}
