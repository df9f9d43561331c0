/*
 * Base for input checks: each subclass decides validity in isValid, and every instance carries the
 * fixed message given to its constructor.
 */
package com.teldevio.guardone.utils;

public abstract class Validator {
    private final String errorMessage;

    public Validator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence value, boolean useErrorText);
}
