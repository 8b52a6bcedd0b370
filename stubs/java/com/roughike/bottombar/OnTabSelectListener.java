package com.roughike.bottombar;

/**
 * Stand-in for BottomBar's listener of the selected tab.
 */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
