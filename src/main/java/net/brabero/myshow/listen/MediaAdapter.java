/*
 * Binds Firestore media documents to list rows that show a title and a formatted date. Row taps
 * and play-button taps go to two abstract callbacks that the owner implements. The FirebaseUI base
 * class supplies the items from the options' query, so this adapter only creates and fills view
 * holders.
 */
package net.brabero.myshow.listen;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

import java.text.SimpleDateFormat;

import net.brabero.myshow.R;
import net.brabero.myshow.shared.DateFormats;

public abstract class MediaAdapter extends FirestoreRecyclerAdapter<Media, MediaAdapter.ViewHolder> {
    /**
     * Every adapter points at the same DateFormats.standard instance that the details screen also
     * uses, so both screens show dates alike.
     */
    private SimpleDateFormat dateFormat = DateFormats.standard;

    public MediaAdapter(@NonNull FirestoreRecyclerOptions<Media> options) {
        super(options);
    }

    @NonNull
    @Override
    public MediaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new MediaAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MediaAdapter.ViewHolder holder, int position, @NonNull Media media) {
        holder.titleView.setText(media.getTitle());
        holder.dateView.setText(dateFormat.format(media.getDate()));
        // Listeners are set on every bind and replace the old ones, so a recycled row always
        // reports the media it now shows.
        holder.itemView.setOnClickListener(view -> {
            onMediaSelected(media);
        });
        holder.imageButton.setOnClickListener(view -> {
            onPlayButtonPressed(media);
        });
    }

    public abstract void onMediaSelected(Media media);

    public abstract void onPlayButtonPressed(Media media);

    /**
     * Looks up the three child views once per inflated row, so binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public ImageButton imageButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view_title);
            dateView = itemView.findViewById(R.id.text_view_date);
            imageButton = itemView.findViewById(R.id.image_button);
        }
    }
}
