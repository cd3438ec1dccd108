/*
 * A callback pair that signals when an animation begins and when it finishes.
 */
package app.ui.image;

public interface AnimationListener {

    void onAnimationStart();

    void onAnimationEnd();

}
