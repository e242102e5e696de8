/*
 * Static factories that each build a fresh ObjectAnimator for vertical movement, fading or
 * rotation, sharing no state between calls. Most are created with a null target, so the caller
 * must attach a view with setTarget before starting them; only the last two bind the view passed
 * in.
 */
package shfw.and.xps.com.jpush.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

public class AnimUtils {
    public static ObjectAnimator getTransUpYAnim() {
        // Positive translationY moves the view down, so this shifts it 40 pixels lower over 500
        // ms, and the next method plays the same path back to rest.
        ObjectAnimator circleAnim = ObjectAnimator.ofFloat(null, "translationY", 0f, 40f);
        circleAnim.setDuration(500);
        return circleAnim;
    }
    public static ObjectAnimator getTranDownYAnim() {
        ObjectAnimator circleAnim = ObjectAnimator.ofFloat(null, "translationY", 40f, 0);
        circleAnim.setDuration(500);
        return circleAnim;
    }

    public static ObjectAnimator getAlphaAnim() {
        // Fades from fully transparent to fully opaque.
        ObjectAnimator circleAlphaAnim = ObjectAnimator.ofFloat(null, "alpha", 0,1);
        circleAlphaAnim.setDuration(500);
        return circleAlphaAnim;
    }


    public static ObjectAnimator getTransYUpAnim() {
        // The three values make a round trip: up 100 pixels and back to 0 in 100 ms. The
        // accelerating curve spans the whole run, so the rise takes longer than the fall.
        ObjectAnimator circleAlphaAnim = ObjectAnimator.ofFloat(null, "translationY",0, -100,0);
        circleAlphaAnim.setDuration(100);
        circleAlphaAnim.setInterpolator(new AccelerateInterpolator());
        return circleAlphaAnim;
    }


    public static ObjectAnimator getTransYDownAnim() {
        // Mirror of the upward bounce: down 100 pixels and back.
        ObjectAnimator circleAlphaAnim = ObjectAnimator.ofFloat(null, "translationY",0, 100,0);
        circleAlphaAnim.setDuration(100);
        circleAlphaAnim.setInterpolator(new AccelerateInterpolator());
        return circleAlphaAnim;
    }


    public static ObjectAnimator getScaleAnim(View v) {
        // Animates translationY, not scale, moving the given view 150 pixels up.
        ObjectAnimator circleAlphaAnim = ObjectAnimator.ofFloat(v, "translationY", 0, -150);
        circleAlphaAnim.setDuration(200);
        circleAlphaAnim.setInterpolator(new AccelerateInterpolator());
        return circleAlphaAnim;
    }

    public static ObjectAnimator getAnimatorCircle(View circleView) {
        // With a single value, the start is read from the view's current rotation when the
        // animation starts, so a view already at 360 shows no turn on a second run.
        ObjectAnimator animatorCircle = ObjectAnimator.ofFloat(circleView, "rotation", 360);
        animatorCircle.setDuration(1000);
        animatorCircle.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorCircle;
    }
}
