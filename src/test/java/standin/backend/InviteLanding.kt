package standin.backend

/**
 * Test-only: the invite landing page (a WeChat mini program, outside the app) where a friend opens
 * the inviter's link and registers with [phone]. The stand-in records the invitation for the inviter.
 */
fun BackendServer.registerInvited(inviterToken: String, phone: String) {
    signIn(phone)
    Tasks.invited(this, users[tokens[inviterToken]]!!, users[idByPhone[phone]]!!)
}
