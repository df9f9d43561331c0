/*
 * Declares an empty class with no fields or methods.
 */
package com.teldevio.guardone.adapter;

public class AllVisitorAdapter {
}
