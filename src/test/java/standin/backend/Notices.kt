package standin.backend

import com.google.gson.JsonArray

/** Test-only: the operator's notices to every user (data.json "messageRecords") become [count] unread ones; returns the undo. */
fun BackendServer.publishNotices(count: Int): () -> Unit {
    val old = data.getAsJsonArray("messageRecords")
    data.add("messageRecords", JsonArray().apply {
        repeat(count) { i -> add(old[0].deepCopy().asJsonObject.apply { addProperty("id", "notice$i") }) }
    })
    return { data.add("messageRecords", old) }
}
