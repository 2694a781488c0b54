package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.APP
import com.mb.xinhua.app.BackendTest
import com.mb.xinhua.app.cache.TokenCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest : BackendTest() {

    @Test
    fun smsCodeLoginStoresTokenAndFetchesUser() {
        assertTrue(RuntimeEnvironment.getApplication() is APP)
        val phone = "13912345678"
        val vm = LoginViewModel()
        vm.send(phone, 1)
        idleUntil { vm.sendMsg.value != null }

        // 页面的做法：登录成功后保存 token 再取用户信息
        vm.loginData.observeForever {
            TokenCache.setToken(it.token)
            vm.requestUserInfo()
        }
        vm.login(phone, server.smsCode(phone))
        // userInfo is set only after the observer above has stored the token and called
        // requestUserInfo, so waiting on it covers the whole chain.
        idleUntil { vm.userInfo.value != null }
        assertTrue(vm.loginData.value!!.isRegister)
        assertEquals(vm.loginData.value!!.token, TokenCache.token)
        assertEquals(phone, vm.userInfo.value!!.phone)
    }

    @Test
    fun wrongCodeReachesTheViewModelAsTheServersError() {
        val phone = "13700000001"
        val vm = LoginViewModel()
        vm.send(phone, 1)
        idleUntil { vm.sendMsg.value != null }
        val wrong = if (server.smsCode(phone) == "000000") "111111" else "000000"
        vm.login(phone, wrong)
        // A failed request sets no loginData; its only trace is the error on
        // loadingChange.showError, which carries the request path, the code and the server's
        // message.
        idleUntil { vm.loadingChange.showError.value != null }
        val error = vm.loadingChange.showError.value!!
        assertEquals("auth/login", error.requestCode)
        assertEquals(BackendServer.BAD_REQUEST, error.errorCode)
        assertEquals("验证码错误", error.errorMessage)
        assertNull(vm.loginData.value)
        assertNull(TokenCache.token)
    }
}
