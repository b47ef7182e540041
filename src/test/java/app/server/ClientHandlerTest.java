/*
 * Starts a real HttpServer on a free loopback port and speaks raw HTTP/1.1 to it over a socket.
 * EchoServer overrides serve to report what the session parsed, and it points temp files at a
 * JUnit temporary folder, so the test can see a large body spill to disk and then vanish.
 * readResponse takes exactly one response off the shared reader, which lets two requests run over
 * one keep-alive connection. The test then checks that the handler is dropped and logs nothing
 * after the client closes, and that a plain server answers 404 and closes open connections when
 * stopped.
 */
package app.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.tempfile.TempFileManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

@RunWith(RobolectricTestRunner.class)
public class ClientHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    /**
     * Answers with the method, path, query, the length of the body it read and the count of the
     * session's temp files.
     */
    static class EchoServer extends HttpServer {
        /**
         * The folder every session's TempFileManager writes into; serve lists it to count the temp
         * files that exist right now.
         */
        final File dir;

        EchoServer(File dir) {
            // Port 0 lets the OS choose a free port; the test reads the real port from
            // getListeningPort.
            super("127.0.0.1", 0);
            this.dir = dir;
        }

        @Override
        public TempFileManager.Factory getTempFileManagerFactory() {
            // Each call makes a new TempFileManager, but all of them share dir, so files from any
            // session appear in one listing.
            return () -> new TempFileManager(dir);
        }

        @Override
        public Response serve(HttpSession session) {
            // The body is counted one byte at a time until -1, which gives 3000 for the POST
            // below. The reply joins method, uri, the q parameter (null when absent), that length
            // and the number of files in dir.
            try (InputStream body = session.getBodyInputStream()) {
                int length = 0;
                while (body.read() != -1) {
                    length++;
                }
                return new Response(200, "OK", "text/plain", session.getMethod() + " " + session.getUri()
                        + " " + session.getParms().get("q") + " " + length + " " + dir.list().length);
            } catch (Exception e) {
                // A failure while reading becomes a 500 whose body is the exception text, so a
                // failing assertion shows the cause.
                return new Response(500, "Error", "text/plain", e.toString());
            }
        }
    }

    /**
     * Reads the status line, then headers up to the blank line, then exactly Content-Length chars.
     * This works because the reader uses ISO-8859-1, where one char is one byte. When the header
     * is missing, length stays 0 and the body is empty.
     */
    private static String readResponse(BufferedReader in) throws Exception {
        String status = in.readLine();
        int length = 0;
        String line;
        while (!(line = in.readLine()).isEmpty()) {
            if (line.startsWith("Content-Length: ")) {
                // 16 is the length of "Content-Length: ", so what remains is the number alone.
                length = Integer.parseInt(line.substring(16));
            }
        }
        char[] body = new char[length];
        int read = 0;
        while (read < length) {
            // read can return fewer chars than asked for, so the loop continues until the body is
            // full.
            read += in.read(body, read, length - read);
        }
        return status + "|" + new String(body);
    }

    @Test
    public void servesTwoRequestsOnOneConnectionThenEndsQuietly() throws Exception {
        List<LogRecord> logged = new ArrayList<>();
        // Collects every record the server logs; the test later asserts that none arrived.
        Handler logHandler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        HttpServer.LOGGER.addHandler(logHandler);
        EchoServer server = new EchoServer(tmp.getRoot());
        server.start();
        try (Socket socket = new Socket("127.0.0.1", server.getListeningPort())) {
            OutputStream out = socket.getOutputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            // %20 decodes to a space, so q becomes "a b". There is no body, so length is 0 and no
            // temp file exists.
            out.write("GET /first?q=a%20b HTTP/1.1\r\nHost: x\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            assertEquals("HTTP/1.1 200 OK|GET /first a b 0 0", readResponse(in));
            // A body over the memory threshold goes through the session's temp file.
            byte[] body = new byte[3000];
            out.write(("POST /second HTTP/1.1\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            assertEquals("HTTP/1.1 200 OK|POST /second null 3000 1", readResponse(in));
            // Both requests went through one tracked client handler, which shows that the
            // connection was reused.
            assertEquals(1, server.clientHandlers.size());
        }
        // The client closed: the handler ends, is no longer tracked, and logs nothing; the temp
        // file is gone.
        for (int i = 0; i < 100 && !server.clientHandlers.isEmpty(); i++) {
            // Polls up to 100 times 20 ms, about 2 s, for the handler to finish after the socket
            // closes.
            Thread.sleep(20);
        }
        assertTrue(server.clientHandlers.isEmpty());
        assertEquals(0, tmp.getRoot().list().length);
        assertTrue(logged.isEmpty());

        // The default answer is 404, and stopping the server closes the open connection.
        HttpServer plain = new HttpServer("127.0.0.1", 0);
        plain.start();
        try (Socket socket = new Socket("127.0.0.1", plain.getListeningPort())) {
            socket.getOutputStream().write("GET /x HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            assertEquals("HTTP/1.1 404 Not Found|Not Found", readResponse(in));
            plain.stop();
            // -1 means the server closed its end of the still-open socket during stop.
            assertEquals(-1, in.read());
        }
        server.stop();
        // LOGGER is static, so the handler is removed to keep it from collecting logs in later
        // tests.
        HttpServer.LOGGER.removeHandler(logHandler);
    }
}
