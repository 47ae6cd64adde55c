// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.ErrorCode.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int MSP_ERROR_NO_DATA = 10118;
}
