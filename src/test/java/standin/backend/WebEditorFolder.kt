package standin.backend

import java.time.LocalDateTime

/**
 * Test-only: the web editor's part (the app itself makes no folders and moves no documents): a
 * folder of the signed-in user's made with these documents moved into it. Returns the folder's id.
 */
fun BackendServer.webEditorFolder(token: String, name: String, vararg docIds: String): String {
    val user = users[tokens[token]]!!
    val mine = Docs.docs(this, user)
    val now = LocalDateTime.now().format(Docs.TIME)
    val folder = Docs.newDoc(this, user, now)
    folder.addProperty("name", name)
    folder.addProperty("type", 2)
    folder.addProperty("contentType", 0)
    folder.addProperty("content", "")
    folder.addProperty("wordNum", 0)
    folder.addProperty("updateTime", now)
    folder.addProperty("updateTimeYmd", now.substring(0, 10))
    synchronized(mine) {
        mine.add(folder)
        docIds.forEach { Docs.find(mine, it).addProperty("parentId", folder["id"].asString) }
    }
    return folder["id"].asString
}
