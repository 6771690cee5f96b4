package com.lansatix.sdk;

/**
 * This is a class rather than an interface, so subclasses override only the callbacks they need.
 * Both callbacks do nothing by default.
 */
public class InitListener {
    /**
     * Implement this function to receive an SDK Init Event.
     * @param   info    State info structure.
     */
    @SuppressWarnings("UnusedParameters")
    public void onLoad(DracoInfo info) {}

    public void onError(DracoInfo info) {}
}
