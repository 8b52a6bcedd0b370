package com.roughike.bottombar;

/**
 * Stand-in for BottomBar's interceptor: returning true keeps the old tab selected.
 */
public interface TabSelectionInterceptor {
    boolean shouldInterceptTabSelection(int oldTabId, int newTabId);
}
