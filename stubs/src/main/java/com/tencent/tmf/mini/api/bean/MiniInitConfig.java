// Stand-in for the Tencent TMF mini-program host SDK (com.tencent.tmf.mini.api, com.tencent.tmfmini.sdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. There is no mini-program runtime: init does nothing and opening a mini program reports failure.
package com.tencent.tmf.mini.api.bean;

/** init does nothing with it, so the builder keeps none of the values. */
public class MiniInitConfig {

    public static class Builder {

        public Builder verifyPkg(boolean verify) {
            return this;
        }

        public Builder configAssetName(String name) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder userX5Core(boolean useX5) {
            return this;
        }

        public Builder x5LicenseKey(String key) {
            return this;
        }

        public Builder coreUrl32(String url) {
            return this;
        }

        public Builder coreUrl64(String url) {
            return this;
        }

        public Builder privacyAuth(boolean agreed) {
            return this;
        }

        public MiniInitConfig build() {
            return new MiniInitConfig();
        }
    }
}
