/*
 * Receives the outcome of requestPermission: all granted, or some refused.
 */
package com.prirevan.base;

public interface PermissionsCallback {

    void onSuccess();

    void onFailuer();
}
