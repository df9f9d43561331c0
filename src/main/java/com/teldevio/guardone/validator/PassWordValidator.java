/*
 * Validator that accepts any value of 5 to 15 characters inclusive; it ignores the content and the
 * useErrorText flag.
 */
package com.teldevio.guardone.validator;

import com.teldevio.guardone.utils.Validator;

public class PassWordValidator extends Validator {
    public PassWordValidator(final String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence value, boolean useErrorText) {
        return value.length() >= 5 && value.length() <= 15;
    }
}
