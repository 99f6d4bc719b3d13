package com.welvalor.qxb.common

/**
 * Process-wide settings and helpers of the program. Members that callers reach through
 * com.welvalor.memorizewords.global.Global (playClickVoice, VIDEO_COURSE_URL,
 * getDownloadsDirectoryBookPath) stay there.
 */
object Global {

    /**
     * Backend address without a trailing slash (serverApiUrl adds it). A var: a setting points the
     * app at another server, e.g. a stand-in on this machine; RetrofitClient.instance.reset()
     * rebuilds Retrofit after a change.
     */
    var BASE_URL: String = System.getProperty("qxb.base.url") ?: "http://release.example:8014"

    /**
     * Scheme, host and port that replace those of the fixed image and notice hosts named in the
     * code (see [host]); null keeps the named hosts.
     */
    var SERVICE_HOST: String? = System.getProperty("qxb.service.host")

    /** The url with its scheme, host and port replaced by [SERVICE_HOST] when that is set. */
    fun host(url: String): String =
        SERVICE_HOST?.let { url.replaceFirst(Regex("^[a-z]+://[^/]+"), it.trimEnd('/')) } ?: url

    /** Camera mode labels, indexed by CameraActivity's mode. */
    val MODE_NAMES = arrayOf("单题", "整卷", "多题", "笔记", "素材", "试卷", "书籍", "作业")

    /** Regression task being worked on, cleared once it is reported. */
    var taskId: String? = null

    /** Education ids of the grade groups. */
    const val EDUCATION_ID_PRIMARY = "1"
    const val EDUCATION_ID_ADULT = "5"

    fun isPrimarySchool(educationId: String?): Boolean = educationId == EDUCATION_ID_PRIMARY

    fun isAdultEducationId(educationId: String?): Boolean = educationId == EDUCATION_ID_ADULT

    /** A user who has chosen a grade of their own. */
    fun isUserNormalUser(gradeId: String?): Boolean = !gradeId.isNullOrEmpty()
}
