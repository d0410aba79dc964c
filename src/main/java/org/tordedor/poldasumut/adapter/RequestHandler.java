/*
 * Performs a blocking form-encoded POST with HttpURLConnection. sendPostRequest opens the
 * connection, writes the body that getPostDataString builds and then reads the reply. Any
 * exception gives "", and any status other than 200 also ends as "", because the buffer stays
 * empty. The connection is closed in every case.
 */
package org.tordedor.poldasumut.adapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking form-encoded POST; call it off the main thread (the callers use AsyncTask).
 */
public class RequestHandler {

    /**
     * Posts postDataParams to requestURL and returns the response body, or "" when the request
     * fails or the status is not 200.
     */
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            URL url = new URL(requestURL);
            conn = (HttpURLConnection) url.openConnection();
            // Each limit is 15000 ms: one for connecting and one for waiting on data.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // Writing the body sends the request, and the writer is closed before the status is
            // read.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();
            os.close();

            // For a non-200 status the body is not read, and sb stays empty.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String line;
                boolean first = true;
                // Lines are joined with "\n", so a one-line body comes back unchanged.
                while ((line = br.readLine()) != null) {
                    if (!first) {
                        sb.append("\n");
                    }
                    sb.append(line);
                    first = false;
                }
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on success and on failure, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return sb.toString();
    }

    /**
     * Encodes keys and values as UTF-8 and joins them with "&" in HashMap iteration order, which
     * is unspecified. For example {a:"x y", b:null} gives "a=x+y&b=" in some order.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            // A null value is sent as an empty one.
            String value = entry.getValue() == null ? "" : entry.getValue();
            result.append(URLEncoder.encode(value, "UTF-8"));
        }
        return result.toString();
    }
}
