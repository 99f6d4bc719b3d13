/*
 * A list of home banner items, each with a nullable id, title, URL, href and create and update
 * times.
 */
package com.welvalor.memorizewords.response

class HomeBanner : ArrayList<HomeBanner.HomeBannerItem>() {
    data class HomeBannerItem(
        val bannerId: Int?,
        val bannerTitle: String?,
        val bannerUrl: String?,
        val bannerHref: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
