// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served here: the device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
