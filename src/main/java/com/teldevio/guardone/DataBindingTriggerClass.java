/*
 * Declares an empty public class with no fields or methods.
 */
package com.teldevio.guardone;

public class DataBindingTriggerClass {
}
