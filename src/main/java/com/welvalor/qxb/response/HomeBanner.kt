/*
 * Subclasses ArrayList, so the type itself is a list of banner records, each with only nullable
 * fields.
 */
package com.welvalor.qxb.response

class HomeBanner : ArrayList<HomeBanner.HomeBannerItem>(){
    data class HomeBannerItem(
        val bannerId: Int?,
        val bannerTitle: String?,
        val bannerUrl: String?,
        val bannerHref: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
