package bridge.subscriber;

import bus.BusSubscriber;

/**
 * 功能订阅抽象
 */
public abstract class BaseSubscriber extends BusSubscriber {
}
