/*
 * Main screen where bottom-bar tabs swap fragments into the container, except the website tab,
 * which opens a URL from the show's settings in another app. onCreate injects dependencies, sets
 * up the layout and toolbar, and subscribes to the messaging topic named by the show id. It also
 * registers a Firestore snapshot listener that keeps the latest Settings in a field, and onDestroy
 * removes that listener. setTitleId changes the action bar title.
 */
package net.brabero.myshow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.messaging.FirebaseMessaging;
import com.roughike.bottombar.BottomBar;

import javax.inject.Inject;

import net.brabero.myshow.di.MyShowApplication;
import net.brabero.myshow.listen.ListenFragment;
import net.brabero.myshow.people.HomeFragment;
import net.brabero.myshow.shared.Settings;
import net.brabero.myshow.shared.Show;
import net.brabero.myshow.social.TwitterTimelineFragment;
import net.brabero.myshow.sponsors.SponsorsFragment;

public class MainActivity extends BaseActivity {

    @Inject
    Show show;

    /**
     * String resource shown as the action bar title, defaulting to the app name.
     */
    @StringRes
    protected int titleId = R.string.app_name;
    private Settings settings;
    private ListenerRegistration settingsRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyShowApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        FirebaseMessaging.getInstance().subscribeToTopic(show.getId());
        // Runs on every change to the settings document; on error it returns early, so the
        // previously loaded settings stay in use.
        settingsRegistration = show.getSettingsReference().addSnapshotListener((s, e) -> {
            if (e != null) {
                return;
            }
            settings = s.toObject(Settings.class);
        });

        setupBottomNavigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops snapshot callbacks from updating this destroyed activity.
        settingsRegistration.remove();
    }

    private void openFragment(final Fragment fragment, boolean replace) {
        // Replacing whatever is in the container keeps only one tab fragment shown at a time.
        getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.container, fragment)
            .commit();
    }


    private void setupBottomNavigation() {
        BottomBar bottomBar = findViewById(R.id.bottom_bar);
        // Returning true cancels the selection, so the website tab never becomes selected and the
        // current fragment stays; false lets the change reach the select listener.
        bottomBar.setTabSelectionInterceptor((oldTabId, newTabId) -> {
            if (newTabId == R.id.nav_website) {
                openWebsite();
                return true;
            }
            return false;
        });
        // Each selection builds a new fragment instance, so tab state is not carried over between
        // visits.
        bottomBar.setOnTabSelectListener(tabId -> {
            switch (tabId) {
                case R.id.nav_home:
                    openFragment(new HomeFragment(), true);
                    break;
                case R.id.nav_listen:
                    openFragment(new ListenFragment(), true);
                    break;
                case R.id.nav_social:
                    openFragment(new TwitterTimelineFragment(), true);
                    break;
                case R.id.nav_sponsors:
                    openFragment(new SponsorsFragment(), true);
                    break;
            }
        });
    }
    private void openWebsite() {
        // Settings arrive asynchronously and may not be loaded yet
        if (settings == null || settings.getWebsiteUrl() == null) {
            return;
        }
        Uri webpage = Uri.parse(settings.getWebsiteUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // No app can open the URL, so the tab does nothing.
        }
    }

    /**
     * Applies the title right away, which needs the action bar that onCreate sets, so this must be
     * called after onCreate.
     */
    public void setTitleId(@StringRes int titleId) {
        this.titleId = titleId;
        restoreActionBar();
    }

    private void restoreActionBar() {
        String title = getString(titleId);
        getSupportActionBar().setTitle(title);
    }
}
