package listener;

/**
 * 商户登记的全局监听（与单次支付无关的事件）。
 */
public interface GlobalListener {
}
