/*
 * Stand-in for com.bykv.vk.openvk.VfSlot of the bykv "openvk" ad SDK, which cannot be had here:
 * the description of one ad request (its slot code, count and sizes). The stand-in's requests
 * answer alike whatever it asks.
 */
package com.bykv.vk.openvk;

public final class VfSlot {

    private VfSlot() {
    }

    public static final class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public VfSlot build() {
            return new VfSlot();
        }
    }
}
