package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN cloud server: the inverter readings, computed from the data file's compact description.
 * One sample every five minutes: power = size x clear-sky curve x season x the place's weather that
 * day x a small steady scatter. Voltages, currents, frequency and temperature follow from the power.
 * A day has samples from the inverter's first day ("since") to the monitor's last report ("last"),
 * and today only up to now.
 */
final class Readings {
    static final int SLOTS = 288;
    private static final double[] NONE = new double[0];

    private final CloudData data;
    private final double[] curve = new double[24];
    private final double[] season = new double[12];
    private final JSONObject cloud;
    private final Map<String, double[]> cache = new ConcurrentHashMap<>();

    Readings(CloudData data) {
        this.data = data;
        JSONArray c = data.raw.getJSONArray("curve");
        JSONArray s = data.raw.getJSONArray("season");
        for (int i = 0; i < 24; i++) {
            curve[i] = c.getDoubleValue(i);
        }
        for (int i = 0; i < 12; i++) {
            season[i] = s.getDoubleValue(i);
        }
        cloud = data.raw.getJSONObject("cloud");
    }

    static String time(int slot) {
        return String.format("%02d:%02d", slot / 12, slot % 12 * 5);
    }

    /** Weather of a place on a day: [code, temperature]. The list runs back from today and repeats. */
    JSONArray weather(CloudData.Place place, LocalDate day) {
        int back = (int) (LocalDate.now().toEpochDay() - day.toEpochDay());
        return place.weather.getJSONArray(Math.floorMod(back, place.weather.size()));
    }

    /** Power in W of each five-minute sample the inverter has on that day. */
    double[] power(CloudData.Inverter inv, LocalDate day) {
        LocalDate today = LocalDate.now();
        if (day.isBefore(today.plusDays(inv.since)) || day.isAfter(today.plusDays(inv.monitor.last))) {
            return NONE;
        }
        CloudData.Place place = data.placeOf(inv);
        int n = day.equals(today) ? LocalTime.now().toSecondOfDay() / 300 + 1 : SLOTS;
        String key = inv.sn + "|" + place.name + "|" + day;
        double[] p = cache.get(key);
        if (p != null && p.length == n) {
            return p;
        }
        int month = (day.getMonthValue() - 1 + (place.wd < 0 ? 6 : 0)) % 12;
        double factor = inv.kw * 1000 * season[month] * cloud.getDoubleValue(weather(place, day).getString(0));
        Random random = new Random(inv.sn.hashCode() * 31L + day.toEpochDay());
        p = new double[n];
        for (int i = 0; i < SLOTS; i++) {
            double h = i / 12.0;
            int a = (int) h;
            double clear = curve[a] + (curve[(a + 1) % 24] - curve[a]) * (h - a);
            double v = Math.round(factor * clear * (0.92 + 0.08 * random.nextDouble()));
            if (i < n) {
                p[i] = v;
            }
        }
        cache.put(key, p);
        return p;
    }

    /** Energy in kWh the inverter fed in on that day. */
    double energy(CloudData.Inverter inv, LocalDate day) {
        double sum = 0;
        for (double v : power(inv, day)) {
            sum += v;
        }
        return sum / 12 / 1000;
    }

    double energy(CloudData.Inverter inv, LocalDate from, LocalDate to) {
        double sum = 0;
        LocalDate first = LocalDate.now().plusDays(inv.since);
        for (LocalDate d = from.isBefore(first) ? first : from; !d.isAfter(to); d = d.plusDays(1)) {
            sum += energy(inv, d);
        }
        return sum;
    }

    /** Power now (last sample of today), 0 when the inverter has none. */
    double powerNow(CloudData.Inverter inv) {
        double[] p = power(inv, LocalDate.now());
        return p.length == 0 ? 0 : p[p.length - 1];
    }

    /**
     * The values of one sample for a curve type, one per string or phase: Vpv, Ipv, Ppv (per PV
     * string), Vac, Iac (per phase), Fac, Temperature, energy (kWh so far that day).
     */
    double[] values(String type, CloudData.Inverter inv, LocalDate day, double[] p, int slot) {
        double w = p[slot];
        double frac = w / (inv.kw * 1000);
        int n = type.endsWith("pv") ? inv.mppt : type.endsWith("ac") && !type.equals("Fac") ? inv.phases : 1;
        double[] out = new double[n];
        for (int i = 0; i < n; i++) {
            double vpv = w > 0 ? 260 + 110 * Math.sqrt(frac) + 6 * i : 0;
            double vac = w > 0 ? 229 + 3 * Math.sin(slot / 20.0 + i) : 0;
            switch (type) {
                case "Vpv":
                    out[i] = vpv;
                    break;
                case "Ppv":
                    out[i] = w * 1.03 / n;
                    break;
                case "Ipv":
                    out[i] = vpv > 0 ? w * 1.03 / n / vpv : 0;
                    break;
                case "Vac":
                    out[i] = vac;
                    break;
                case "Iac":
                    out[i] = vac > 0 ? w / n / vac : 0;
                    break;
                case "Fac":
                    out[i] = w > 0 ? 50 + 0.03 * Math.sin(slot / 7.0) : 0;
                    break;
                case "Temperature":
                    out[i] = weather(data.placeOf(inv), day).getDoubleValue(1) + 25 * frac;
                    break;
                default:
                    double sum = 0;
                    for (int s = 0; s <= slot; s++) {
                        sum += p[s];
                    }
                    out[i] = sum / 12 / 1000;
            }
        }
        return out;
    }
}
