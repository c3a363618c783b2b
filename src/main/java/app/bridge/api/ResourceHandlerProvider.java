/*
 * Extension contract that builds a RenderProvider for a given RenderRequest.
 */
package app.bridge.api;

import extension.Extension;

import webview.render.RenderProvider;
import webview.render.RenderRequest;

public abstract interface ResourceHandlerProvider extends Extension {

    RenderProvider createResourceHandler(RenderRequest request);
}
