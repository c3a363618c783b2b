package resource;

/**
 * 桥上传递、由 Filter 加工的一段数据。
 */
public interface Payload {
}
