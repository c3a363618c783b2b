/*
 * BusManager.publish asks resolvers only for names with no subscribers.
 */
package bus;

/**
 * 没有订阅者的消息交给它：能按消息名找到并注册订阅者时返回 true。
 */
public abstract class SubscriberResolver {

    public abstract boolean resolve(String msgId);
}
