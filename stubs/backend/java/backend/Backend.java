// Backend replacement (a stand-in for the app's server): HTTP plumbing, router, envelope and files.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class Backend {
    static final Gson GSON = new Gson();

    interface H { Object run(Req r) throws Exception; }

    /** A refusal: answered as HTTP 200 with this code and msg. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: its JSON body (query params merged in), the caller (or null) and the state. */
    static final class Req {
        final Store st; final JsonObject b; final Store.User u; final byte[] raw; final String type;
        String msg = "success";
        Req(Store st, JsonObject b, Store.User u, byte[] raw, String type) { this.st = st; this.b = b; this.u = u; this.raw = raw; this.type = type; }
        boolean has(String k) { return b.has(k) && !b.get(k).isJsonNull(); }
        String s(String k) { return has(k) ? b.get(k).getAsString() : ""; }
        int i(String k) {
            try { return has(k) ? b.get(k).getAsInt() : 0; } catch (RuntimeException e) { throw new Fail(100400, "参数错误：" + k); }
        }
    }

    final Store st;
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Path files;
    private HttpServer server;
    private ExecutorService pool;

    private Backend(Store st) throws IOException {
        this.st = st;
        files = Files.createTempDirectory("backend-files");
        Accounts.add(this);
        Stories.add(this);
        Circles.add(this);
    }

    /**
     * Starts on 127.0.0.1 on the port in -Dbackend.port (the one the app is pointed at), else a free
     * one, with the seed from -Dbackend.seed (default stubs/backend/seed.json).
     */
    public static Backend start() { return start(Integer.getInteger("backend.port", 0)); }

    static Backend start(int port) {
        try (Reader in = Files.newBufferedReader(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")))) {
            Backend b = new Backend(Store.load(in));
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b::handle);
            b.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
            b.server.setExecutor(b.pool);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend start failed", e);
        }
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** The SMS outbox: the last code getCaptcha sent to this mobile, or null. */
    public String lastCaptcha(String mobile) { synchronized (st) { return st.outbox.get(mobile); } }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** A path that needs a caller with a valid Authorization header (else 500108). */
    void on(String path, H h) { routes.put(path, h); }

    /** A path that also answers without a caller. */
    void open(String path, H h) { routes.put(path, h); open.add(path); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Slices a list into {list, pageNum, pageSize, total, totalPage}; pageNum is 1-based, no pageSize means all. */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : Math.max(all.size(), 1), num = Math.max(r.i("pageNum"), 1);
        int from = (int) Math.min((long) (num - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return m("list", new ArrayList<>(all.subList(from, to)), "pageNum", num, "pageSize", size,
                "total", all.size(), "totalPage", (all.size() + size - 1) / size);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            H h = routes.get(path);
            if (h == null) { send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8)); return; }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject body = new JsonObject();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!type.startsWith("multipart") && text.startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                body.addProperty(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            JsonObject env = new JsonObject();
            synchronized (st) {
                Store.User u = st.auth(ex.getRequestHeaders().getFirst("Authorization"));
                Req r = new Req(st, body, u, raw, type);
                try {
                    if (u == null && !open.contains(path)) throw new Fail(500108, "登录已过期，请重新登录");
                    Object data = h.run(r);
                    env.addProperty("code", 0);
                    env.addProperty("msg", r.msg);
                    if (data != null) env.add("data", abs(GSON.toJsonTree(data), base));
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Turns every "/files/..." path of an answer into an absolute URL on the host the caller used. */
    private static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(abs(en.getValue(), base));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, abs(e.getAsJsonArray().get(i), base));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) return new JsonPrimitive(base + e.getAsString().substring(1));
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
    }

    /** Stores the multipart part "file" and returns its server path "/files/up_<n>.<ext>". */
    String saveUpload(Req r) throws IOException {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
        if (!bm.find()) throw new Fail(100400, "请选择要上传的文件");
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = new byte[r.raw.length + 2];
        raw[0] = '\r'; raw[1] = '\n';
        System.arraycopy(r.raw, 0, raw, 2, r.raw.length);
        for (int at = indexOf(raw, delim, 0); at >= 0; ) {
            int head = at + delim.length + 2, body = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = body < 0 ? -1 : indexOf(raw, delim, body + 4);
            if (next < 0) break;
            String h = new String(raw, head, body - head, StandardCharsets.UTF_8);
            if (h.contains("name=\"file\"")) {
                Matcher fm = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(h);
                String ext = fm.find() && fm.group(1) != null ? fm.group(1).toLowerCase() : "";
                String name = "up_" + r.st.id() + ext;
                Files.write(files.resolve(name), Arrays.copyOfRange(raw, body + 4, next));
                return "/files/" + name;
            }
            at = next;
        }
        throw new Fail(100400, "请选择要上传的文件");
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Uploaded files as stored; any other name gets a small generated body of its kind. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path p = files.resolve(name).normalize();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "webp", "image/webp",
                "mp4", "video/mp4", "mp3", "audio/mpeg", "apk", "application/vnd.android.package-archive").getOrDefault(ext, "application/octet-stream");
        byte[] out;
        if (p.startsWith(files) && Files.isRegularFile(p)) out = Files.readAllBytes(p);
        else if (type.startsWith("image/")) {
            // A real file host answers a name it does not hold with an error. For any missing
            // image name, this stub returns a solid 16x16 PNG whose hue comes from the low 8 bits
            // of the name's hash, so the same name always gets the same colour.
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            out = bo.toByteArray();
            type = "image/png";
        } else if (ext.equals("mp4")) out = new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        else if (ext.equals("apk")) out = new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        else if (ext.equals("mp3")) out = new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};
        else { send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, 200, type, out);
    }
}
