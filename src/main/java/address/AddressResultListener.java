package address;

import ams.result.EventResult;

public interface AddressResultListener {
    /**
     * Notification for the result state.
     * @param state the result code of the operation.
     * @param eventResult the message and data returned with the result.
     */
    void onResult(String state, EventResult eventResult);
}
