/*
 * Shows one media item's title, date and description, loaded by the id passed in the launching
 * intent. The play button sends that item to the shared media player. The screen closes itself
 * when no id is given, and its fields stay empty until the single Firestore read returns a
 * document.
 */
package net.brabero.myshow.listen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Inject;

import net.brabero.myshow.BaseActivity;
import net.brabero.myshow.R;
import net.brabero.myshow.di.MyShowApplication;
import net.brabero.myshow.shared.Collections;
import net.brabero.myshow.shared.DateFormats;
import net.brabero.myshow.shared.MediaPlayer;

public class MediaDetailsActivity extends BaseActivity {
    /**
     * Intent extra key under which callers such as ListenFragment put the media document id.
     */
    public final static String EXTRA_KEY_MEDIA_ID = "MEDIA_ID";

    @Inject
    MediaPlayer mediaPlayer;

    private TextView titleView;
    private TextView dateView;
    private TextView descriptionView;
    private ImageButton button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base setup the application component fills mediaPlayer, before any listener
        // below can need it.
        super.onCreate(savedInstanceState);
        ((MyShowApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_media_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The layout may lack a toolbar. When one is present, its navigation icon simply closes
        // this screen.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> {
                finish();
            });
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        titleView = findViewById(R.id.text_view_title);
        dateView = findViewById(R.id.text_view_date);
        descriptionView = findViewById(R.id.text_view_description);
        button = findViewById(R.id.image_button);
        String mediaId = getIntent().getStringExtra(EXTRA_KEY_MEDIA_ID);
        // With no id there is nothing to load, so the screen closes at once.
        if (mediaId == null) {
            finish();
            return;
        }
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference reference = firestore.collection(Collections.MEDIA).document(mediaId);
        // A one-time read rather than a listener, so edits made while the screen is open are not
        // shown. The callback runs on the main thread. A failed read or a missing document leaves
        // the screen empty.
        reference.get().addOnCompleteListener(task -> {
            Media media = task.isSuccessful() ? task.getResult().toObject(Media.class) : null;
            if (media != null) {
                setMedia(media);
            }
        });
    }

    /**
     * The play button gets its listener only here, so a tap before the read completes does
     * nothing.
     */
    private void setMedia(Media media) {
        titleView.setText(media.getTitle());
        dateView.setText(DateFormats.standard.format(media.getDate()));
        descriptionView.setText(media.getDescription());
        button.setOnClickListener(view -> {
            mediaPlayer.playMedia(media);
        });
    }
}
