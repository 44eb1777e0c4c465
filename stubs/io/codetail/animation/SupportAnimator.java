// Stand-in for the circular-reveal backport's animator, which no registry here serves: wraps a
// framework android.animation.Animator.
package io.codetail.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

public class SupportAnimator {

    private final Animator animator;

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void addListener(final AnimatorListener listener) {
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) { listener.onAnimationStart(); }

            public void onAnimationEnd(Animator animation) { listener.onAnimationEnd(); }

            public void onAnimationCancel(Animator animation) { listener.onAnimationCancel(); }

            public void onAnimationRepeat(Animator animation) { listener.onAnimationRepeat(); }
        });
    }

    public void start() {
        animator.start();
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
