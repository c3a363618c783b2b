/*
 * Base for modules that register services into the default, empty-key ServiceManager during init.
 */
package provider;

import module.ContainerModule;
import service.ServiceManager;

/**
 * 提供服务的模块。
 */
public abstract class BaseProvider implements ContainerModule {

    public <T> void registerService(Class<T> type, T impl) {
        ServiceManager.getInstance().registerService(type, impl);
    }
}
