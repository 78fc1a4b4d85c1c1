// Stand-in for the Youzan store SDK (com.youzan.androidsdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. The store browser is a plain WebView; init and the store login report failure, as the store service is not part of this build.
package com.youzan.androidsdk;

import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

public class InitConfig {
    final InitCallBack initCallBack;

    InitConfig(InitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private InitCallBack initCallBack;

        public Builder clientId(String clientId) {
            return this;
        }

        public Builder appkey(String appkey) {
            return this;
        }

        public Builder adapter(YouzanBasicSDKAdapter adapter) {
            return this;
        }

        public Builder advanceHideX5Loading(boolean hide) {
            return this;
        }

        public Builder initCallBack(InitCallBack initCallBack) {
            this.initCallBack = initCallBack;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(initCallBack);
        }
    }
}
