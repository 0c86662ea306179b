package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvirio.addons.minecraftpe.R;

public final class ActivitySearchBinding {
    public final View root;
    public final View btnBack;
    public final EditText searchField;
    public final RecyclerView recyclerView;
    public final View noDataLayout;
    public final ImageView noDataImage;
    public final TextView noDataTitle;
    public final TextView noDataDescription;

    public ActivitySearchBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        searchField = root.findViewById(R.id.searchField);
        recyclerView = root.findViewById(R.id.recyclerView);
        noDataLayout = root.findViewById(R.id.noDataLayout);
        noDataImage = root.findViewById(R.id.noDataImage);
        noDataTitle = root.findViewById(R.id.noDataTitle);
        noDataDescription = root.findViewById(R.id.noDataDescription);
    }
}
