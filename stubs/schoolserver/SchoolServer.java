// Stand-in for the school's HTTP API, which can't be had here: a server on loopback (OkHttp's
// mockwebserver) that answers each request path from a JSON file in a data folder and records
// every request it gets.
package schoolserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A request for {@code /appApi/company/welcome} is answered from {@code appApi/company/welcome.json}
 * under the data folder; a path with no file gets 404. Every {@code {{server}}} in a file becomes
 * this server's own address, ending in "/"; every {@code {{host}}} becomes its host:port, for values
 * that the app puts its own scheme in front of (the school domain, the netty domain).
 */
public class SchoolServer {
    private final MockWebServer server = new MockWebServer();
    private final File dataDir;
    private final List<String> requests = new ArrayList<>();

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

    /** Each request as "METHOD /path?query body", in the order they came. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private MockResponse answer(RecordedRequest request) {
        String body = request.getBody().readUtf8();
        synchronized (this) {
            requests.add(request.getMethod() + " " + request.getPath() + (body.isEmpty() ? "" : " " + body));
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
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new MockResponse()
                    .setHeader("Content-Type", file.getName().endsWith(".json") ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8")
                    .setBody(text.replace("{{server}}", url()).replace("{{host}}", server.getHostName() + ":" + server.getPort()));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }
}
