/*
 * Runs one accepted socket connection. It builds an HttpSession over the socket's streams with a
 * fresh temp-file manager, then executes requests one after another until the socket is closed.
 * Any exception ends the loop. The finally block then closes the streams and the socket and
 * removes this handler from the server's clientHandlers collection.
 */
package app.server;

import app.tempfile.TempFileManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Serves the requests of one accepted client connection.
 */
public class ClientHandler implements Runnable {

    public final InputStream inputStream;

    public final Socket acceptSocket;

    public final HttpServer httpServer;

    public ClientHandler(HttpServer server, InputStream inputStream, Socket acceptSocket) {
        this.httpServer = server;
        this.inputStream = inputStream;
        this.acceptSocket = acceptSocket;
    }

    /**
     * Leaves the output stream to run's finally block; closing the socket also stops the request
     * loop, because isClosed is checked before each request.
     */
    public void close() {
        HttpServer.closeQuietly(this.inputStream);
        HttpServer.closeQuietly(this.acceptSocket);
    }

    @Override
    public void run() {
        OutputStream outputStream = null;
        try {
            outputStream = this.acceptSocket.getOutputStream();
            // Each connection gets its own temp-file manager from the server's factory, shared by
            // every request on this socket.
            TempFileManager tempFileManager = this.httpServer.getTempFileManagerFactory().create();
            HttpSession session = new HttpSession(this.httpServer, tempFileManager, this.inputStream, outputStream, this.acceptSocket.getInetAddress());
            while (!this.acceptSocket.isClosed()) {
                session.execute();
            }
        } catch (Exception e) {
            // Anything other than the shutdown SocketException or a
            // SocketTimeoutException is logged
            if (!(e instanceof SocketException && "NanoHttpd Shutdown".equals(e.getMessage())) && !(e instanceof SocketTimeoutException)) {
                HttpServer.LOGGER.log(Level.SEVERE, "Communication with the client broken, or an bug in the handler code", e);
            }
        } finally {
            HttpServer.closeQuietly(outputStream);
            HttpServer.closeQuietly(this.inputStream);
            HttpServer.closeQuietly(this.acceptSocket);
            // Deregisters only after every resource is closed, whether run ended normally or by an
            // exception.
            this.httpServer.clientHandlers.remove(this);
        }
    }
}
