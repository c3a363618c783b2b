package sourceinfo;

/**
 * 保存每个缓存地址的源信息（长度、类型）。
 */
public interface SourceInfoStore {
}
