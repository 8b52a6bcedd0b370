package io.fabric.sdk.android;

import android.content.Context;

/**
 * Plain stand-in for Fabric: with() keeps the kits it is given; nothing is reported anywhere.
 */
public class Fabric {
    private static Object[] kits;

    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
