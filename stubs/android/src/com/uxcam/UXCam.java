// Stand-in for the UXCam SDK, which no reachable registry serves; written from the app's callers only.
package com.uxcam;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class UXCam {
    static String appKey;
    static boolean screenOccluded;
    static final List<View> occludedViews = new ArrayList<>();

    private UXCam() {
    }

    /**
     * This only stores the key, whereas the UXCam SDK starts recording a session.
     */
    public static void startWithKey(String key) {
        appKey = key;
    }

    public static void occludeSensitiveView(View view) {
        occludedViews.add(view);
    }

    public static void occludeSensitiveScreen(boolean occlude) {
        screenOccluded = occlude;
    }
}
