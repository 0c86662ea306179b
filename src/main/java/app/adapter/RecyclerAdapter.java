/*
 * Binds PackItem rows to a thumbnail and a title, loading the image through Glide. Taps go to a
 * listener as the row's current position, and that listener may be set after construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PackItem;

import com.bumptech.glide.Glide;
import com.dalvirio.addons.minecraftpe.R;

import java.util.ArrayList;

/**
 * Pack rows: thumbnail and title; a tap reports the row's position.
 */
public final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    /**
     * May be null: NextActivity passes null when no trending entries are stored, and getItemCount
     * then reports zero rows.
     */
    public ArrayList<PackItem> dataList;
    public boolean isLoading;
    public OnItemClickListener listener;

    public RecyclerAdapter(Context context, ArrayList<PackItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_pack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        PackItem item = dataList.get(position);
        holder.title.setText(item.title);
        // Glide loads the image asynchronously into the recycled holder's view, replacing any
        // earlier request on that view.
        Glide.with(context).load(item.thumbnail).into(holder.thumbnail);
        holder.itemView.setOnClickListener(v -> {
            // Checked at tap time, so a listener set after binding still receives taps; taps
            // before that are ignored.
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        return dataList == null ? 0 : dataList.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.itemThumbnail);
            title = view.findViewById(R.id.itemTitle);
        }
    }
}
