package com.welvalor.memorizewords.response

/**
 * 首页-设置页面返回的数据
 */
class SettingResponse(
    val answSoundEffect: Int?,  // 答题音效
    val autoPhonation: Int?,  // 自动发音 1开启
    val autoPlayNum: Int?,  // 播放次数
    val createTime: String?,  // 创建时间
    val favoritesPollingNum: Int?,  // 生词复习循环次数
    val id: String?,
    val learnModel: Int?,  // 复习模式，1智能复习，0默认数量，默认1
    val reviewMode: Int?,  //  用户答题模式：1-2选→看词选义 2-2选→看义选词 3-4选→看词选义 4-4选→看义选词，默认3
    val selectExplain: Int?,  // 选择释义输入，1输入  0选择，默认1
    val selectWord: Int?,  // 选择单词输入 1输入  0选择，默认1
    val skillfulWordReview: Int?,  // 熟词复习：1不在需要复习 0继续复习，默认0
    val updateTime: String?,
    val userId: String?,
    val wifiDownload: Int?,  // 仅wifi下载 1 开启  0关闭
    val wordSkilledTips: Int?  // 熟词提示:1默认2题 提示 0固定2题，默认1
)
