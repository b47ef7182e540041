/*
 * start() binds a ServerSocket, and a daemon listener thread accepts connections, giving each one
 * a daemon thread running a ClientHandler that is also kept in clientHandlers. Subclasses override
 * serve; the default answers 404. stop() closes the server socket, which ends the accept loop,
 * then closes a snapshot of the handlers and waits for the listener thread.
 */
package app.server;

import app.tempfile.TempFileManager;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A small HTTP server: it listens on a host and port, hands each accepted connection to a
 * {@link ClientHandler} on its own thread, and answers each request with {@link #serve}.
 */
public class HttpServer {

    public static final Logger LOGGER = Logger.getLogger(HttpServer.class.getName());

    /** A read that waits longer than this on an idle connection ends it. */
    public static final int SOCKET_READ_TIMEOUT = 5000;

    /**
     * Synchronized because the listener thread adds to it while stop() reads it from another
     * thread.
     */
    public final List<ClientHandler> clientHandlers = Collections.synchronizedList(new ArrayList<>());

    private final String hostname;
    private final int port;
    private ServerSocket serverSocket;
    private Thread listenThread;
    /**
     * Each call makes a new TempFileManager rooted in the JVM's temp directory, from
     * java.io.tmpdir.
     */
    private final TempFileManager.Factory tempFileManagerFactory =
            () -> new TempFileManager(new File(System.getProperty("java.io.tmpdir")));

    public HttpServer(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }

    /** A response: status line, content type and body. */
    public static class Response {
        public final int status;
        public final String reason;
        public final String mimeType;
        public final byte[] body;

        public Response(int status, String reason, String mimeType, String body) {
            this.status = status;
            this.reason = reason;
            this.mimeType = mimeType;
            // The body is encoded as UTF-8 once here, so body.length is the byte count later sent
            // as Content-Length.
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Answers one request; by default 404 Not Found. */
    public Response serve(HttpSession session) {
        return new Response(404, "Not Found", "text/plain", "Not Found");
    }

    public TempFileManager.Factory getTempFileManagerFactory() {
        return tempFileManagerFactory;
    }

    public int getListeningPort() {
        // Returns -1 before start(); after binding to port 0 it reports the port the system chose.
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(hostname, port));
        // The loop captures this local rather than the field, so a later start() that replaces
        // serverSocket doesn't change which socket this thread checks.
        final ServerSocket socket = serverSocket;
        listenThread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket accepted = socket.accept();
                    accepted.setSoTimeout(SOCKET_READ_TIMEOUT);
                    ClientHandler handler = new ClientHandler(this, accepted.getInputStream(), accepted);
                    clientHandlers.add(handler);
                    Thread thread = new Thread(handler, "HttpServer client");
                    thread.setDaemon(true);
                    thread.start();
                } catch (IOException e) {
                    // A failure after the socket is closed is how accept() ends during stop(), so
                    // only failures on an open socket are logged.
                    if (!socket.isClosed()) {
                        LOGGER.log(Level.FINE, "Accepting a connection failed", e);
                    }
                }
            }
        }, "HttpServer listener");
        listenThread.setDaemon(true);
        listenThread.start();
    }

    /** Stops listening and closes every open connection. */
    public void stop() {
        closeQuietly(serverSocket);
        List<ClientHandler> handlers;
        synchronized (clientHandlers) {
            // Copying under the list's lock lets the handlers be closed without holding it, and
            // the copy stays fixed if the listener adds a handler meanwhile.
            handlers = new ArrayList<>(clientHandlers);
        }
        for (ClientHandler handler : handlers) {
            handler.close();
        }
        if (listenThread != null) {
            try {
                listenThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Null is ignored, and an IOException is logged at FINE and swallowed, so stop() goes on
     * closing the rest.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.FINE, "Could not close", e);
        }
    }
}
