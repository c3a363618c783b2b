// Stand-in for GroMore mediation (com.bytedance.msdk): GMAdSlotDraw, the size and count of a draw ad request.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class GMAdSlotDraw {
    public int width;
    public int height;
    public int adCount = 1;
    public GMAdSlotGDTOption gdtOption;

    public static class Builder {
        private final GMAdSlotDraw slot = new GMAdSlotDraw();

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public GMAdSlotDraw build() {
            return slot;
        }
    }
}
