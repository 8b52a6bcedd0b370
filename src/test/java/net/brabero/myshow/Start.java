package net.brabero.myshow;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: MyShowApplication, then the launcher MainActivity, with the
 * stand-ins' data from stubs/. Prints what the screen shows at start and after each bottom tab.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Screen screen = new Screen();
        print("Start", screen);
        ViewGroup tabs = screen.activity.findViewById(R.id.bottom_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            screen.tap(tabs.getChildAt(i).getId());
            print("Tapped " + Screen.texts(tabs.getChildAt(i)).get(0), screen);
        }
    }

    private static void print(String step, Screen screen) {
        System.out.println("== " + step + " ==");
        System.out.println("Title: " + screen.title());
        for (String text : screen.content()) {
            System.out.println("  " + text);
        }
        Intent started = shadowOf(screen.activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Opened: " + started.getAction() + " " + started.getData());
        }
    }
}
