package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's entry point: initialize keeps the configuration.
 */
public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
