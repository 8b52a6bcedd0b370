package com.roughike.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Stand-in for BottomBar: a row of tabs read from the XML resource that the layout names
 * (bb_tabXmlResource, tags tab with id and title). Each tab's view has the tab's id. A tap asks
 * the interceptor, then selects the tab and tells the listener; the first tab starts selected.
 */
public class BottomBar extends LinearLayout {
    /**
     * Fixed colors, unlike BottomBar, which takes its tab colors from the layout's attributes.
     */
    private static final ColorStateList TAB_COLORS = new ColorStateList(
            new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFF1A237E, 0xFF616161});

    private int currentTabId;
    private OnTabSelectListener onTabSelectListener;
    private TabSelectionInterceptor tabSelectionInterceptor;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        int tabsResource = attributes.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        attributes.recycle();
        try (XmlResourceParser parser = getResources().getXml(tabsResource)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    // Only id and title are read, while BottomBar also reads attributes such as
                    // icon.
                    addTab(parser.getAttributeResourceValue(null, "id", 0),
                            parser.getAttributeResourceValue(null, "title", 0));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the tabs", e);
        }
    }

    private void addTab(int id, int title) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(TAB_COLORS);
        tab.setOnClickListener(view -> selectTab(id));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (currentTabId == 0) {
            markSelected(id);
        }
    }

    private void selectTab(int tabId) {
        if (tabId == currentTabId || (tabSelectionInterceptor != null
                && tabSelectionInterceptor.shouldInterceptTabSelection(currentTabId, tabId))) {
            return;
        }
        markSelected(tabId);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabId);
        }
    }

    private void markSelected(int tabId) {
        currentTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(tab.getId() == tabId);
        }
    }

    /** Tells the listener of the selected tab at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (currentTabId != 0) {
            listener.onTabSelected(currentTabId);
        }
    }

    public void setTabSelectionInterceptor(TabSelectionInterceptor interceptor) {
        tabSelectionInterceptor = interceptor;
    }
}
