/*
 * Plain stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor AAR with native code; not
 * served here): the answer of a device that gives no id: unsupported, with an empty OAID.
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
