package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.CourseArticleBean

/**
 * Binds course articles into item_course rows showing the sequence number, title, status, a
 * last-learned marker and a favorite icon.
 */
class CourseListAdapter : BaseQuickAdapter<CourseArticleBean, BaseViewHolder>(R.layout.item_course) {
    override fun convert(holder: BaseViewHolder, item: CourseArticleBean) {
        // isFinish == 1 greys the title (#999999) and replaces publishTime with "已学完"; any other
        // value keeps #333333 and shows publishTime.
        holder.setText(R.id.textIndex, item.seqNo)
            .setTextColor(
                R.id.textTitle, if (item.isFinish == 1)
                    Color.parseColor("#999999")
                else
                    Color.parseColor("#333333")
            )
            .setText(R.id.textTitle, item.title)
            .setText(R.id.textState, if (item.isFinish == 1) "已学完" else item.publishTime)

            .setVisible(R.id.textLastLearn, item.isLastLearn == 1)
            .setImageResource(
                R.id.imageCollect, if (item.isFavorites == 1) {
                    // The last-learned label shows only when isLastLearn == 1, and only
                    // isFavorites == 1 shows the collected icon.
                    R.mipmap.ic_course_collect
                } else
                    R.mipmap.ic_course_uncollect
            )
    }
}
