/*
 * Single-method callback that receives an asynchronous result of type T.
 */
package app.result;

/**
 * 异步结果的回调（结果可为 null）。
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
