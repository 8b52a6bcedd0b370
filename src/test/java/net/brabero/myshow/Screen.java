package net.brabero.myshow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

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
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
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
}
