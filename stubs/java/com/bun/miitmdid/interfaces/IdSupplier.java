/*
 * Plain stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor AAR with native code; not
 * served here): what the device answers about its ids.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
