/*
 * Carries the context, name and container parameters for one render; options is not set by the
 * constructor and starts null.
 */
package webview.render;

import android.content.Context;

import app.container2.ContainerParams;
import card.IntPairChecker;

public class RenderRequest {

    public Context context;
    public String name;

    public ContainerParams config;
    public IntPairChecker options;

    public RenderRequest(Context context, String name, ContainerParams config) {
        this.context = context;
        this.name = name;
        this.config = config;
    }
}
