package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the monitor ("PMU") the app's local screens talk to on port 8484; no real device
 * is used. A small JDK HTTP server bound to a loopback address (127.0.0.x) that speaks either the
 * V2 API (plain JSON: getdev.cgi[?device=1..4], getdevdata.cgi, setting.cgi, wlanset.cgi,
 * wlanget.cgi?info=1..4, fdbg.cgi) or the V1 API (invinfo, emeter, pwrlim, pwrlimset, wifilist,
 * staset, apset, wlan, stainfo, apinfo, invdata?sn=, setscan, setinvcnt, reset, settime and
 * fdbg .cgi; POST bodies AES/ECB/NoPadding, zero-filled, key psn + scrTime), plus getdev.cgi,
 * netstate.cgi, cloud.cgi and the multipart update.cgi in both. Its firmware version (sw) says
 * which API it speaks, as the app reads it.
 * It starts from stubs/servers/data/monitor.json and keeps what it is given: clock, Wi-Fi
 * settings, meter/regulate/battery settings, scan state and its inverters' Modbus registers.
 * fdbg.cgi carries Modbus RTU frames (read 3/4, write 6/16, CRC-16/MODBUS); a frame with a bad
 * CRC, an unknown slave, function or register is answered with "err".
 *
 * Run: java -cp &lt;test class path&gt; standin.MonitorServer [host] [port] [v1|v2] [storage] [data file]
 * In tests: new MonitorServer().start("127.0.0.2", 8484, true) ... stop().
 */
