// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): LoadControl, used only as a field type by the app's video view.
package com.google.android.exoplayer2;

public interface LoadControl {
}
