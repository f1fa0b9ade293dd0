/*
 * Builds an in-memory store from a JSON text, first expanding an optional "fleet" template: "##"
 * is replaced with the two-digit numbers 01 up to its count, and each copy's plant and monitor are
 * appended to the lists. It then loads users, places, plants, groups and monitors in that order.
 * Places must come first, because each plant copies its coordinates, country, province and city
 * from the place it names, and a name with no place fails with a NullPointerException. A plant's
 * created date is today shifted by the stored day offset, and every plant starts with the
 * generated default picture. Groups fill the per-owner membership map, and each inverter keeps a
 * link back to its monitor. The helper methods answer by scanning these maps: accounts match on
 * e-mail ignoring case or on mobile exactly, verification codes last ten minutes and are removed
 * once accepted, a plant's inverters leave out removed ones, and the nearest place is the one with
 * the smallest squared coordinate difference.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * STAND-IN cloud server: its in-memory store. Loaded from the data file at start, then changed
 * only by requests (accounts, tokens, codes, plants, groups, devices, shares, commands, feedback).
 */
final class CloudData {
    static final class User {
        String id, email, mobile, countryCode, password, name, company, country, province, city, street, zip;
    }

    static final class Place {
        String name, city, tz, currency;
        int country, province;
        double jd, wd, price;
        JSONArray weather;
    }

    static final class Plant {
        String id, owner, name, place, area, currency, tz, wkey, dst, city, img = "";
        int country, province;
        double kw, price, jd, wd;
        boolean demo;
        LocalDate created;
        Set<String> shares = new LinkedHashSet<>();
    }

    static final class Monitor {
        String sn, reg, kind, plant, name, fw, pk, secret, place;
        /** Last day (offset from today) the monitor reported; 0 = online now. */
        int last;
        JSONObject sim;
        List<Inverter> inverters = new ArrayList<>();
    }

    static final class Inverter {
        String sn, name, model;
        double kw;
        int mppt, phases, since;
        String[] fw;
        List<Event> events = new ArrayList<>();
        boolean removed;
        Monitor monitor;
    }

    static final class Event {
        int day, type;
        String time, code;
    }

    static final class Group {
        String id, owner, name;
    }

    final String host;
    final JSONObject raw;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Place> places = new LinkedHashMap<>();
    final Map<String, Plant> plants = new LinkedHashMap<>();
    final Map<String, Monitor> monitors = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** userId -> plantId -> groupId */
    final Map<String, Map<String, String>> membership = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** account -> {code, expiry millis} */
    final Map<String, String[]> codes = new HashMap<>();
    final List<JSONObject> commands = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** address -> last mail sent there */
    final Map<String, String> mails = new HashMap<>();
    int nextUser = 2000, nextPlant = 3000, nextGroup = 100;
    /** The picture a plant shows until one is given for it (a plain image made at start). */
    final String defaultImg;

