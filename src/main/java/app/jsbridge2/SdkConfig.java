/*
 * Fluent holder for initSDK settings in which each setter returns the same instance for chaining.
 * logLevel defaults to DEBUG, and logSettings has no setter, so it can only be set through the
 * public field. ContainerSdk skips null module or plugin lists.
 */
package app.jsbridge2;

import com.alipay.plus.webview.base.jsapi.JSPlugin;

import module.ContainerModule;
import app.log.Logger;

import java.util.List;

public class SdkConfig {

    public List<ContainerModule> modules;
    public List<JSPlugin> plugins;
    public Logger.LogLevel logLevel = Logger.LogLevel.DEBUG;
    public Logger.LogSettings logSettings;

    public List<ContainerModule> getModules() {
        return modules;
    }

    public SdkConfig setModules(List<ContainerModule> modules) {
        this.modules = modules;
        return this;
    }

    public SdkConfig setLogLevel(Logger.LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public SdkConfig setDebug(boolean flag) {
        return this;
    }

    public List<JSPlugin> getPlugins() {
        return plugins;
    }

    public SdkConfig setPlugins(List<JSPlugin> plugins) {
        this.plugins = plugins;
        return this;
    }

    public Logger.LogLevel getLogLevel() {
        return logLevel;
    }

    public Logger.LogSettings getLogSettings() {
        return logSettings;
    }
}
