/*
 * Draws a named layer taken from a source built by the shared static provider, then delegates
 * drawing to Overlay.current. Both draw and getTarget add that layer. skipNext records that
 * getTarget has already added it, so the next draw skips adding it once. A view without a source
 * draws nothing and returns a zero-size rectangle.
 */
package overlay;

import graphics.DrawContext;
import graphics.DrawState;
import graphics.EmptyOverlay;
import graphics.Overlay;
import graphics.Rect;
import graphics.Region;

public class OverlayView extends Overlay {

    public DrawState drawState = new DrawState();
    public String name;
    public OverlaySource source;
    public boolean skipNext;
    public boolean interactive;

    /**
     * The provider is static, so changing it affects only views constructed afterwards; existing
     * views keep the source they received.
     */
    public static OverlayProvider provider;

    public static boolean hasProvider() {
        return provider != null;
    }

    public static void setProvider(OverlayProvider provider) {
        OverlayView.provider = provider;
    }

    public OverlayView(String name, String mode) {
        this.name = name;
        if (provider != null)
            source = provider.createSource();
        // Only the exact mode "i" sets interactive; null or any other value leaves it false.
        if (mode != null && mode.equals("i"))
            interactive = true;
    }

    @Override
    public Region draw(DrawContext context) {
        if (source != null) {
            // getTarget() may already have added the layer
            if (skipNext) {
                // Clearing the flag here makes the following draw add the layer again.
                skipNext = false;
            } else {
                Overlay.addLayer(source.getLayer(name));
            }
            Overlay overlay = Overlay.current;
            // With no current overlay, the method falls through to the zero-size rectangle.
            if (overlay != null)
                return overlay.draw(context);
        }
        return new Rect(0.0F, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Adds the layer once and returns the current overlay, or an empty one if there is none
     */
    public Overlay getTarget() {
        if (!skipNext && source != null) {
            Overlay.addLayer(source.getLayer(name));
            skipNext = true;
        }
        Overlay overlay = Overlay.current;
        return overlay == null ? new EmptyOverlay() : overlay;
    }


    public boolean isInteractive() {
        return interactive;
    }
}