    CloudData(String json, String host) {
        this.host = host;
        files.put("station-img/default.png", picture());
        defaultImg = host + "/files/station-img/default.png";
        raw = JSON.parseObject(json);
        JSONObject fleet = raw.getJSONObject("fleet");
        for (int i = 1; fleet != null && i <= fleet.getIntValue("count"); i++) {
            JSONObject one = JSON.parseObject(fleet.toJSONString().replace("##", String.format("%02d", i)));
            raw.getJSONArray("plants").add(one.getJSONObject("plant"));
            raw.getJSONArray("monitors").add(one.getJSONObject("monitor"));
        }
        for (Object o : raw.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            User u = new User();
            u.id = j.getString("id");
            u.email = j.getString("email");
            u.mobile = j.getString("mobile");
            u.countryCode = j.getString("countryCode");
            u.password = j.getString("password");
            u.name = j.getString("name");
            u.company = j.getString("company");
            u.country = j.getString("country");
            u.province = j.getString("province");
            u.city = j.getString("city");
            u.street = j.getString("street");
            u.zip = j.getString("zip");
            users.put(u.id, u);
        }
        for (Object o : raw.getJSONArray("places")) {
            JSONObject j = (JSONObject) o;
            Place p = new Place();
            p.name = j.getString("name");
            p.city = j.getString("city");
            p.tz = j.getString("tz");
            p.currency = j.getString("currency");
            p.country = j.getIntValue("country");
            p.province = j.getIntValue("province");
            p.jd = j.getDoubleValue("jd");
            p.wd = j.getDoubleValue("wd");
            p.price = j.getDoubleValue("price");
            p.weather = j.getJSONArray("weather");
            places.put(p.name, p);
        }
        LocalDate today = LocalDate.now();
        for (Object o : raw.getJSONArray("plants")) {
            JSONObject j = (JSONObject) o;
            Plant p = new Plant();
            p.id = j.getString("id");
            p.owner = j.getString("owner");
            p.name = j.getString("name");
            p.demo = j.getBooleanValue("demo");
            p.place = j.getString("place");
            p.kw = j.getDoubleValue("kw");
            p.area = j.getString("area");
            p.price = j.getDoubleValue("price");
            p.currency = j.getString("currency");
            p.tz = j.getString("tz");
            p.wkey = j.getString("wkey");
            p.dst = j.getString("dst");
            p.created = today.plusDays(j.getIntValue("created"));
            Place pl = places.get(p.place);
            p.jd = pl.jd;
            p.wd = pl.wd;
            p.country = pl.country;
            p.province = pl.province;
            p.city = pl.city;
            if (j.containsKey("shares")) {
                p.shares.addAll(j.getJSONArray("shares").toJavaList(String.class));
            }
            p.img = defaultImg;
            plants.put(p.id, p);
        }
        for (Object o : raw.getJSONArray("groups")) {
            JSONObject j = (JSONObject) o;
            Group g = new Group();
            g.id = j.getString("id");
            g.owner = j.getString("owner");
            g.name = j.getString("name");
            groups.put(g.id, g);
            for (Object pid : j.getJSONArray("plants")) {
                groupsOf(g.owner).put((String) pid, g.id);
            }
        }
        for (Object o : raw.getJSONArray("monitors")) {
            JSONObject j = (JSONObject) o;
            Monitor m = new Monitor();
            m.sn = j.getString("sn");
            m.reg = j.getString("reg");
            m.kind = j.getString("kind");
            m.plant = j.getString("plant");
            m.name = j.getString("name");
            m.fw = j.getString("fw");
            m.pk = j.getString("pk");
            m.secret = j.getString("secret");
            m.place = j.getString("place");
            m.last = j.getIntValue("last");
            m.sim = j.getJSONObject("sim");
            for (Object io : j.getJSONArray("inverters")) {
                JSONObject ij = (JSONObject) io;
                Inverter inv = new Inverter();
                inv.sn = ij.getString("sn");
                inv.name = ij.getString("name");
                inv.model = ij.getString("model");
                inv.kw = ij.getDoubleValue("kw");
                inv.mppt = ij.getIntValue("mppt");
                inv.phases = ij.getIntValue("phases");
                inv.since = ij.getIntValue("since");
                inv.fw = ij.getJSONArray("fw").toArray(new String[0]);
                for (Object eo : ij.getJSONArray("events")) {
                    JSONArray ea = (JSONArray) eo;
                    Event e = new Event();
                    e.day = ea.getIntValue(0);
                    e.time = ea.getString(1);
                    e.type = ea.getIntValue(2);
                    e.code = ea.getString(3);
                    inv.events.add(e);
                }
                inv.monitor = m;
                m.inverters.add(inv);
            }
            monitors.put(m.sn, m);
        }
    }

    private static byte[] picture() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    Map<String, String> groupsOf(String userId) {
        return membership.computeIfAbsent(userId, k -> new HashMap<>());
    }

    User findAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (account.equalsIgnoreCase(u.email) || account.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** Makes a six-digit code for the account, keeps it ten minutes and prints it. */
    String newCode(String account, String via) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        codes.put(account, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
        System.out.println("[cloud] " + via + " to " + account + ": verification code " + code);
        return code;
    }

    /** Keeps the mail as the last one sent to the address and prints it. */
    void mail(String to, String text) {
        mails.put(to, text);
        System.out.println("[cloud] mail to " + to + ": " + text);
    }

    boolean checkCode(String account, String code) {
        String[] c = codes.get(account);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    String codeFor(String account) {
        String[] c = codes.get(account);
        return c == null ? null : c[0];
    }

    List<Inverter> invertersOf(Plant p) {
        List<Inverter> list = new ArrayList<>();
        for (Monitor m : monitors.values()) {
            if (p.id.equals(m.plant)) {
                for (Inverter inv : m.inverters) {
                    if (!inv.removed) {
                        list.add(inv);
                    }
                }
            }
        }
        return list;
    }

    List<Monitor> monitorsOf(Plant p) {
        List<Monitor> list = new ArrayList<>();
        for (Monitor m : monitors.values()) {
            if (p.id.equals(m.plant)) {
                list.add(m);
            }
        }
        return list;
    }

    /** The place whose weather and sun an inverter sees: its plant's place, or the monitor's own. */
    Place placeOf(Inverter inv) {
        Plant p = inv.monitor.plant == null ? null : plants.get(inv.monitor.plant);
        return places.get(p != null ? p.place : inv.monitor.place);
    }

    Place nearest(double jd, double wd) {
        Place best = null;
        double dist = Double.MAX_VALUE;
        for (Place p : places.values()) {
            double d = (p.jd - jd) * (p.jd - jd) + (p.wd - wd) * (p.wd - wd);
            if (d < dist) {
                dist = d;
                best = p;
            }
        }
        return best;
    }
}
