package com.privetix.apvideoplayer.anim;

/**
 * The state of the player's turning animation; a player makes one when it is built.
 */
public class VideoState {
}
