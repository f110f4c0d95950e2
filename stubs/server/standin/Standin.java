// Entry points of the stand-in back end (see Server): start it from tests or from a shell, and read
// or switch its state. Robolectric loads test classes once per sandbox, so every call goes to the
// one copy of Server held by the JVM's system class loader, passing JDK types only.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Standin {
    private Standin() {}

    /** Starts the server once per JVM (idempotent, from any sandbox); returns "https://&lt;address&gt;". */
    public static String start() { return (String) call("start", null, null); }

    /**
     * State as JSON text. what: sms (key = phone number: the last code sent), logs, member (key = id),
     * memberByNo (key = membership number), reservation (key = reserve id, or all), ticket (key = ticket id),
     * gifts, seasonTickets, entries, events, coupons, crmAlarms, pushResults, shorts, matches.
     */
    public static String get(String what, String key) { return (String) call("get/" + what, key, null); }

    /** The SMS code last sent to a phone number, or null. */
    public static String lastSms(String phone) {
        String json = get("sms", phone);
        return json.equals("null") ? null : json.replace("\"", "");
    }

    /** Every log received by the log URL, each as the JSON text of one log. */
    public static List<String> logs() {
        List<String> out = new ArrayList<>();
        com.google.gson.JsonParser.parseString(get("logs", null)).getAsJsonArray().forEach(e -> out.add(e.toString()));
        return out;
    }

    /**
     * Switches: maint (value = maintenance text: every API call answers 503; null = off), underMaint
     * (any value: version.json says underMaint), accessTtl / refreshTtl (token lifetime in seconds,
     * negative = already expired).
     */
    public static void set(String key, String value) { call("set", key, value); }

    /** Back to the seeded state. */
    public static void reset() { call("reset", null, null); }

    static Object call(String op, String a, String b) {
        try {
            Class<?> c;
            try {
                c = Class.forName("standin.Server", true, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                c = Server.class;
            }
            if (op.equals("start")) return c.getDeclaredMethod("start", String.class, String.class).invoke(null, a, b);
            return c.getMethod("control", String.class, String.class, String.class).invoke(null, op, a, b);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }

    /**
     * Runs the server until the process ends: java -cp &lt;test class path&gt; standin.Standin [address [keystore]].
     * The address defaults to the one the hosts file gives api.league.example.
     */
    public static void main(String[] args) throws Exception {
        Server.start(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
        Thread.currentThread().join();
    }
}
