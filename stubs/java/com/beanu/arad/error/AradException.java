// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.error;

public class AradException extends Exception {

    private final String error_code;

    public AradException(String error_code, String message) {
        super(message);
        this.error_code = error_code;
    }

    public String getError_code() {
        return error_code;
    }
}
