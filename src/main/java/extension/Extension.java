package extension;

/**
 * 容器的扩展点：各扩展接口都继承它，实现登记在 ServiceManager 里按接口取用。
 */
public interface Extension {
}
