package net.brabero.myshow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import net.brabero.myshow.shared.Settings;

/**
 * Starts MainActivity as the launcher does and reads what the screen shows.
 */
public class Screen {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    public Screen() {
        settle();
    }

    /** Runs the main thread's due work and lays the screen out. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Settles until the condition holds, while Glide's threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            settle();
        }
    }

    public void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public String title() {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /** The visible texts under a view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public List<String> content() {
        return texts(activity.findViewById(R.id.container));
    }

    /** Changes one field of the show's settings; running what it returns puts them back. */
    public static Runnable changeSettings(String field, String value) {
        DocumentReference reference = FirebaseFirestore.getInstance().collection("settings").document("soothing-piano-workshop");
        Settings old = reference.get().getResult().toObject(Settings.class);
        Map<String, Object> data = new HashMap<>();
        data.put("introduction", old.getIntroduction());
        data.put("websiteUrl", old.getWebsiteUrl());
        data.put("twitterUsername", old.getTwitterUsername());
        Map<String, Object> changed = new HashMap<>(data);
        changed.put(field, value);
        reference.set(changed);
        settle();
        return () -> reference.set(data);
    }
}
