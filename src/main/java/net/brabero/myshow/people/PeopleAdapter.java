/*
 * Lays out the home list as one logo header, then one row per person, then an optional
 * introduction footer. The owner pushes the data in through setData and setIntroText. Positions
 * are offset by one for the header, and the footer exists only while the intro text is non-empty.
 * Each person row shows a name, title, email and a circular photo loaded from Firebase Storage,
 * and taps go to the abstract onPersonSelected.
 */
package net.brabero.myshow.people;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

import net.brabero.myshow.R;

public abstract class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; any other value
     * gets a person row.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_DEFAULT = 2;
    private static final int VIEW_TYPE_FOOTER = 3;

    private Context context;
    private List<Person> data = new ArrayList<>();
    private String introText = "";
    /**
     * Fixed at construction. When true, every person row gets the secondary background colour.
     */
    private Boolean highlightPerson;

    PeopleAdapter(Context context, boolean highlightPerson) {
        this.context = context;
        this.highlightPerson = highlightPerson;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.layout_logo, parent, false);
            return new LogoViewHolder(view);
        }

        if (viewType == VIEW_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.layout_intro, parent, false);
            return new IntroViewHolder(view);
        }

        View view = inflater.inflate(R.layout.item_person, parent, false);
        return new ViewHolder(view);
    }

    /**
     * With three people, position 0 is the header, positions 1 to 3 are people and position 4 is
     * the footer. Position 4 is only requested when getItemCount counts the footer, that is, when
     * the intro text is non-empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        if (position == (data.size() + 1)) {
            return VIEW_TYPE_FOOTER;
        }

        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Counts the header plus the people, plus one more for the footer when there is intro text.
     * Three people with an intro give 5; three people and no intro give 4.
     */
    @Override
    public int getItemCount() {
        if (introText.length() > 0) {
            return data.size() + 2;
        }
        return data.size() + 1;
    }

    /**
     * Shifts by one to skip the header, so position 1 maps to data index 0.
     */
    private Person getPerson(int position) {
        return data.get(position - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        if(getItemViewType(position) == VIEW_TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            IntroViewHolder introViewHolder = (IntroViewHolder) vh;
            introViewHolder.textView.setText(introText);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) vh;
        Person person = getPerson(position);
        // Each bind replaces the click listener, so a recycled row reports the person it now
        // shows.
        viewHolder.itemView.setOnClickListener(view -> {
            onPersonSelected(person);
        });
        if (highlightPerson) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundSecondary));
        }
        viewHolder.nameView.setText(person.getName());
        viewHolder.titleView.setText(person.getTitle());
        viewHolder.emailView.setText(person.getEmail());
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // The photo field is used as a path inside the default storage bucket.
        StorageReference reference = storage.getReference(person.getPhoto());
        // Glide loads a centre-cropped bitmap, and the custom target wraps it in a circular
        // drawable instead of setting the bitmap as is.
        Glide.with(context).asBitmap().load(reference).apply(requestOptions).into(new BitmapImageViewTarget(viewHolder.imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                viewHolder.imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Stores the given list itself, without copying, and redraws every row.
     */
    public void setData(List<Person> people) {
        data = people;
        notifyDataSetChanged();
    }

    /**
     * An empty text removes the footer on the next layout, since getItemCount then leaves it out.
     */
    public void setIntroText(String text) {
        introText = text;
        notifyDataSetChanged();
    }

    public abstract void onPersonSelected(Person person);

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView titleView;
        TextView emailView;
        public ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_view_name);
            titleView = itemView.findViewById(R.id.text_view_title);
            emailView = itemView.findViewById(R.id.text_view_email);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    class LogoViewHolder extends RecyclerView.ViewHolder {
        LogoViewHolder(View itemView) {
            super(itemView);
        }
    }

    class IntroViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        IntroViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view_introduction);
        }
    }
}
