package com.welvalor.memorizewords.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.welvalor.memorizewords.global.MyApplication

/**
 * Opens WeChat for the contact and share entries: the customer service, the official account,
 * the enterprise WeChat and the mini programs. Without WeChat on the phone a warning is shown.
 */
object WeChatUtils1 {

    private fun openWeChat(uri: String) {
        try {
            MyApplication.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            ToasterUtilsI.warning("请先安装微信")
        }
    }

    //联系客服
    fun gotoOfficialService() = openWeChat("weixin://dl/business/?t=customer_service")

    //联系客服(小程序)
    fun gotoOfficialService2() = openWeChat("weixin://dl/business/?t=customer_service_mini_program")

    //企业微信
    fun gotoEnterpriseWechat() = openWeChat("weixin://dl/business/?t=enterprise_wechat")

    //公众号
    fun gotoOfficialAccounts() = openWeChat("weixin://dl/officialaccounts")

    //打开小程序
    fun openQxQinXuanMiniProgram() = openWeChat("weixin://dl/business/?t=mini_program")

    //分享小程序: 下载背单词
    fun shareQxQinXuanMiniProgram_DownloadBDC() = openWeChat("weixin://dl/business/?t=mini_program_download_bdc")

    //分享小程序: 下载巧学宝
    fun shareQxQinXuanMiniProgram_DownloadQXB() = openWeChat("weixin://dl/business/?t=mini_program_download_qxb")

    //从微信选择文件(小程序)
    fun uploadFile2MiniProgram() = openWeChat("weixin://dl/business/?t=mini_program_upload_file")
}
