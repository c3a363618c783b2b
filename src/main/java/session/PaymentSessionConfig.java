/*
 * Answers every session question by reading the JSON afresh on each call through json(). When no
 * JSON was given, json() substitutes an empty object, so getters return defaults instead of
 * failing. Product checks rebuild a ProductKey from paymentSessionConfig each time, and
 * sub-objects are wrapped in small nested readers. Most of these getters return null when their
 * object is absent, while getPaymentInfo and its getSignInfo always return a reader, backed by an
 * empty object if needed.
 */
package session;

import org.json.JSONObject;

import app.securityinit.SecurityInitConfig;
import optimize.OptimizeConfig;
import product.ProductKey;
import product.ResourceInfo;

/**
 * 商户服务端给的一次支付会话：原始的 paymentSessionData 文本和解出的会话 JSON。
 */
public class PaymentSessionConfig {

    private final String sessionData;
    private final JSONObject sessionJson;

    public PaymentSessionConfig(String sessionData, JSONObject sessionJson) {
        this.sessionData = sessionData;
        this.sessionJson = sessionJson;
    }

    public String getSessionData() {
        return sessionData;
    }

    public JSONObject getSessionJson() {
        return sessionJson;
    }

    private JSONObject json() {
        return sessionJson == null ? new JSONObject() : sessionJson;
    }

    /** 有会话文本、会话 JSON 和产品时才可用。 */
    public boolean isValid() {
        // A paymentSessionConfig object is enough to pass the product check, even if its
        // productScene is missing.
        return sessionData != null && !sessionData.isEmpty() && sessionJson != null && getProductKey() != null;
    }

    public ProductKey getProductKey() {
        return ProductKey.fromJson(json().optJSONObject("paymentSessionConfig"));
    }

    /** 产品场景，如 EASY_PAY、AUTO_DEBIT、VAULTING。 */
    public String getProduct() {
        ProductKey key = getProductKey();
        return key == null ? null : key.getName();
    }

    public ResourceInfo getComponentConfig() {
        JSONObject config = json().optJSONObject("componentConfig");
        return config == null ? null : new ResourceInfo(config);
    }

    public SecurityInitConfig getSecurityInitConfig() {
        JSONObject config = json().optJSONObject("securityConfig");
        return config == null ? null : new SecurityInitConfig(config);
    }

    public OptimizeConfig getOptimizeConfig() {
        JSONObject config = json().optJSONObject("optimizeConfig");
        return config == null ? null : new OptimizeConfig(config);
    }

    public PaymentInfo getPaymentInfo() {
        // Never null: a missing paymentInfo object becomes an empty one inside PaymentInfo.
        return new PaymentInfo(json().optJSONObject("paymentInfo"));
    }

    public Environment getEnvironment() {
        JSONObject env = json().optJSONObject("environment");
        return env == null ? null : new Environment(env);
    }

    public JSONObject getCustomParams() {
        return json().optJSONObject("customParams");
    }

    /** 服务端机房（站点）代码，决定请求的网关。 */
    public String getRequestParams() {
        // A missing siteCode gives an empty string.
        return json().optString("siteCode", "");
    }

    public boolean isV2() {
        // Only the leading character is tested: a missing version means "1.0" and false, while
        // "2.0" or "2.1" give true.
        return json().optString("sessionVersion", "1.0").startsWith("2");
    }

    public boolean isAutoDebit() {
        // Constant-first equals keeps a null product, as when paymentSessionConfig is absent, at
        // false.
        return "AUTO_DEBIT".equals(getProduct());
    }

    public boolean isEasyPay() {
        return "EASY_PAY".equals(getProduct());
    }

    public boolean isVaulting() {
        return "VAULTING".equals(getProduct());
    }

    /** SMS 或 REDIRECT。 */
    public String getAutoDebitType() {
        return json().optString("autoDebitType", "");
    }

    public boolean isAutoDebitWithToken() {
        return json().optBoolean("autoDebitWithToken");
    }

    public boolean isAmountConfirmRequired() {
        return json().optBoolean("amountConfirmRequired");
    }

    public boolean isSkipSdkQuery() {
        return json().optBoolean("skipSdkQuery");
    }

    public boolean isDirectPay() {
        return json().optBoolean("directPay");
    }

    public boolean isFromFastSdk() {
        return json().optBoolean("fromFastSdk");
    }

    public boolean isRemoveCategoryType() {
        return json().optBoolean("removeCategoryType");
    }

    public boolean isLandscape() {
        // Matches are exact and case-sensitive, so "landscape" or a missing key gives false.
        return "LANDSCAPE".equals(json().optString("orientation"));
    }

    public boolean isPopupMode() {
        return "POPUP".equals(json().optString("renderMode"));
    }

    public boolean isH5FullScreen() {
        // Both insets checks read the same key, so at most one of them is true.
        return "H5_FULL_SCREEN".equals(json().optString("insetsMode"));
    }

    public boolean isH5NonFullScreen() {
        return "H5_NON_FULL_SCREEN".equals(json().optString("insetsMode"));
    }

    public boolean isEmbedWithSafePaddings() {
        return json().optBoolean("embedWithSafePaddings");
    }

    public boolean isTransparentStatusBar() {
        return json().optBoolean("transparentStatusBar");
    }

    public JSONObject toJson() {
        // Returns the held JSON itself, not a copy, so edits made through it change this session;
        // without JSON, a fresh empty object is returned each time.
        return json();
    }

    @Override
    public String toString() {
        return "PaymentSessionConfig{" + json() + "}";
    }

    /** 会话里的支付信息：商户、支付方式、签约。 */
    public static class PaymentInfo {
        private final JSONObject json;

        PaymentInfo(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public String getMerchantId() {
            // A missing merchantId or metaData becomes an empty string.
            return json.optString("merchantId", "");
        }

        public String getMetaData() {
            return json.optString("metaData", "");
        }

        public PaymentMethod getPaymentMethod() {
            JSONObject method = json.optJSONObject("paymentMethod");
            return method == null ? null : new PaymentMethod(method);
        }

        public SignInfo getSignInfo() {
            return new SignInfo(json.optJSONObject("signInfo"));
        }
    }

    public static class PaymentMethod {
        private final JSONObject json;

        PaymentMethod(JSONObject json) {
            // There is no null fallback here; getPaymentMethod creates this reader only for an
            // object that is present.
            this.json = json;
        }

        public String getType() {
            return json.optString("paymentMethodType", "");
        }
    }

    public static class SignInfo {
        private final JSONObject json;

        SignInfo(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public boolean getSignAgreement() {
            // False when signAgreement is missing.
            return json.optBoolean("signAgreement");
        }
    }

    public static class Environment {
        private final JSONObject json;

        Environment(JSONObject json) {
            // Like PaymentMethod, this reader is built only when the environment object exists.
            this.json = json;
        }

        public boolean isSandbox() {
            return json.optBoolean("sandbox");
        }
    }
}
