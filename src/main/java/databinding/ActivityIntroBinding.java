package databinding;

import android.view.View;

import com.dalvirio.addons.minecraftpe.R;

public final class ActivityIntroBinding {
    public final View root;
    public final View content;
    public final View btnContinue;

    public ActivityIntroBinding(View root) {
        this.root = root;
        content = root.findViewById(R.id.content);
        btnContinue = root.findViewById(R.id.btnContinue);
    }
}
