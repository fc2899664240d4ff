// Stand-in for the Baidu location SDK's BDLocationListener. The stand-in client never has hotspot
// information, so onConnectHotSpotMessage is not called.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
