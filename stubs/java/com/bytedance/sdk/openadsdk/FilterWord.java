// Stand-in for Pangle (com.bytedance.sdk.openadsdk): FilterWord, one "not interested" reason.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
