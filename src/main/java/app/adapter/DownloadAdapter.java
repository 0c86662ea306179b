/*
 * Lists file addresses as rows that show only the part after the last slash. Each row tap goes to
 * the listener as the row's current position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvirio.addons.minecraftpe.R;

import java.util.ArrayList;

/**
 * The pack's file URLs, one row each, shown by file name; a tap reports the row's position.
 */
public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.FileHolder> {

    /**
     * Receives the tapped row's index into urls, so the caller looks up the address itself.
     */
    public interface Listener {
        void onItemClick(int position);
    }

    public final Context context;
    public final ArrayList<String> urls;
    public final Listener listener;

    public DownloadAdapter(Context context, ArrayList<String> urls, Listener listener) {
        this.context = context;
        this.urls = urls;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileHolder holder, int position) {
        String url = urls.get(position);
        // For "files/pack.zip" lastIndexOf gives 5, so the row shows "pack.zip". With no slash it
        // gives -1 and the whole string is shown.
        holder.name.setText(url.substring(url.lastIndexOf('/') + 1));
        // The position is read at tap time, not at bind time. The listener must be non-null,
        // because it is called without a check.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static final class FileHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FileHolder(View view) {
            super(view);
            name = view.findViewById(R.id.fileName);
        }
    }
}
