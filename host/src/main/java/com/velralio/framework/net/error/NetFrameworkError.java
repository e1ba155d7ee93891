package com.velralio.framework.net.error;

/**
 * Why a request failed: a message and one of the codes below (callers may pass their own, such as
 * -1 for an empty reply).
 */
public class NetFrameworkError extends Exception {

    private static final long serialVersionUID = 1L;

    /** The connection or the reply took too long. */
    public static final int ERROR_TIMEOUT = 1;
    /** The server could not be reached. */
    public static final int ERROR_NO_CONNECTION = 2;
    /** The server answered with an error status. */
    public static final int ERROR_SERVER = 3;
    /** The reply could not be read as the expected result. */
    public static final int ERROR_PARSE = 4;
    /** Any other failure. */
    public static final int ERROR_OTHER = 5;

    private final int errorCode;

    public NetFrameworkError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
