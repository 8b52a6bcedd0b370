package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Stand-in for Twitter Kit's timeline adapter: one row a tweet, showing its text.
 */
public class TweetTimelineListAdapter extends ArrayAdapter<String> {
    private TweetTimelineListAdapter(Context context, List<String> texts) {
        super(context, android.R.layout.simple_list_item_1, texts);
    }

    public static class Builder {
        private final Context context;
        private UserTimeline timeline;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(UserTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public TweetTimelineListAdapter build() {
            // Reads every text at once, unlike Twitter Kit, which loads tweets from the timeline
            // in pages.
            return new TweetTimelineListAdapter(context, timeline.texts());
        }
    }
}
