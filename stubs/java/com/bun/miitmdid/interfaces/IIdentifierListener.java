// Stand-in for MSA OAID (com.bun.miitmdid): IIdentifierListener, told the device ids once the MSA service answers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
