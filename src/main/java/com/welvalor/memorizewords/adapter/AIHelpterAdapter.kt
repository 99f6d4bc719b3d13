/*
 * Fixed menu of eight assistant entries, each shown with its name in tv_title and its preview text
 * in tv_content. The list is built inside the adapter itself, and tapping an entry opens
 * AiChatActivity with that entry's name as the title.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.AiChatActivity
import com.welvalor.memorizewords.bean.MineItem

class AIHelpterAdapter : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_ai_helpter) {

    init {
        // The tapped entry's name is passed as the title, so the names below are what
        // AiChatActivity receives.
        setOnItemClickListener { adapter, view, position ->
            AiChatActivity.start(context, title = getItem(position).name)
        }
        // Adding straight to data in init fills the list as soon as the adapter exists, with no
        // setList call, and the tap handler reads these items back by position.
        data.add(MineItem(0, 0, "百科问答", "嗨，我是你的新朋友小巧！我呢，可以回答你的各…"))
        data.add(MineItem(1, 0, "英语口语对练习", "和我一起练习口语吧!我们可以先从一些常见的话…"))
        data.add(MineItem(2, 0, "智能语法讲解", "能够详细讲解英语语法知识点，并对输入的句子进…"))
        data.add(MineItem(3, 0, "AI写作", "提供写作思路，生成作文片段，丰富文章内容"))
        data.add(MineItem(4, 0, "你说汉语，我说英语", "我可以把你说的汉语翻译成英语"))
        data.add(MineItem(5, 0, "十万个为什么", "对这个世界有什么疑问都可以问我，试试看:"))
        data.add(MineItem(6, 0, "学习规划与指导", "根据年龄、英语水平、学习目标等因素，为其制定…"))
        data.add(MineItem(7, 0, "词汇拓展与助记", "推荐近义词、反义词、同根词、衍生词等拓展词汇"))
    }

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_content, item.subName)
    }
}
