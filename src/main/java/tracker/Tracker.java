/*
 * Interface for a device tracker; its only member reports the product name it was made for.
 */
package tracker;

/**
 * 某个产品的设备跟踪客户端。
 */
public interface Tracker {

    String getProductName();
}
