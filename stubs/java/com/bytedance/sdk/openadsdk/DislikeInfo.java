// Stand-in for Pangle (com.bytedance.sdk.openadsdk): DislikeInfo, the reasons an ad offers for "not interested".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
