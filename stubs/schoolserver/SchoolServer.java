// Stand-in for the school's HTTP API, which can't be had here: a server on loopback (OkHttp's
// mockwebserver) that answers each request path from a file in a data folder and records every
// request it gets.
package schoolserver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A request for {@code /appApi/company/welcome} is answered from {@code appApi/company/welcome.json}
 * under the data folder; a path with no file gets 404. A file is sent as its bytes, with a content
 * type from its name (a zip, an image) or, for a name without one (the captcha at
 * {@code appApi/user/captcha}), from its first bytes; in a text file (JSON, HTML, no extension) every
 * {@code {{server}}} becomes this server's own address, ending in "/", and every {@code {{host}}}
 * its host:port, for values that the app puts its own scheme in front of (the school domain, the
 * netty domain).
 */
public class SchoolServer {
    private final MockWebServer server = new MockWebServer();
    private final File dataDir;
    private final List<String> requests = new ArrayList<>();
    private boolean held;

    public SchoolServer(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1 and returns the address, e.g. {@code http://127.0.0.1:40123/}. */
    public String start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return url();
    }

    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /**
     * While held, answers wait (a few seconds at most): a phone's network answers after the screen
     * that asked has shown its first frame, however fast its loopback is here.
     */
    public synchronized void hold(boolean on) {
        held = on;
        notifyAll();
    }

    /** Each request as "METHOD /path?query body", in the order they came. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private MockResponse answer(RecordedRequest request) {
        String body = request.getBody().readUtf8();
        synchronized (this) {
            requests.add(request.getMethod() + " " + request.getPath() + (body.isEmpty() ? "" : " " + body));
            long until = System.currentTimeMillis() + 5000;
            while (held && System.currentTimeMillis() < until) {
                try {
                    wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        String path = request.getRequestUrl().encodedPath();
        File file = new File(dataDir, path.substring(1) + ".json");
        if (!file.isFile()) {
            file = new File(dataDir, path.substring(1));
        }
        if (!file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            String type = file.getName().endsWith(".json") ? "application/json" : URLConnection.guessContentTypeFromName(file.getName());
            if (type == null) type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            if (type != null && !type.startsWith("text/") && !type.endsWith("json") && !type.endsWith("javascript")) {
                return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
            }
            String text = new String(bytes, StandardCharsets.UTF_8);
            return new MockResponse()
                    .setHeader("Content-Type", (type == null ? "text/plain" : type) + ";charset=UTF-8")
                    .setBody(text.replace("{{server}}", url()).replace("{{host}}", server.getHostName() + ":" + server.getPort()));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }
}
