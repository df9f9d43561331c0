/*
 * An empty class that declares no fields or methods.
 */
package com.teldevio.guardone.model.sitedetails;

public class ClientInfo {
}
