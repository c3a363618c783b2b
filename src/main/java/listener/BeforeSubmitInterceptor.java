/*
 * Lets the merchant act before the page submits payment. beforeSubmit hands over the submit data
 * and a callback, and the merchant reports back through onResult with a SubmitResult.
 */
package listener;

import org.json.JSONObject;

/**
 * 页面提交支付前交给商户决定：商户处理完用 callback 给出结果。
 */
public interface BeforeSubmitInterceptor {

    void beforeSubmit(JSONObject submitData, SubmitCallback callback);

    interface SubmitCallback {
        void onResult(SubmitResult submitResult);
    }

    class SubmitResult {
        public String processType;
        public String result;
        public JSONObject submitRequestData;

        public SubmitResult(String processType, String result, JSONObject submitRequestData) {
            this.processType = processType;
            this.result = result;
            this.submitRequestData = submitRequestData;
        }

        @Override
        public String toString() {
            // submitRequestData is left out of the string form.
            return "SubmitResult{processType=" + processType + ", result=" + result + "}";
        }
    }
}
