package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's error: a code and what it means.
 */
public class SpeechError {
    /** No network connection for the cloud engine. */
    public static final int NO_NETWORK = 20001;
    /** A resource file of the local engine is not there. */
    public static final int RESOURCE_NOT_FOUND = 24107;

    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorDescription() {
        return this.errorCode == NO_NETWORK ? "no network" : this.errorCode == RESOURCE_NOT_FOUND ? "resource not found" : "error";
    }
}
