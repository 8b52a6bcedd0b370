/*
 * Binds a live Firestore query of sponsors to a RecyclerView. Each row shows the sponsor's name
 * and a logo taken from Firebase Storage. Subclasses decide what a tap does by implementing
 * onSponsorSelected.
 */
package net.brabero.myshow.sponsors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import net.brabero.myshow.R;

public abstract class SponsorsAdapter extends FirestoreRecyclerAdapter<Sponsor, SponsorsAdapter.ViewHolder> {
  /**
   * Used by Glide to load logos; row inflation uses the parent view's context instead.
   */
  private Context context;

  public SponsorsAdapter(@NonNull FirestoreRecyclerOptions<Sponsor> options, Context context) {
    super(options);
    this.context = context;
  }

  @NonNull
  @Override
  public SponsorsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sponsor, parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(@NonNull SponsorsAdapter.ViewHolder holder, int position, @NonNull Sponsor model) {
    // A new listener is set on each bind, so a recycled holder reports the sponsor it shows now,
    // not the one it held before.
    holder.itemView.setOnClickListener(v -> {
      onSponsorSelected(model);
    });

    holder.nameView.setText(model.getName());
    FirebaseStorage storage = FirebaseStorage.getInstance();
    // The logo field is treated as a path in the default Storage bucket, and the resulting
    // reference is handed to Glide as the load source.
    StorageReference reference = storage.getReference(model.getLogo());

    Glide.with(context).load(reference).into(holder.imageView);
  }

  public abstract void onSponsorSelected(Sponsor sponsor);

  /**
   * Looks up the name and image views once per inflated row, so binding does no view searches.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView imageView;

    public ViewHolder(View view) {
      super(view);
      nameView = view.findViewById(R.id.text_view_name);
      imageView = view.findViewById(R.id.image_view);
    }
  }
}
