package standin.backend

import java.time.LocalDateTime

/**
 * Test-only: Alipay's payment notice, which never comes on this machine (no payment completes
 * here). It marks that one order of the stand-in paid, so a test can show the app's success path.
 */
fun BackendServer.alipayPaid(orderNumber: String) {
    val order = orders.values.flatten().map { it.asJsonObject }.first { it["orderNumber"].asString == orderNumber }
    order.addProperty("orderStatus", Shop.PAID)
    order.addProperty("orderStatusView", "支付完成")
    order.addProperty("payTime", LocalDateTime.now().format(Shop.TIME))
}
