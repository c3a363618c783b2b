package agent;

import extension.Extension;

/**
 * 应用自定义容器网页的 UA：拿到当前 UA，返回要用的 UA。
 */
public interface UserAgentProvider extends Extension {

    String provideUserAgent(String currentUserAgent);
}