public class MonitorServer {
    public static final String DEFAULT_HOST = "127.0.0.2";
    public static final int DEFAULT_PORT = 8484;
    public static final String DEFAULT_DATA = "stubs/servers/data/monitor.json";
    private static final Set<String> V1_POSTS = new HashSet<>(Arrays.asList("pwrlimset.cgi", "staset.cgi",
            "apset.cgi", "setscan.cgi", "setinvcnt.cgi", "reset.cgi", "settime.cgi", "fdbg.cgi"));
    private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss",
            "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmm"};

    private HttpServer server;
    private ExecutorService executor;
    private boolean v2;
    private boolean storage;
    private String host;
    private String dataText;
    private JSONObject data;
    /** slave address -> (wire register address -> value), for holding (type 4) and input (type 3) */
    private final Map<Integer, Map<Integer, Integer>> holding = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> input = new HashMap<>();
    private Duration clockOffset = Duration.ZERO;
    private String timePattern = TIME_PATTERNS[0];
    private boolean scanning;
    private String scanCnt = "0";
    private String lastUpload;
    private String lastOperation;

    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : DEFAULT_HOST;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        boolean v2 = args.length <= 2 || !"v1".equalsIgnoreCase(args[2]);
        boolean storage = args.length > 3 && "storage".equalsIgnoreCase(args[3]);
        Path dataFile = Paths.get(args.length > 4 ? args[4] : DEFAULT_DATA);
        new MonitorServer().start(host, port, v2, storage, dataFile);
        System.out.println("[monitor] stand-in monitor (" + (v2 ? "V2" : "V1") + (storage ? ", storage" : "")
                + ") on http://" + host + ":" + port + " (Ctrl-C stops it)");
    }

    public void start(String host, int port, boolean v2) throws IOException {
        start(host, port, v2, false, Paths.get(DEFAULT_DATA));
    }

    public void start(String host, int port, boolean v2, boolean storage, Path dataFile) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        if (!address.isLoopbackAddress()) {
            throw new IllegalArgumentException("the stand-in monitor listens on 127.0.0.x only: " + host);
        }
        this.host = host;
        this.v2 = v2;
        this.storage = storage;
        dataText = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        load();
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(8);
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

    /** "name:bytes" of the last file posted to update.cgi, or null */
    public synchronized String lastUpload() {
        return lastUpload;
    }

    /** "reboot" or "reset" (factory reset), the last operation asked for, or null */
    public synchronized String lastOperation() {
        return lastOperation;
    }

    /** Whether an inverter scan is running */
    public synchronized boolean scanning() {
        return scanning;
    }

    /** A setting as kept now, by a fastjson path into the data file's shape, e.g. "$.wlan.sta.sid" */
    public synchronized Object setting(String path) {
        return com.alibaba.fastjson.JSONPath.eval(data, path);
    }

    /** Changes a setting the app cannot change (cloud link, time-sync state...), by the same kind of path */
    public synchronized void set(String path, Object value) {
        com.alibaba.fastjson.JSONPath.set(data, path, value);
    }

    /** Back to the data file, as a factory reset does: tests leave the monitor as they found it */
    public void reset() {
        load();
    }

    /** An inverter's holding register (slave, one-based address as the SMA descriptors write it), or null */
    public synchronized Integer holding(int slave, int address) {
        Map<Integer, Integer> regs = holding.get(slave);
        return regs == null ? null : regs.get(address - 1);
    }

    /** (Re)loads every setting and register from the data file: at start and on a factory reset. */
    private synchronized void load() {
        data = JSON.parseObject(dataText);
        if (!v2) {
            String serial = data.getJSONObject("monitor").getString("psnV1");
            data.getJSONObject("monitor").put("psn", serial);
            data.getJSONObject("wlan").getJSONObject("ap").put("sid", "AP_" + serial);
        }
        clockOffset = Duration.ZERO;
        timePattern = TIME_PATTERNS[0];
        scanning = false;
        scanCnt = "0";
        holding.clear();
        input.clear();
        JSONObject common = data.getJSONObject("registers");
        for (Object o : data.getJSONArray("inverters")) {
            JSONObject inv = (JSONObject) o;
            int slave = Integer.parseInt(inv.getString("add"));
            holding.put(slave, new TreeMap<>());
            input.put(slave, new TreeMap<>());
            for (JSONObject regs : new JSONObject[]{common, inv.getJSONObject("registers")}) {
                if (regs == null) continue;
                fill(holding.get(slave), regs.getJSONObject("holding"));
                fill(input.get(slave), regs.getJSONObject("input"));
            }
        }
    }

    /** Blocks are keyed by the one-based address of the SMA descriptors; the wire address is one less. */
    private static void fill(Map<Integer, Integer> map, JSONObject blocks) {
        if (blocks == null) return;
        for (String key : blocks.keySet()) {
            JSONArray values = blocks.getJSONArray(key);
            for (int i = 0; i < values.size(); i++) {
                map.put(Integer.parseInt(key) - 1 + i, values.getIntValue(i) & 0xFFFF);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            Object reply;
            if ("update.cgi".equals(path)) {
                reply = update(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                synchronized (this) {
                    reply = v2 ? routeV2(path, query, body) : routeV1(path, query, body);
                }
            }
            byte[] out = reply == null ? "not found".getBytes(StandardCharsets.UTF_8)
                    : JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Object routeV2(String path, Map<String, String> query, byte[] body) {
        String device = query.get("device");
        switch (path) {
            case "getdev.cgi":
                if ("2".equals(device)) return inverterList();
                if ("3".equals(device)) return regulateInfo();
                if ("4".equals(device)) return batteryInfo();
                return deviceInfo();
            case "getdevdata.cgi":
                if ("3".equals(device)) return meterData();
                if ("2".equals(device)) return inverterData(query.get("sn"));
                if ("4".equals(device)) return batteryData(query.get("sn"));
                return err();
            case "setting.cgi":
                return setting(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            case "wlanset.cgi":
                return wlanSet(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            case "wlanget.cgi":
                return wlanGet(query.get("info"));
            case "fdbg.cgi":
                return fdbg(JSON.parseObject(new String(body, StandardCharsets.UTF_8)).getString("data"));
            default:
                return common(path);
        }
    }

    private Object routeV1(String path, Map<String, String> query, byte[] body) {
        switch (path) {
            case "getdev.cgi": return deviceInfo();
            case "invinfo.cgi": return inverterList();
            case "emeter.cgi": return meterData();
            case "pwrlim.cgi": return regulateInfo();
            case "wifilist.cgi": return wlanGet("4");
            case "wlan.cgi": return wlanGet("3");
            case "stainfo.cgi": return wlanGet("2");
            case "apinfo.cgi": return wlanGet("1");
            case "invdata.cgi": return inverterData(query.get("sn"));
            default:
                break;
        }
        if (!V1_POSTS.contains(path)) {
            return common(path);
        }
        JSONObject req = decrypt(body);
        if (req == null) return err();
        JSONObject meter = data.getJSONObject("meter");
        JSONObject wlan = data.getJSONObject("wlan");
        switch (path) {
            case "pwrlimset.cgi":
                if (req.containsKey("enb")) {
                    meter.put("enb", "on".equals(req.getString("enb")));
                    meter.put("mod", req.getIntValue("mod"));
                } else {
                    meter.put("target", req.getIntValue("target"));
                    meter.put("regulate", req.getIntValue("regulate") == 1);
                }
                return ok();
            case "staset.cgi":
                wlan.getJSONObject("sta").put("sid", req.getString("sid"));
                wlan.getJSONObject("sta").put("pwd", req.getString("pwd"));
                return ok();
            case "apset.cgi":
                wlan.getJSONObject("ap").put("sid", req.getString("sid"));
                return ok();
            case "setscan.cgi":
                scanning = "on".equals(req.getString("dat"));
                return ok();
            case "setinvcnt.cgi":
                scanCnt = req.getString("dat");
                return ok();
            case "reset.cgi":
                return operation("reset".equals(req.getString("dat")));
            case "settime.cgi":
                return setTime(req.getString("tim"));
            default:
                return fdbg(req.getString("dat"));
        }
    }

    /** Answered the same way by both versions */
    private Object common(String path) {
        JSONObject r = new JSONObject(true);
        switch (path) {
            case "cloud.cgi":
                r.put("cld", data.getJSONObject("cloud").getString("cld"));
                return r;
            case "netstate.cgi":
                JSONObject sta = data.getJSONObject("wlan").getJSONObject("sta");
                r.put("res", data.getJSONObject("netstate").getString("res"));
                r.put("sign", data.getJSONObject("netstate").getString("sign"));
                r.put("sid", sta.getString("sid"));
                r.put("srh", sta.getString("srh"));
                return r;
            default:
                return null;
        }
    }

    private JSONObject deviceInfo() {
        JSONObject m = data.getJSONObject("monitor");
        JSONObject r = new JSONObject(true);
        for (String k : new String[]{"psn", "typ", "nam", "mod", "muf", "brd", "hw", "key", "wsw", "pdk", "pds", "ser", "node", "scrTime"}) {
            r.put(k, m.getString(k));
        }
        if (storage) r.put("typ", "2");
        r.put("sw", m.getString(v2 ? "swV2" : "swV1"));
        r.put("tim", now().format(DateTimeFormatter.ofPattern(timePattern)));
        if (v2) {
            r.put("status", Integer.parseInt(data.getJSONObject("cloud").getString("cld")));
            r.put("scan", scanning ? 1 : 0);
        } else {
            r.put("cnt", scanCnt);
        }
        return r;
    }

    private JSONObject inverterList() {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("inverters")) {
            JSONObject inv = (JSONObject) o;
            JSONObject d = inv.getJSONObject("data");
            JSONObject row = new JSONObject(true);
            row.put("isn", inv.getString("isn"));
            row.put("add", inv.getString("add"));
            row.put("pac", d.getString("pac"));
            row.put("etd", d.getString("etd"));
            row.put("eto", d.getString("eto"));
            row.put("err", d.getString("err"));
            for (String k : new String[]{"msw", "ssw", "hsw", "tsw"}) row.put(k, inv.getString(k));
            list.add(row);
        }
        JSONObject r = new JSONObject(true);
        r.put("num", String.valueOf(list.size()));
        r.put("inv", list);
        return r;
    }

    private JSONObject inverterData(String sn) {
        JSONObject inv = inverter(sn);
        if (inv == null) return err();
        JSONObject d = inv.getJSONObject("data");
        JSONObject r = new JSONObject(true);
        r.put("isn", sn);
        r.put("tim", now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        for (String k : new String[]{"pac", "etd", "pf", "err"}) r.put(k, d.get(k));
        r.put(v2 ? "eto" : "ett", d.get("eto"));
        r.put(v2 ? "hto" : "hht", d.get("hto"));
        JSONArray str = new JSONArray();
        for (int i = 0; i < d.getJSONArray("str").size(); i++) {
            str.add(new JSONObject().fluentPut("str" + (i + 1), d.getJSONArray("str").get(i)));
        }
        if (v2) {
            for (String k : new String[]{"vac", "iac", "vpv", "ipv"}) r.put(k, d.get(k));
        } else {
            r.put("ac", pairs(d.getJSONArray("vac"), d.getJSONArray("iac"), "va", "ia"));
            r.put("dc", pairs(d.getJSONArray("vpv"), d.getJSONArray("ipv"), "vp", "ip"));
        }
        r.put("str", str);
        return r;
    }

    private static JSONArray pairs(JSONArray a, JSONArray b, String ka, String kb) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < a.size(); i++) {
            out.add(new JSONObject(true).fluentPut(ka + (i + 1), a.get(i)).fluentPut(kb + (i + 1), b.get(i)));
        }
        return out;
    }

    private JSONObject inverter(String sn) {
        for (Object o : data.getJSONArray("inverters")) {
            if (((JSONObject) o).getString("isn").equals(sn)) return (JSONObject) o;
        }
        return null;
    }

    private JSONObject meterData() {
        JSONObject m = data.getJSONObject("meter");
        JSONObject r = new JSONObject(true);
        r.put("enb", m.getBooleanValue("enb") ? "1" : "0");
        r.put("mod", m.getIntValue("mod"));
        r.put("pac", m.getString("pac"));
        r.put("iet", m.getIntValue("iet"));
        r.put("oet", m.getIntValue("oet"));
        return r;
    }

    /** V2 switches are 10 (on) / 5 (off), V1 1 / 0; V2 names the export target exp_m. */
    private JSONObject regulateInfo() {
        JSONObject m = data.getJSONObject("meter");
        JSONObject r = new JSONObject(true);
        r.put("enb", m.getBooleanValue("enb") ? "1" : "0");
        r.put("mod", m.getIntValue("mod"));
        if (v2) {
            r.put("regulate", m.getBooleanValue("regulate") ? 10 : 5);
            r.put("exp_m", String.valueOf(m.getIntValue("target")));
            r.put("enb_PF", m.getBooleanValue("enbPF") ? 10 : 5);
            r.put("target_PF", m.getIntValue("targetPF"));
        } else {
            r.put("regulate", m.getBooleanValue("regulate") ? 1 : 0);
            r.put("target", String.valueOf(m.getIntValue("target")));
        }
        return r;
    }

    private JSONObject batteryInfo() {
        JSONObject b = data.getJSONObject("battery");
        JSONObject r = new JSONObject(true);
        for (String k : new String[]{"type", "mod_r", "muf", "mod", "num", "stu_r"}) r.put(k, b.getIntValue(k));
        return r;
    }

    private JSONObject batteryData(String sn) {
        if (inverter(sn) == null) return err();
        return data.getJSONObject("battery").getJSONObject("data");
    }

    private JSONObject setting(JSONObject req) {
        JSONObject value = req.getJSONObject("value");
        String action = req.getString("action");
        if (value == null || action == null) return err();
        switch (action) {
            case "settime":
                return setTime(value.getString("time"));
            case "operation":
                if (value.containsKey("setscan")) {
                    scanning = value.getIntValue("setscan") == 1;
                    return ok();
                }
                return operation(value.getIntValue("factory_reset") == 1);
            case "setmeter":
                JSONObject m = data.getJSONObject("meter");
                if (value.containsKey("enb")) m.put("enb", value.getIntValue("enb") == 1);
                if (value.containsKey("mod")) m.put("mod", value.getIntValue("mod"));
                if (value.containsKey("target")) m.put("target", value.getIntValue("target"));
                if (value.containsKey("regulate")) m.put("regulate", value.getIntValue("regulate") == 10);
                if (value.containsKey("enb_PF")) m.put("enbPF", value.getIntValue("enb_PF") == 10);
                if (value.containsKey("target_PF")) m.put("targetPF", value.getIntValue("target_PF"));
                return ok();
            case "setbattery":
                data.getJSONObject("battery").putAll(value);
                return ok();
            case "setpower":
                data.getJSONObject("battery").put("stu_r", value.getIntValue("power"));
                return ok();
            default:
                return err();
        }
    }

    /** A factory reset brings back the data file; a reboot keeps the settings. */
    private JSONObject operation(boolean factoryReset) {
        lastOperation = factoryReset ? "reset" : "reboot";
        if (factoryReset) {
            load();
        } else {
            scanning = false;
        }
        return ok();
    }

    private JSONObject setTime(String time) {
        for (String pattern : TIME_PATTERNS) {
            try {
                LocalDateTime t = LocalDateTime.parse(time, DateTimeFormatter.ofPattern(pattern));
                clockOffset = Duration.between(LocalDateTime.now(), t);
                timePattern = pattern;
                return ok();
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return err();
    }

    private LocalDateTime now() {
        return LocalDateTime.now().plus(clockOffset);
    }

    private JSONObject wlanSet(JSONObject req) {
        JSONObject value = req.getJSONObject("value");
        if (value == null) return err();
        JSONObject wlan = data.getJSONObject("wlan");
        if ("station".equals(req.getString("action"))) {
            wlan.getJSONObject("sta").put("sid", value.getString("ssid"));
            wlan.getJSONObject("sta").put("pwd", value.getString("psw"));
            return ok();
        }
        if ("ap".equals(req.getString("action"))) {
            wlan.getJSONObject("ap").put("sid", value.getString("ssid"));
            return ok();
        }
        return err();
    }

    /** info: 1 access point, 2 station, 3 LAN settings, 4 Wi-Fi networks in reach */
    private JSONObject wlanGet(String info) {
        JSONObject wlan = data.getJSONObject("wlan");
        JSONObject r = new JSONObject(true);
        switch (String.valueOf(info)) {
            case "1":
                r.put("sid", wlan.getJSONObject("ap").getString("sid"));
                r.put("pwd", wlan.getJSONObject("ap").getString("pwd"));
                return r;
            case "2":
                r.put("sid", wlan.getJSONObject("sta").getString("sid"));
                r.put("srh", wlan.getJSONObject("sta").getString("srh"));
                return r;
            case "3":
                r.putAll(wlan.getJSONObject("lan"));
                r.put("ip", host);
                return r;
            case "4":
                r.put("num", String.valueOf(wlan.getJSONArray("wifiList").size()));
                r.put("wif", wlan.getJSONArray("wifiList"));
                return r;
            default:
                return err();
        }
    }

    /** Modbus RTU over HTTP; the reply frame goes back under the key the request used. */
    private JSONObject fdbg(String hex) {
        String reply = hex == null ? null : modbus(hex);
        if (reply == null) return err();
        JSONObject r = new JSONObject();
        r.put(v2 ? "data" : "dat", reply);
        return r;
    }

    private String modbus(String hex) {
        byte[] f = hexToBytes(hex);
        if (f == null || f.length < 8 || crc(f, f.length) != 0) return null;
        int slave = f[0] & 0xFF;
        int function = f[1] & 0xFF;
        int start = u16(f, 2);
        int value = u16(f, 4);
        Map<Integer, Integer> regs = (function == 4 ? input : holding).get(slave);
        if (regs == null) return null;
        switch (function) {
            case 3:
            case 4:
                if (f.length != 8 || value < 1 || value > 125 || !inMap(regs, start, value)) return null;
                byte[] out = new byte[3 + value * 2];
                out[0] = (byte) slave;
                out[1] = (byte) function;
                out[2] = (byte) (value * 2);
                for (int i = 0; i < value; i++) {
                    int v = regs.get(start + i);
                    out[3 + i * 2] = (byte) (v >> 8);
                    out[4 + i * 2] = (byte) v;
                }
                return withCrc(out);
            case 6:
                if (f.length != 8 || !inMap(regs, start, 1)) return null;
                write(slave, regs, start, value);
                return toHex(f, f.length);
            case 16:
                int bytes = f.length > 6 ? f[6] & 0xFF : -1;
                if (value < 1 || bytes != value * 2 || f.length != 9 + bytes || !inMap(regs, start, value)) return null;
                for (int i = 0; i < value; i++) write(slave, regs, start + i, u16(f, 7 + i * 2));
                byte[] ack = new byte[6];
                System.arraycopy(f, 0, ack, 0, 6);
                return withCrc(ack);
            default:
                return null;
        }
    }

    private void write(int slave, Map<Integer, Integer> regs, int address, int value) {
        regs.put(address, value);
        // Italy self-test (register 6201 := 1): the stand-in finishes it at once, state 2 (ended)
        // and 1 (completed) in 6203/6204, results as loaded in 6205...
        if (address == 6200 && value == 1 && regs.containsKey(6202)) {
            regs.put(6202, 2);
            regs.put(6203, 1);
        }
    }

    private static boolean inMap(Map<Integer, Integer> regs, int start, int count) {
        for (int i = 0; i < count; i++) {
            if (!regs.containsKey(start + i)) return false;
        }
        return true;
    }

    private static int u16(byte[] b, int i) {
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    /** CRC-16/MODBUS; over a whole frame with its CRC (low byte first) it gives 0 */
    static int crc(byte[] b, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= b[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private static String withCrc(byte[] b) {
        byte[] out = new byte[b.length + 2];
        System.arraycopy(b, 0, out, 0, b.length);
        int c = crc(b, b.length);
        out[b.length] = (byte) c;
        out[b.length + 1] = (byte) (c >> 8);
        return toHex(out, out.length);
    }

    private static String toHex(byte[] b, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(String.format("%02x", b[i] & 0xFF));
        return sb.toString();
    }

    private static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) return null;
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return b;
    }

    /** V1 bodies: AES/ECB/NoPadding with key psn + scrTime, plaintext zero-filled to 16 bytes */
    private JSONObject decrypt(byte[] body) {
        JSONObject m = data.getJSONObject("monitor");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            byte[] key = (m.getString("psn") + m.getString("scrTime")).getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(body);
            int len = plain.length;
            while (len > 0 && plain[len - 1] == 0) len--;
            return JSON.parseObject(new String(plain, 0, len, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Multipart upload of a firmware file; the stand-in only notes its name and size. */
    private Object update(String contentType, byte[] body) {
        String boundary = contentType == null ? null : contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || boundary.equals(contentType)) return err();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("filename=")) continue;
            String name = part.substring(0, head).replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            int size = part.length() - head - 4 - (part.endsWith("\r\n") ? 2 : 0);
            synchronized (this) {
                lastUpload = name + ":" + size;
            }
            return ok();
        }
        return err();
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("dat", "OK");
    }

    /** "dat" is where the app looks for "err"; V2 readers of "data" see it there too. */
    private JSONObject err() {
        JSONObject r = new JSONObject(true).fluentPut("dat", "err");
        if (v2) r.put("data", "err");
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
