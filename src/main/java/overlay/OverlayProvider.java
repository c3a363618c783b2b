/*
 * Factory that OverlayView calls, when one is set, to give each new view its source.
 */
package overlay;

public interface OverlayProvider {

    OverlaySource createSource();
}
