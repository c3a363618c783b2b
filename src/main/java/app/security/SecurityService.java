/*
 * Per-product holder of device security info, cached in a static map keyed by product id.
 * getInstance creates an instance on first use, and init2 records the init config. The two polling
 * methods post to the main looper and hand the caller either the token wrapped by
 * SecurityUtil.buildTokenJson or a JSON object of OS and device fields.
 */
package app.security;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.securityinit.SecurityInitConfig;
import payment2.PaymentBaseConfiguration;

/**
 * 每个产品一份的设备安全信息：设备令牌和环境数据，供页面风控使用。
 * 这个应用不带设备指纹组件，令牌为空串，环境数据只有系统与机型。
 */
public class SecurityService {

    /**
     * Shared between threads. A null product id and "" map to the same instance.
     */
    private static final Map<String, SecurityService> instances = new ConcurrentHashMap<>();

    private final String productId;
    private SecurityInitConfig initConfig;
    private String token = "";

    private SecurityService(String productId) {
        this.productId = productId;
    }

    public static SecurityService getInstance(String productId) {
        String key = productId == null ? "" : productId;
        SecurityService service = instances.get(key);
        if (service == null) {
            service = new SecurityService(key);
            instances.put(key, service);
        }
        return service;
    }

    /** 记下初始化参数。 */
    public void init2(boolean fromCache, Context context, SecurityInitConfig config, PaymentBaseConfiguration configuration) {
        this.initConfig = config;
    }

    public String getApdidToken() {
        return token;
    }

    /**
     * Builds a fresh object on each call from the Build fields. If a put throws, the catch returns
     * whatever was added before it.
     */
    public String buildEnvJson() {
        JSONObject env = new JSONObject();
        try {
            env.put("productId", productId);
            env.put("osType", "ANDROID");
            env.put("osVersion", Build.VERSION.RELEASE);
            env.put("deviceBrand", Build.BRAND);
            env.put("deviceModel", Build.MODEL);
        } catch (Exception ignored) {
        }
        return env.toString();
    }

    /** 令牌已定（没有指纹组件，不会再变），取一次即回调。 */
    public void getTokenByPolling(int maxTimeSec, int intervalSec, final SecurityInfoCallback callback) {
        // Posting defers the callback until the current main-thread message finishes, so the
        // callback never runs inside this call, even when this is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onToken(SecurityUtil.buildTokenJson(getApdidToken()));
            }
        });
    }

    /**
     * Same delivery as getTokenByPolling. The environment values are read when the posted task
     * runs, not when this method is called.
     */
    public void getEnvInfoByPolling(int maxTimeSec, int intervalSec, final SecurityInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onEnvData(buildEnvJson());
            }
        });
    }
}
