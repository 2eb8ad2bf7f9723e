// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley.request;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sends a multipart/form-data body built in memory, with the parts in the order they were
 * added, and delivers the response body as UTF-8 text. The body's multipart Content-Type
 * (with its boundary) replaces any Content-Type given in the headers; the other headers are
 * sent. A file that cannot be read fails the request with a plain VolleyError.
 */
public class SimpleMultiPartRequest extends StringRequest {

    private static final String CRLF = "\r\n";

    private final String boundary = "----StandInBoundary" + UUID.randomUUID().toString().replace("-", "");
    // Each part: {name, contentType, value} for a param, {name, null, filePath} for a file.
    private final List<String[]> parts = new ArrayList<>();
    private Map<String, String> headers = Collections.emptyMap();

    public SimpleMultiPartRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /** Adds a file part: the given field name, filename = the file's name, its bytes. */
    public void addFile(String name, String filePath) {
        parts.add(new String[] {name, null, filePath});
    }

    /** Adds a text part with the given Content-Type. */
    public void addMultipartParam(String name, String contentType, String value) {
        parts.add(new String[] {name, contentType, value});
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? Collections.<String, String>emptyMap() : new HashMap<>(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    protected byte[] getBody() throws VolleyError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String[] part : parts) {
            boolean isFile = part[1] == null;
            StringBuilder head = new StringBuilder()
                    .append("--").append(boundary).append(CRLF)
                    .append("Content-Disposition: form-data; name=\"").append(quote(part[0])).append('"');
            byte[] content;
            if (isFile) {
                File file = new File(String.valueOf(part[2]));
                try {
                    content = Files.readAllBytes(file.toPath());
                } catch (IOException | RuntimeException e) {
                    throw new VolleyError("Cannot read file " + part[2] + ": " + e, e);
                }
                head.append("; filename=\"").append(quote(file.getName())).append('"').append(CRLF)
                        .append("Content-Type: application/octet-stream").append(CRLF);
            } else {
                content = (part[2] == null ? "" : part[2]).getBytes(StandardCharsets.UTF_8);
                head.append(CRLF).append("Content-Type: ").append(part[1]).append(CRLF);
            }
            head.append(CRLF);
            write(out, head.toString());
            out.write(content, 0, content.length);
            write(out, CRLF);
        }
        write(out, "--" + boundary + "--" + CRLF);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    /** Escapes a name for a quoted header parameter, as HTML forms do. */
    private static String quote(String name) {
        return String.valueOf(name).replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A");
    }
}
