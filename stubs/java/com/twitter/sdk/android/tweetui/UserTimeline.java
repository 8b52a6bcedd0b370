package com.twitter.sdk.android.tweetui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * Stand-in for Twitter Kit's user timeline: the tweets of one screen name, newest first, read from
 * tweets.json (stubs/data, on the class path), which plays the server's part.
 */
public class UserTimeline {
    private final String screenName;

    private UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    /** The texts of the screen name's tweets, newest first. */
    List<String> texts() {
        try (InputStream in = UserTimeline.class.getResourceAsStream("/tweets.json")) {
            JSONArray tweets = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < tweets.length(); i++) {
                if (tweets.getJSONObject(i).getString("screenName").equalsIgnoreCase(screenName)) {
                    found.add(tweets.getJSONObject(i));
                }
            }
            Collections.sort(found, (a, b) -> b.optString("createdAt").compareTo(a.optString("createdAt")));
            List<String> texts = new ArrayList<>();
            for (JSONObject tweet : found) {
                texts.add(tweet.getString("text"));
            }
            return texts;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read tweets.json", e);
        }
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
