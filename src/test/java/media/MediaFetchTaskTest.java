/*
 * Runs MediaFetchTask against local HTTP and HTTPS servers and records its callbacks in order. The
 * plain server answers every path with headers only: a content type chosen by the path suffix and
 * a fixed length, so the task has nothing but those headers to decide by. fetch builds a task
 * whose overrides append one string per callback and open a latch on completion, so each test can
 * compare the whole sequence at once. The tests cover each content type, a closed port, and a
 * server whose certificate the task must not accept.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class MediaFetchTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound,
        // so runs don't clash.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The .m3u8 suffix gets an audio type on purpose, so the test can show that a playlist
            // is still reported as video.
            String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".mp3") ? "audio/mpeg"
                    : path.endsWith(".png") ? "image/png" : path.endsWith(".m3u8") ? "audio/x-mpegurl"
                    : "text/html";
            exchange.getResponseHeaders().set("Content-Type", type);
            // 3 * 1024 * 1024 / 2 is 1572864 bytes, which the task is expected to report as "1.50
            // MB".
            exchange.getResponseHeaders().set("Content-Length", "" + 3 * 1024 * 1024 / 2);
            // A length of -1 sends no body, so only the headers reach the task.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs a task on the resource and returns its callbacks in order. */
    private List<String> fetch(String url) throws Exception {
        // The latch shows the callbacks finish apart from the test thread, so the list is
        // synchronized and read only after the latch opens.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        new MediaFetchTask(RuntimeEnvironment.getApplication(), url, base + "/page", "Clip") {
            @Override public void onPrepare() { calls.add("prepare"); }
            @Override public void onVideoFound(String size, String type, String link, String name, String page,
                                               boolean chunked, String website, boolean audioOnly) {
                // Link and page are compared with the inputs instead of printed, which keeps the
                // expected strings free of the random port.
                calls.add("video " + size + " " + type + " " + link.equals(url) + " " + name + " " + page.equals(base + "/page") + " " + chunked + " " + website);
            }
            @Override public void onAudioFound(String size, String type, String link, String name, String page,
                                               boolean chunked, String website, boolean audioOnly) {
                calls.add("audio " + type);
            }
            @Override public void onImageFound(String size, String type, String link, String name, String page,
                                               boolean chunked, String website, boolean audioOnly) {
                calls.add("image " + type);
            }
            @Override public void onComplete(boolean found) {
                calls.add("complete " + found);
                done.countDown();
            }
        }.start();
        // Fails if onComplete is not called within ten seconds; every path, a failed one included,
        // is expected to end there.
        assertEquals(true, done.await(10, TimeUnit.SECONDS));
        return calls;
    }

    @Test
    public void classifiesEachResourceByItsContentType() throws Exception {
        // Reads as: size from Content-Length, the content type, link and page equal to the inputs,
        // the name, chunked false for a plain file, and the URL's host as the website.
        assertEquals(List.of("prepare", "video 1.50 MB video/mp4 true Clip true false 127.0.0.1", "complete true"),
                fetch(base + "/v.mp4"));
        assertEquals(List.of("prepare", "audio audio/mpeg", "complete true"), fetch(base + "/a.mp3"));
        assertEquals(List.of("prepare", "image image/png", "complete true"), fetch(base + "/i.png"));
        // An HLS playlist is a video even when served with an audio type.
        assertEquals(List.of("prepare", "video 1.50 MB m3u8 true Clip true true 127.0.0.1", "complete true"),
                fetch(base + "/live.m3u8"));
        // A text/html resource fires no found callback, so onComplete gets false.
        assertEquals(List.of("prepare", "complete false"), fetch(base + "/page.html"));
    }

    @Test
    public void completesAfterAFailure() throws Exception {
        int port = server.getAddress().getPort();
        // Stopping the server leaves its port closed, so the connection fails and the task must
        // still complete with false.
        server.stop(0);
        assertEquals(List.of("prepare", "complete false"), fetch("http://127.0.0.1:" + port + "/v.mp4"));
    }

    @Test
    public void aServerWhoseCertificateThePlatformDoesNotTrustIsNotRead() throws Exception {
        File store = new File(tmp.getRoot(), "self-signed.p12");
        // keytool -genkeypair writes a new RSA key pair with a self-signed certificate for the
        // loopback host into a PKCS12 store; taking it from java.home matches it to the running
        // JDK.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "server",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-validity", "2").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are given, so the server presents that certificate; the null arguments
        // leave trust managers and randomness at their defaults.
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        https.start();
        // Captured before the fetch, so the test can show the task left the process-wide default
        // hostname verifier as it found it.
        HostnameVerifier hostnames = HttpsURLConnection.getDefaultHostnameVerifier();
        try {
            // The certificate is signed by no trusted authority, so the handshake fails and only
            // prepare and complete false are recorded.
            assertEquals(List.of("prepare", "complete false"),
                    fetch("https://127.0.0.1:" + https.getAddress().getPort() + "/v.mp4"));
            assertSame(hostnames, HttpsURLConnection.getDefaultHostnameVerifier());
        } finally {
            https.stop(0);
        }
    }
}
