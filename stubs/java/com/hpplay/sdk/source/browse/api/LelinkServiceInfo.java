// Stand-in for Lebo casting (com.hpplay.sdk.source): LelinkServiceInfo, a cast receiver found on the network.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;

    public String getName() {
        return name;
    }
}
