// Stand-in for JCore (cn.jiguang.api): JCollectionAuth, whether the push SDK may collect device data. The stand-in collects none.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
