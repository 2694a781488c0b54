package standin.backend

/** Test-only: the stand-in answers [paths] with a server error while [block] runs, as a failing server does. */
fun <T> BackendServer.refusing(vararg paths: String, block: () -> T): T {
    @Suppress("UNCHECKED_CAST")
    val routes = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(this) as MutableMap<String, BackendServer.Handler>
    val served = paths.associateWith { routes[it]!! }
    paths.forEach { routes[it] = BackendServer.Handler { throw BackendServer.ApiError(500, "服务异常") } }
    try {
        return block()
    } finally {
        routes.putAll(served)
    }
}
