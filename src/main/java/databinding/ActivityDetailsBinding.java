package databinding;

import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDetailsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ShapeableImageView btnBack;
    public final MaterialCardView btnNext;
    public final FrameLayout frame;
    public final ShapeableImageView imageThumbnail;
    public final RecyclerView recyclerViewTrending;
    public final MaterialTextView txtDescription;
    public final MaterialCardView txtReadMore;
    public final MaterialTextView txtSize;
    public final MaterialTextView txtTitle;
    public final MaterialTextView txtVersion;

    public ActivityDetailsBinding(NestedScrollView rootView, ShapeableImageView btnBack, MaterialCardView btnNext,
                                  FrameLayout frame, ShapeableImageView imageThumbnail, RecyclerView recyclerViewTrending,
                                  MaterialTextView txtDescription, MaterialCardView txtReadMore, MaterialTextView txtSize,
                                  MaterialTextView txtTitle, MaterialTextView txtVersion) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.frame = frame;
        this.imageThumbnail = imageThumbnail;
        this.recyclerViewTrending = recyclerViewTrending;
        this.txtDescription = txtDescription;
        this.txtReadMore = txtReadMore;
        this.txtSize = txtSize;
        this.txtTitle = txtTitle;
        this.txtVersion = txtVersion;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
