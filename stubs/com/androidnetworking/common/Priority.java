// Stand-in for Fast Android Networking (com.androidnetworking.common.Priority), not served by the
// registry. OkHttp runs calls in the order they come, so the priority is not used.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
