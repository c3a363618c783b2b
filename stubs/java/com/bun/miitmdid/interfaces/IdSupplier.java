// Stand-in for MSA OAID (com.bun.miitmdid): IdSupplier, the device ids the MSA service gives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
