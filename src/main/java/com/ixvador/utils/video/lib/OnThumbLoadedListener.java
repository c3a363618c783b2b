package com.ixvador.utils.video.lib;

/** Receives the file the chosen cover frame was saved to (null when it could not be saved). */
public interface OnThumbLoadedListener {
    void onThumbLoaded(String path);
}
