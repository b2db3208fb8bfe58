package com.qcloud.dts.service;

/**
 * Has no fields; it is the request type for services whose body is only the common request.
 */
public class CommonRequest {
  // closeChannelConn, checkAccess have empty content

}
