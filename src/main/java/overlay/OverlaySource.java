/*
 * Looks up an overlay layer by its name.
 */
package overlay;

import graphics.Overlay;

/**
 * 按名字给出图层。
 */
public interface OverlaySource {

    Overlay getLayer(String name);
}
