// Stand-in for the Baidu location SDK's LocationClientOption. The stand-in client reads openGps (whether
// the GPS provider is consulted) and scanSpan (repeat interval in ms; under 1000 means a single fix).
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /**
     * Ignored here; the SDK returns coordinates in this type.
     */
    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
