package com.qcloud.dts.context;

/**
 * Where the SDK runs: LAN makes the region sign-in use the API's internal host.
 */
public enum NetworkEnv {
    WAN,
    LAN
}
