/*
 * Holds two immutable lists, one of Regions and one of Work entries.
 */
package com.mb.xinhua.app.data.response.test

data class TestBean(val regionsList: List<Regions>, val workList: List<Work>)
