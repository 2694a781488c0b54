// Stand-in for the app's backend API: the signed-in user's paged lists (orders, message records).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Lists {
    private Lists() {}

    static void register(BackendServer s) {
        // The user's orders, filtered as asked: orderStatus, source (a list), invoiceStatus when > 0.
        s.route("order/list", c -> {
            JsonObject user = c.user();
            JsonArray mine = s.orders.getOrDefault(user.get("id").getAsString(), new JsonArray());
            int status = c.num("orderStatus", 0);
            int invoice = c.num("invoiceStatus", 0);
            JsonArray sources = c.body.has("source") ? c.body.getAsJsonArray("source") : null;
            JsonArray out = new JsonArray();
            for (JsonElement e : mine) {
                JsonObject o = e.getAsJsonObject();
                if (status > 0 && o.get("orderStatus").getAsInt() != status) continue;
                if (sources != null && !sources.contains(o.get("source"))) continue;
                if (invoice > 0 && o.get("orderInvoiceStatus").getAsInt() != invoice) continue;
                out.add(o);
            }
            return BackendServer.page(out, c.num("pageNo", 1), c.num("pageSize", 20));
        });
        // The notices the server sends every user (data.json "messageRecords").
        s.route("message-record/list", c -> {
            return BackendServer.page(Discover.messages(s, c.user()), c.num("pageNo", 1), c.num("pageSize", 20));
        });
    }
}
