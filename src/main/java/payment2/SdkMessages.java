package payment2;

public interface SdkMessages {

    /**
     * Parameter error of 'handleAction'.
     */
    String HANDLE_ACTION_PARAMETER_ERROR = "SDK_HANDLE_ACTION_PARAMETER_ERROR";
    /**
     * Calling the URL failed
     */
    String CALL_URL_ERROR = "SDK_CALL_URL_ERROR";
    /**
     * Calling the URL succeeded
     */
    String CALL_URL_SUCCESS = "SDK_CALL_URL_SUCCESS";
    /**
     * Internal error
     */
    String INTERNAL_ERROR = "SDK_INTERNAL_ERROR";
    /**
     * Parameter error of 'createPayment'.
     */
    String CREATEPAYMENT_PARAMETER_ERROR = "SDK_CREATEPAYMENT_PARAMETER_ERROR";
    /**
     * Start of Loading
     */
    String START_OF_LOADING = "SDK_START_OF_LOADING";
    /**
     * End of Loading
     */
    String END_OF_LOADING = "SDK_END_OF_LOADING";

    /**
     * Integration error
     */
    String INTEGRATION_ERROR = "SDK_INTEGRATION_ERROR";
    /**
     * User Canceled
     */
    String USER_CANCEL = "SDK_USER_CANCEL";
}
