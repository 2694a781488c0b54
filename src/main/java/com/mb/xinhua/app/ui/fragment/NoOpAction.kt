/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.mb.xinhua.app.ui.fragment

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
