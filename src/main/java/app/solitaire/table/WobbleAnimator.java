/*
 * Rocks a view's rotation in a decaying zig-zag. Each 75 ms step targets angle, and each step's
 * end shrinks it by one and flips its sign, giving 10, −9, 8, −7 … −1, 0; the end of the step at 0
 * stops the chain.
 */
package app.solitaire.table;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class WobbleAnimator implements Animator.AnimatorListener {
    public int angle = 0;
    public View view;
    public ObjectAnimator anim;

    /**
     * Every call restarts the swing at 10 degrees on this one shared instance, ending the swing
     * that runs: its end sees angle 0 and starts no further swing.
     */
    public void startWobble(View view, boolean initial) {
        if (anim != null) {
            angle = 0;
            anim.cancel();
        }
        this.view = view;
        angle = 10;
        animateRotation(initial);
    }

    public void animateRotation(boolean initial) {
        // With one float value, each step rotates from wherever the previous one stopped.
        anim = ObjectAnimator.ofFloat(view, "rotation", angle);
        anim.setDuration(75);
        anim.addListener(this);
        // Only the first step of an initial wobble waits 375 ms; later steps pass false.
        if (initial) {
            anim.setStartDelay(375);
        }
        anim.start();
    }

    @Override
    public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (Math.abs(angle) > 0) {
            if (angle > 0) {
                angle--;
            } else {
                angle++;
            }
            angle *= -1;
            animateRotation(false);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }
}
