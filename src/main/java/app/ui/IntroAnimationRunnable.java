/*
 * Runnable that reveals the intro screen's content view and starts the activity's prepared
 * animation on it; the view is made visible first so the animation can be seen.
 */
package app.ui;

import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.IntroActivity;

public final class IntroAnimationRunnable implements Runnable {

    public final IntroActivity activity;

    public IntroAnimationRunnable(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        activity.binding.content.setVisibility (View.VISIBLE);
        activity.binding.content.startAnimation(activity.animation);
    }
}
