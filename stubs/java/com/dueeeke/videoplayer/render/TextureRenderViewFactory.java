// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer): TextureRenderViewFactory, the default render view factory.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public class TextureRenderViewFactory extends RenderViewFactory {
    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
