/*
 * Source-retained annotation holding the string codes for field kinds: text, dropdown and photo.
 */
package com.teldevio.guardone.utils.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FieldsType {

    String TEXT = "text";
    String DROPDOWN = "dropdown";
    String IMAGE = "photo";
}
