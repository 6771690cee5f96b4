/*
 * Pairs a status or error code with a message; InitListener callbacks receive this type.
 */
package com.lansatix.sdk;

@SuppressWarnings("WeakerAccess")
public class DracoInfo {
    public static final int ERROR_CODE_NO_PRODUCT = 7;
    public static final int ERROR_CODE_NO_INTERNET = 8;
    public static final int ERROR_CODE_CONNECTION_FAIL = 9;
    public static final int ERROR_CODE_API_LEVEL = 10;
    public static final int ERROR_CODE_DATA = 11;

    /**
     * Status codes use 0 to 4 and error codes use 5 to 11, so a single int identifies the case
     * without overlap.
     */
    public static final int ERROR_CODE_NOT_READY = 5;
    public static final int ERROR_CODE_SDK_ALREADY_INIT = 6;

    public static final int STATUS_CODE_OK = 0;
    public static final int STATUS_CODE_INACTIVE = 1;
    public static final int STATUS_CODE_INITIALIZING = 2;
    public static final int STATUS_CODE_BUSY = 3;
    public static final int STATUS_CODE_KILL = 4;

    private final int code;
    private final String message;

    public DracoInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
