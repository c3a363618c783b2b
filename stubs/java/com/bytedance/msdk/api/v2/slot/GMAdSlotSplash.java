// Stand-in for GroMore mediation (com.bytedance.msdk): GMAdSlotSplash, the size of a splash ad request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public boolean preload;
    public int width;
    public int height;

    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setSplashPreLoad(boolean preload) {
            slot.preload = preload;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
