/*
 * Recommended sections form a nullable tree: the top list holds unit-level chapters, each chapter
 * holds sections, and sections can nest further sections.
 */
package com.welvalor.wrongbook.main.recommend.section.response

/**
 * Inside this class, Chapter means the nested class below, not the Chapter list type in the same
 * package.
 */
data class RecommendSection(
    val chapterList: List<Chapter>?
) {
    data class Chapter(
        val knowledgeId: String?,
        val unitName: String?,
        val chapterList: List<Section>?,
        val editionId: String?,
        val chapterName: String?,
        val id: String?,
        val unitOrder: Int?
    ) {
        /**
         * chapterList holds this same Section type, so code that walks it must recurse and treat
         * null as having no children.
         */
        data class Section(
            val knowledgeId: String?,
            val editionId: String?,
            val chapterName: String?,
            val sectionOrder: Int?,
            val id: String?,
            val chapterList: List<Section>?
        ) {
            // Nested sections are printed under the "Chapter" label.
            override fun toString(): String =
                "Chapter(knowledgeId=$knowledgeId, editionId=$editionId, chapterName=$chapterName, " +
                    "sectionOrder=$sectionOrder, id=$id, chapterList=$chapterList)"
        }
    }
}
