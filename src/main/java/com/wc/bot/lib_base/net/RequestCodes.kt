package com.wc.bot.lib_base.net

/** The loadingType values of a request (HttpRequestDsl.loadingType). */
internal object LoadingType {
    /** 不显示加载 */
    const val NONE = 0

    /** 加载弹窗，显示 loadingMessage */
    const val DIALOG = 1

    /** 页面状态布局：加载中、空、错误 */
    const val XML = 2

    /** 页面自己的加载窗（showCustomLoading） */
    const val CUSTOM = 3
}

/** The errorCode values the base library gives meaning to. Other codes are the server's own. */
internal object ErrorCode {
    /** The request was cancelled. */
    const val CANCELED = -1

    /** A failure that is neither the server's answer nor a network error. */
    const val UNKNOWN = 1000

    /** No connection to the server (no network, unknown host, refused). */
    const val NETWORK = 1001

    /** The server did not answer in time. */
    const val TIMEOUT = 1002

    /** Sign-in expired (the backend's code 401). */
    const val LOGIN_INVALID = 401

    /** Quota used up. */
    const val QUOTA_LACK = 402

    /** The app's response parser reports an empty first page with this code. */
    const val EMPTY_PAGE = 99999
}
