// Stand-in for Fast Android Networking (com.androidnetworking.error.ANError), not served by the
// registry. A failed request: no answer, an HTTP error status, or a body that is not a JSON object.
package com.androidnetworking.error;

public final class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
