/*
 * Appends the shared query parameters to a URL supplied by the caller, for pages loaded from a
 * given address instead of a built component path.
 */
package app.checkout2;

import app.util2.UrlUtils;
import payment2.PaymentBaseConfiguration;

public class ComponentUrlParams extends BaseComponentParams{
    public String url;

    public ComponentUrlParams(PaymentBaseConfiguration config, String url){
        super(config);
        this.url = url;
    }

    /**
     * @return : 加上url请求参数的url
     */
    public String buildUrl() {
        return UrlUtils.appendParameters(url, params);
    }
}
