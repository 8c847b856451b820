// Part of the stand-in for the app's backend: starts the HTTP server on loopback and wires the areas.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (http://203.0.113.10:83 and .1:83, /services/v2/...), on
 * 127.0.0.1. Point the app at it with -Dbjyzapp.server=&lt;baseUrl()&gt;.
 *
 * <p>Seed: stubs/server/seed.json (found from the working directory upwards, or the path in the
 * system property standin.seed), merged with any seed-*.json beside it.
 *
 * <p>Test hooks: {@link #lastSmsCode}, {@link #lastCaptcha}, {@link #setAppVersion}, and
 * {@link #state()} for anything else (all access to it must synchronize on it). Paths under
 * /standin/ are kept for the server's own calls (ServiceApi: POST /standin/office/order, the property
 * office moving a work order or complaint on).
 */
public final class StandInServer {

    /** Areas written separately; created when their class exists. */
    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;

    private StandInServer(HttpServer server, ExecutorService executor, State state) {
        this.server = server;
        this.executor = executor;
        this.state = state;
    }

    /** Starts on the port (0 = any free port), bound to 127.0.0.1 only. */
    public static StandInServer start(int port) {
        State state = new State(loadSeed());
        Router router = new Router(state);
        new StaticApi(state).register(router);
        new LoginApi(state).register(router);
        new UserApi(state).register(router);
        new ProjectApi(state).register(router);
        new CertifyApi(state).register(router);
        new HomeApi(state).register(router);
        new VoteApi(state).register(router);
        new ServiceApi(state).register(router);
        new CommitteeApi(state).register(router);
        new BillApi(state).register(router);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            server.createContext("/", router);
            server.setExecutor(executor);
            server.start();
            return new StandInServer(server, executor, state);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JSONObject loadSeed() {
        String prop = System.getProperty("standin.seed");
        Path seedFile = prop != null ? Paths.get(prop) : find("stubs/server/seed.json");
        try {
            JSONObject seed = JSON.parseObject(Files.readString(seedFile, StandardCharsets.UTF_8), Feature.OrderedField);
            Path dir = seedFile.toAbsolutePath().getParent();
            try (DirectoryStream<Path> more = Files.newDirectoryStream(dir, "seed-*.json")) {
                for (Path p : more) {
                    seed.putAll(JSON.parseObject(Files.readString(p, StandardCharsets.UTF_8), Feature.OrderedField));
                }
            }
            return seed;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path find(String relative) {
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        while (dir != null) {
            Path p = dir.resolve(relative);
            if (Files.isRegularFile(p)) {
                return p;
            }
            dir = dir.getParent();
        }
        throw new IllegalStateException("seed not found: " + relative + " (set -Dstandin.seed=...)");
    }

    /** e.g. http://127.0.0.1:8083 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** The last SMS code sent to the phone (any type), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCode(phone);
        }
    }

    /** The text of the last image captcha issued, or null. */
    public String lastCaptcha() {
        synchronized (state) {
            return state.lastCaptcha;
        }
    }

    /** What /app/Appdownload/version.xml announces next. */
    public void setAppVersion(int version, String versionName, boolean must) {
        synchronized (state) {
            state.appVersion = version;
            state.appVersionName = versionName;
            state.appMust = must;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8083;
        StandInServer s = start(port);
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }
}
