package standin.backend

/** Test-only: the operator publishes a new app version (what sysconfig "appUpdateInformation" then holds). */
fun BackendServer.publishAppVersion(code: Int, name: String) {
    data.getAsJsonObject("sysconfig").getAsJsonObject("appUpdateInformation").apply {
        addProperty("appVersionCode", code)
        addProperty("appVersionName", name)
    }
}
