package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvirio.addons.minecraftpe.R;

public final class ActivityCategoryBinding {
    public final View root;
    public final View btnBack;
    public final TextView txtTitle;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public ActivityCategoryBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        txtTitle = root.findViewById(R.id.txtTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
