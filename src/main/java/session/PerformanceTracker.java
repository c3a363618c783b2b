/*
 * Times named steps from a start point: start resets the clock and the marks, each mark stores the
 * milliseconds elapsed since then, and tags add string labels. getReport puts start time, marks
 * and tags into one JSON string.
 */
package session;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import product.ProductKey;

/**
 * 一次组件渲染的耗时打点：start 后每个 mark 记下距开始的毫秒数，getReport 给出 JSON 报告。
 */
public class PerformanceTracker {

    /**
     * Set at construction, so a mark taken before start measures from when the tracker was built.
     */
    private long startTime = System.currentTimeMillis();
    private final Map<String, Long> marks = new LinkedHashMap<>();
    private final Map<String, String> tags = new LinkedHashMap<>();

    public void start() {
        startTime = System.currentTimeMillis();
        // Tags are not cleared, so labels set before start stay in the report.
        marks.clear();
    }

    public void mark(String name) {
        // Example: start at 1000 ms and mark at 1250 ms stores 250. Repeating a name overwrites
        // its value but keeps its first position in the ordered map.
        marks.put(name, System.currentTimeMillis() - startTime);
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setProductKey(ProductKey productKey) {
        if (productKey != null) {
            addTag("productScene", productKey.getName());
            addTag("paymentMethodCategoryType", productKey.getCategoryType());
        }
    }

    public String getReport() {
        JSONObject report = new JSONObject();
        // A JSON error is swallowed, so the report can lack the later keys, but a string is still
        // returned.
        try {
            report.put("startTime", startTime);
            report.put("marks", new JSONObject(marks));
            report.put("tags", new JSONObject(tags));
        } catch (Exception ignored) {
        }
        return report.toString();
    }
}
