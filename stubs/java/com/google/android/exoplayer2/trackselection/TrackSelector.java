// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): TrackSelector, used only as a field type by the app's video view.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
