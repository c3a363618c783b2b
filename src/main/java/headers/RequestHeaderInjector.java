package headers;

/**
 * 给缓存代理发出的请求加请求头。
 */
public interface RequestHeaderInjector {
}
