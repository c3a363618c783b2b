// Stand-in for Pangle (com.bytedance.sdk.openadsdk): TTAdDislike, the "not interested" choice on an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
