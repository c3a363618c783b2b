/*
 * Factory that builds a Callback2 from the ResourceProvider passed in.
 */
package bridge;

public interface CallbackFactory {
    Callback2 create(final ResourceProvider provider);
}
