package com.ecity.exception;

/**
 * Stand-in for the Ecity data-source library: the error its workspace calls raise.
 */
public class EcityException extends Exception {

    public EcityException(String message, Throwable cause) {
        super(message, cause);
    }
}
