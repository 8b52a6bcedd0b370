package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for MultiStateView: shows its content child in the content state, and a plain view of
 * its own in the error, empty and loading states.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final View[] stateViews = new View[4];
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stateViews[VIEW_STATE_CONTENT] = getChildAt(0);
        // Builds fixed views, unlike MultiStateView, which inflates the layouts that its msv_
        // attributes name.
        stateViews[VIEW_STATE_ERROR] = label("Could not load this list");
        stateViews[VIEW_STATE_EMPTY] = label("Nothing here yet");
        stateViews[VIEW_STATE_LOADING] = new ProgressBar(getContext());
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_LOADING; state++) {
            addView(stateViews[state], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setViewState(viewState);
    }

    private View label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        return label;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < stateViews.length; i++) {
            stateViews[i].setVisibility(i == state ? VISIBLE : GONE);
        }
    }
}
