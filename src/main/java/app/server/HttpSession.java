/*
 * Parses an HTTP/1.1 request byte by byte: the request line, query parameters, headers, and a body
 * held in memory or in a temp file. It then passes itself to the server's serve and writes the
 * response. The fields hold the current request and each execute() overwrites them. The end of a
 * connection is signaled by throwing SocketException, and the temp manager is cleared after every
 * request.
 */
package app.server;

import app.tempfile.TempFileManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The requests of one connection, read and answered one at a time by {@link #execute()}.
 */
public class HttpSession {

    /** Bodies longer than this go to a temp file instead of memory. */
    public static final int MEMORY_THRESHOLD = 1024;

    private final HttpServer server;
    private final TempFileManager tempFileManager;
    private final BufferedInputStream inputStream;
    private final OutputStream outputStream;

    private String method;
    private String uri;
    private Map<String, String> parms;
    private Map<String, String> headers;
    private byte[] body;
    private File bodyFile;

    public HttpSession(HttpServer server, TempFileManager tempFileManager, InputStream inputStream,
                       OutputStream outputStream, InetAddress remoteAddress) {
        this.server = server;
        this.tempFileManager = tempFileManager;
        this.inputStream = new BufferedInputStream(inputStream);
        this.outputStream = outputStream;
    }

    /**
     * Reads one request, asks the server for its response and writes it. A client that has closed
     * the connection, or asked to close it, ends the session with
     * {@code SocketException("NanoHttpd Shutdown")}.
     */
    public void execute() throws IOException {
        try {
            String requestLine;
            try {
                requestLine = readLine();
            } catch (SocketException e) {
                // A socket error while waiting for the request line is treated like the end of the
                // stream.
                requestLine = null;
            }
            if (requestLine == null) {
                throw new SocketException("NanoHttpd Shutdown");
            }
            // The line is split on single spaces: e.g. GET /a%20b?x=1&y HTTP/1.1 gives method GET
            // and target /a%20b?x=1&y; the protocol part is ignored.
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                // A line with fewer than two parts gets a 400 with Connection: close, then the
                // session ends.
                write(new HttpServer.Response(400, "Bad Request", "text/plain", "Bad Request"), false);
                throw new SocketException("NanoHttpd Shutdown");
            }
            method = parts[0];
            int question = parts[1].indexOf('?');
            uri = decode(question < 0 ? parts[1] : parts[1].substring(0, question));
            parms = new HashMap<>();
            if (question >= 0) {
                for (String pair : parts[1].substring(question + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    // Each pair splits at its first =. A key without = maps to an empty string,
                    // and a repeated key keeps its last value.
                    parms.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            headers = new HashMap<>();
            String line;
            // Headers end at the empty line or at the end of the stream; a line without a colon,
            // or one starting with a colon, is skipped.
            while ((line = readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    // Names are lowercased, so lookups such as content-length and connection match
                    // any case; a repeated header keeps its last value.
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            readBody();
            HttpServer.Response response = server.serve(this);
            // The connection stays open unless the client sent Connection: close, including when
            // the header is missing.
            boolean keepAlive = !"close".equalsIgnoreCase(headers.get("connection"));
            write(response, keepAlive);
            if (!keepAlive) {
                throw new SocketException("NanoHttpd Shutdown");
            }
        } finally {
            // Runs on every exit, including the shutdown exceptions, so each request's temp
            // manager is cleared.
            tempFileManager.clear();
        }
    }

    private void readBody() throws IOException {
        body = null;
        bodyFile = null;
        String length = headers.get("content-length");
        // A missing Content-Length means an empty body; a non-numeric value throws
        // NumberFormatException.
        long remaining = length == null ? 0 : Long.parseLong(length);
        OutputStream out;
        // E.g. a 1024-byte body stays in memory and a 1025-byte body goes to a temp file.
        if (remaining > MEMORY_THRESHOLD) {
            bodyFile = tempFileManager.createTempFile();
            out = new FileOutputStream(bodyFile);
        } else {
            out = new ByteArrayOutputStream();
        }
        try {
            byte[] buffer = new byte[8192];
            while (remaining > 0) {
                // Reads at most 8192 bytes or what remains, so the bytes of a following pipelined
                // request stay in the stream.
                int read = inputStream.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                if (read < 0) {
                    throw new SocketException("NanoHttpd Shutdown");
                }
                out.write(buffer, 0, read);
                remaining -= read;
            }
        } finally {
            // Closed in finally so the file stream is released on errors too; a closed
            // ByteArrayOutputStream still gives its bytes to toByteArray.
            out.close();
        }
        if (bodyFile == null) {
            body = ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    private void write(HttpServer.Response response, boolean keepAlive) throws IOException {
        String head = "HTTP/1.1 " + response.status + " " + response.reason + "\r\n"
                + "Content-Type: " + response.mimeType + "\r\n"
                + "Content-Length: " + response.body.length + "\r\n"
                + "Connection: " + (keepAlive ? "keep-alive" : "close") + "\r\n\r\n";
        outputStream.write(head.getBytes(StandardCharsets.ISO_8859_1));
        outputStream.write(response.body);
        outputStream.flush();
    }

    /** One line without its line end; null when the stream ends before any byte of it. */
    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // Reads up to but not including \n; a trailing \r is dropped below, so both CRLF and bare
        // LF line endings work.
        while ((b = inputStream.read()) != -1 && b != '\n') {
            line.write(b);
        }
        // A partial last line without \n is still returned; only an empty read at the end of the
        // stream gives null.
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String text = line.toString("ISO-8859-1");
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static String decode(String text) {
        // URLDecoder also turns + into a space, in the path as well as in the parameters.
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public String getMethod() {
        return method;
    }

    public String getUri() {
        return uri;
    }

    public Map<String, String> getParms() {
        return parms;
    }

    /** The body of the current request, from memory or from its temp file. */
    public InputStream getBodyInputStream() throws IOException {
        return bodyFile != null ? new FileInputStream(bodyFile) : new ByteArrayInputStream(body);
    }
}
