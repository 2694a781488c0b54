package com.mb.xinhua.app.data.message

/**
 * Posted on EventBus when the sign-in state changes (login, logout, token expired). Posters do not
 * agree on the flag (logins post both true and false), so subscribers read the token and user
 * caches instead of state.
 */
class LoginStateMessage(val state: Boolean)
