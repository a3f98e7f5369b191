/*
 * Plain stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor AAR with native code; not
 * served here): receives the device's id answer.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
