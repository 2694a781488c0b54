package com.mb.xinhua.app.data.message

/**
 * Carries the token of a successful one-click login to the screen that exchanges it for a session.
 */
class LoginTokenMessage(val loginToken: String)
