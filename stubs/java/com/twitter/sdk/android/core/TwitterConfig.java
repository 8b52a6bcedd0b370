package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Stand-in for Twitter Kit's configuration: the context and the debug flag.
 */
public class TwitterConfig {
    final Context context;
    final boolean debug;

    private TwitterConfig(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    /**
     * Sets only debug; Twitter Kit's builder also takes an auth config.
     */
    public static class Builder {
        private final Context context;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, debug);
        }
    }
}
