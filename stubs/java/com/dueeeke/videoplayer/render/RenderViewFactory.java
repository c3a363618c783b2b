// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer): RenderViewFactory.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract IRenderView createRenderView(Context context);
}
