/*
 * Runs the SDK's HTTP traffic over HttpURLConnection: readResponse fetches a body as one string
 * and lets failures reach the caller, while sendRequest writes a form body and reports only
 * whether the server answered 200. Both get their connections from openConnection2, which wraps
 * them with Firebase Performance instrumentation, and both disconnect in a finally block;
 * readResponse is synchronized, so those reads run one at a time.
 */
package com.lansatix.sdk;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP client for Draco native SDK.
 * 
 * Provides readResponse and sendRequest methods.
 */
class HttpClient {
    static enum HttpMethod {
        GET , POST;

        private HttpMethod() {
        }
    }

    private static HttpClient instance = null;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * Perform an HTTP GET and return the response body as a string.
     * Failures are rethrown to the caller.
     */
    synchronized String readResponse(String url) {
        String result = "";
        HttpURLConnection conn = null;
        try {
            conn = openConnection2(url);
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            // Lines are appended without their line breaks, so a multi-line body comes back joined
            // into one line.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                result = sb.toString();
            }
        } catch (Throwable t) {
            // Passes the original exception, checked or not, to the caller unchanged instead of
            // wrapping it.
            throw rethrow(t);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * Send an HTTP request (GET or POST) with form data.
     */
    boolean sendRequest(String url, HttpMethod method, String data) {
        boolean result = false;
        HttpURLConnection conn = null;
        try {
            conn = openConnection2(url);
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod(method.name());
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            conn.setDoInput(true);

            // The body is sent as UTF-8 bytes; a null data string throws here, lands in the catch
            // and the method returns false.
            OutputStream os = conn.getOutputStream();
            os.write(data.getBytes("UTF-8"));
            os.flush();
            os.close();

            int responseCode = conn.getResponseCode();
            String.valueOf(responseCode);

            // Any status other than 200, including other 2xx codes, leaves the result false, as
            // does any exception above.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                result = true;
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    private HttpURLConnection openConnection2(String url) {
        try {
            String tmp = url.toLowerCase();
            // Both branches instrument the same kind of connection; the https branch also casts it
            // to HttpsURLConnection.
            if (tmp.startsWith("https://")) {
                return (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            } else {
                return (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Erasure turns the cast to T into a no-op, so a checked Throwable is thrown without being
     * declared; the RuntimeException return type lets callers write throw rethrow(t) so the
     * compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
