/*
 * Contract for running one request of type R against a subscribe context and returning a response
 * of type S.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.context.SubscribeContext;

public interface Service<R, S> {
    public S doService(SubscribeContext context, R req) throws Exception;
}
