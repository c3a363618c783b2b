/*
 * Empty extension interface that adds no methods to Extension.
 */
package app.bridge.api;

import extension.Extension;

public abstract interface JsApiMarker extends Extension {
}
