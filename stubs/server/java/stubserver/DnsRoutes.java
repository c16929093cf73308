package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the HTTP-DNS servers of com.lorlanex.android.highavailable (HuanqiuDns, pointed here by the
 * setting ha.dns.server): GET host2allip?_t=<seconds>&_p=<host>&_auth=md5(host|t) answers {"hosts":[{"host","iplist"}]}
 * with the addresses data/dns.json gives the host (empty list for an unknown host); a wrong _auth is refused with 403.
 */
final class DnsRoutes {

    private DnsRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "host2allip", request -> {
            String host = request.param("_p");
            if (!md5(host + "|" + request.param("_t")).equals(request.param("_auth"))) {
                return new StubServer.Reply(403, "text/plain;charset=UTF-8", "auth".getBytes(StandardCharsets.UTF_8));
            }
            JsonObject known = Store.area("dns").getAsJsonObject("hosts");
            JsonObject entry = new JsonObject();
            entry.addProperty("host", host);
            entry.add("iplist", known.has(host) ? known.getAsJsonArray(host).deepCopy() : new JsonArray());
            JsonArray hosts = new JsonArray();
            hosts.add(entry);
            JsonObject body = new JsonObject();
            body.add("hosts", hosts);
            return StubServer.Reply.json(body);
        });
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
