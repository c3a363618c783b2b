/*
 * Callback with separate methods for the granted and refused outcomes.
 */
package com.ixvador.interfaces;

public interface IPermissionsCallback {
    void permissionsSuccess();

    void permissionsRefuse();
}
