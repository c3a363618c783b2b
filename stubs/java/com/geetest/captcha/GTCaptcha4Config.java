// Stand-in for Geetest captcha v4 (com.geetest.captcha): GTCaptcha4Config, how the captcha is shown.
package com.geetest.captcha;

public class GTCaptcha4Config {
    public String language;
    public int timeOut;
    public boolean canceledOnTouchOutside;
    public boolean debug;
    public boolean viewHidden;

    public static class Builder {
        private final GTCaptcha4Config config = new GTCaptcha4Config();

        public Builder setLanguage(String language) {
            config.language = language;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            config.timeOut = timeOut;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            config.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setGTC4ViewHidden(boolean hidden) {
            config.viewHidden = hidden;
            return this;
        }

        public GTCaptcha4Config build() {
            return config;
        }
    }
}
