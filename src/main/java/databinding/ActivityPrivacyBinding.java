package databinding;

import android.view.View;
import android.widget.CheckBox;

import com.dalvirio.addons.minecraftpe.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPrivacyBinding {
    public final View root;
    public final CheckBox termsCheck;
    public final MaterialTextView startButton;

    public ActivityPrivacyBinding(View root) {
        this.root = root;
        termsCheck = root.findViewById(R.id.termsCheck);
        startButton = root.findViewById(R.id.startButton);
    }
}
