package resource;

/**
 * ResourceProvider 按 id 给出的资源。
 */
public interface Resource {
}
