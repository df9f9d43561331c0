/*
 * An IOException whose getMessage returns one fixed text, so it travels through I/O error paths.
 */
package com.teldevio.guardone.utils;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No Internet Connection";
    }
}
