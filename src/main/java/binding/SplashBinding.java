/*
 * Holds the splash layout's root and progress bar views; getRoot returns the root, which a screen
 * passes to setContentView.
 */
package binding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public final class SplashBinding implements ViewBinding {
    public final CircularRevealLinearLayout rootView;
    public final ProgressBar progressBar;

    public SplashBinding(CircularRevealLinearLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
