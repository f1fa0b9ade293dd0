package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the app's cloud server, which can't be had. A small JDK HTTP server bound to
 * 127.0.0.1 (port 8090 unless told otherwise) that answers every path the app's HttpApi sends
 * (POST /api/&lt;method&gt; with form fields and a "token" header), the picture upload of
 * OssServiceManager (POST /upload?dir=&amp;name=) and reads of stored files (GET /files/...).
 * Everything lives in memory: it starts from the data file stubs/servers/data/cloud.json and keeps
 * what it is given. Verification codes and mails are printed on the console instead of being sent.
 *
 * Run: java -cp &lt;test class path&gt; standin.CloudServer [port] [data file]
 * In tests: new CloudServer().start(8090) ... stop().
 */
public class CloudServer {
    public static final int DEFAULT_PORT = 8090;
    public static final String DEFAULT_DATA = "stubs/servers/data/cloud.json";

    private HttpServer server;
    private ExecutorService executor;
    private volatile CloudApi api;
    private String dataText, host;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        CloudServer cloud = new CloudServer();
        cloud.start(port, Paths.get(args.length > 1 ? args[1] : System.getProperty("cloud.data", DEFAULT_DATA)));
        System.out.println("[cloud] stand-in cloud server on http://127.0.0.1:" + port + " (Ctrl-C stops it)");
    }

    public void start(int port) throws IOException {
        start(port, Paths.get(System.getProperty("cloud.data", DEFAULT_DATA)));
    }

    public void start(int port, Path dataFile) throws IOException {
        host = "http://127.0.0.1:" + port;
        dataText = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        api = new CloudApi(new CloudData(dataText, host));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The last verification code sent to a mobile number or e-mail address (also printed). */
    public String codeFor(String account) {
        return api.data().codeFor(account);
    }

    /** The last mail sent to an e-mail address (also printed), or null. */
    public String lastMail(String address) {
        return api.data().mails.get(address);
    }

    /** Sets the app version that getUpdateVersion offers (the data file's "app"). */
    public void setAppVersion(int versionCode, String version, String file) {
        synchronized (api) {
            api.data().raw.getJSONObject("app").fluentPut("versionCode", versionCode).fluentPut("version", version).put("file", file);
        }
    }

    /** Adds an account (mobile or e-mail may be empty), as a test's starting point. */
    public void addAccount(String email, String mobile, String password) {
        synchronized (api) {
            // as signup (e-mail, no country code) and signUpForPhone store them
            api.newUser(email, mobile, mobile.isEmpty() ? "" : "86", password);
        }
    }

    /** Forgets every log-in token, as when sessions expire: the next call with one gets HTTP 444. */
    public void expireTokens() {
        synchronized (api) {
            api.data().tokens.clear();
        }
    }

    /** Back to the data file, log-ins kept: tests that add or remove devices leave the cloud as they found it. */
    public void reset() {
        CloudApi fresh = new CloudApi(new CloudData(dataText, host));
        synchronized (api) {
            fresh.data().tokens.putAll(api.data().tokens);
        }
        api = fresh;
    }

    /** The remote commands accepted so far, oldest first. */
    public List<JSONObject> commands() {
        return api.data().commands;
    }

    /** The app feedback received so far, oldest first. */
    public List<JSONObject> feedback() {
        return api.data().feedback;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            CloudApi.Reply reply;
            if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
                reply = api.handle(path.substring(5), params, ex.getRequestHeaders().getFirst("token"));
            } else if (path.equals("/upload") && "POST".equals(ex.getRequestMethod())) {
                reply = api.upload(params.get("dir"), params.get("name"), body);
            } else if (path.startsWith("/files/")) {
                byte[] file = api.data().files.get(path.substring(7));
                if (file != null) {
                    send(ex, 200, "application/octet-stream", file);
                    return;
                }
                reply = CloudApi.Reply.http(404, "no such file");
            } else {
                reply = CloudApi.Reply.http(404, "no such path");
            }
            System.out.println("[cloud] " + ex.getRequestMethod() + " " + path + " -> " + reply.http + " "
                    + reply.body.getString("status_code"));
            if (reply.http != 200) {
                ex.getResponseHeaders().add("X-Ca-Error-Message", reply.body.getString("status_msg"));
            }
            send(ex, reply.http, "application/json; charset=UTF-8", reply.body.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
