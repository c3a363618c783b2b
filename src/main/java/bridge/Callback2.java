/*
 * Callback that receives an origin string together with a Payload result.
 */
package bridge;

import resource.Payload;

public interface Callback2 {

    void onResult(String origin, Payload payload);
}
