/*
 * Callback with one method for granted permissions and one for refusal.
 */
package com.ixvador.base.interfaces;

public interface IPermissionsCallback {
    void permissionsSuccess();

    void permissionsRefuse();
}
