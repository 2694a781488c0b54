/*
 * Holds one manuscript's settings and content in a mutable data class whose fields all have
 * defaults, so it can be built with no arguments.
 */
package com.mb.xinhua.app.data.response

data class ManuscriptDetailBean(
    var id: String = "0",
    var name: String = "全部",
    var categoryId: String = "",
    var categoryName: String = "",
    var lengthType: String = "",            //长度类型
    var wordsRange: Int = 0,                //字数区间
    var wordNumber: Int = 0,                //字数
    var outlineType: Int = 0,                //大纲类型
    var scenes: ArrayList<Scenes> = arrayListOf(),               //场景
    var recommendTitles: ArrayList<String> = arrayListOf(),      //推荐标题
    var title: String = "",                 //题目
    var recommendKeywords: ArrayList<String> = arrayListOf(),    //推荐关键词
    var outlines: ArrayList<Outlines> = arrayListOf(),          //大纲
    var supplyFlag: Int = 0,                //补充资料标记
    var introductionFlag: Int = 0,          //简介标记
    var showFlag: Int = 0,                  //界面状态
    var supplyDispatchFlag: Int = 0,        //投送
    var supplyDispatches: ArrayList<SupplyDispatches> = arrayListOf(),
    var supplyReceives: ArrayList<SupplyReceives> = arrayListOf(),
    var supplyInfos: ArrayList<SupplyInfos> = arrayListOf(),
    var sequence: Int = 0,
    var status: Int = 0,
    var createTime: String = "",
    var updateTime: String = "",
    var selected: Boolean = false
)
