/*
 * Source-retained annotation holding the string codes for the guard, supervisor and sales user
 * types.
 */
package com.teldevio.guardone.utils.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserType {

    String GUARD = "guard";
    String SUPERVISOR = "supervisor";
    String SALES = "sales";
 }
