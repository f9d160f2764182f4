package com.privetix.apvideoplayer.anim;

/**
 * Told when the player's turning animation starts and ends.
 */
public interface AnimatorCallback {

    void onAnimatorStart();

    void onAnimatorEnd();
}
