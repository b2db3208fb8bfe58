/*
 * Callback that receives a single boolean value from whatever notifies it.
 */
package com.qcloud.dts.service;

public interface ValueListener {
    public void notify(boolean value);
}
