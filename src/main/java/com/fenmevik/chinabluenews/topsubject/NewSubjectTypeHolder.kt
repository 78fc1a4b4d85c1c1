/*
 * Binds one list section: a header and a vertical list of debate-topic rows. Each bind sets the
 * section bean and the more-handler on the binding. It then builds a fresh adapter whose rows are
 * JustColumnSubjectDiscHolder instances built with colorFul, loads the section's contents into it
 * and attaches it to tophotlist with a LinearLayoutManager. A tap on a row is reported through
 * onBindViewClicked with the row index and the whole section bean. The class also holds view-ID
 * based versions of the vote submit, refresh and draw steps. These work on a generic ViewHolder
 * rather than the typed row binding.
 */
package com.fenmevik.chinabluenews.topsubject

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils
import com.fenmevik.chinabluenews.topicdiscuss.TopicDiscussEntity
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.fenmevik.userlibrary.entity.BaseEntity
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewSubjectBinding
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.adapter.ViewHolder
import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener

class NewSubjectTypeHolder(viewGroup: ViewGroup?, layoutId: Int,lisenter: IBindingItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean>?, colorFul: Boolean) :
    CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean,BlueItemContentNewSubjectBinding>(viewGroup, layoutId) {
    var adapter: CategoryAdapter? = null
    /**
     * Copied from the constructor so the nested adapter's createHolder, which runs later, passes
     * the same gray-mode flag to every topic row.
     */
    var colorFul: Boolean = false
    init {
        this.colorFul=colorFul
        setBindingItemClickListener(lisenter)
        Utils.setGrayModel(mHolderBinding.root, this.colorFul)
    }
    override fun onBindViewHolder(
        bean: NewBlueNewsColumnListEntity.DataBean.NodeListBean,
        position: Int
    ) {
        super.onBindViewHolder(bean,position)
        // Hands the section bean to the binding layout under a fixed variable id.
        mHolderBinding.setVariable(4,bean)
        mHolderBinding.setGetMore(MoreClickHandler.getInstance())
        // Only sections flagged to show more get the localized header label: "More" when bean.isEn
        // is true, otherwise "更多".
        if (bean.isShowMore()){
            mHolderBinding.setGetMore(MoreClickHandler.getInstance())
            (mHolderBinding as BlueItemContentNewSubjectBinding).layoutHeader.headMoreTxt.text = if (bean.isEn) "More" else "更多"
        }


        // A new adapter is built on every bind, so the nested list never keeps rows from the
        // section this holder showed before. Every row uses the single topic-row layout.
        val adapter : CommonBindRecyclerAdapter<ViewTypeItem> =
            object :CommonBindRecyclerAdapter<ViewTypeItem>(
                (mHolderBinding as BlueItemContentNewSubjectBinding).tophotlist.context, R.layout.blue_item_content_new_subject_item){

                override fun createHolder(
                    parent: ViewGroup?,
                    layoutId: Int,
                    viewType: Int
                ): BaseBindRecyclerViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
                    return JustColumnSubjectDiscHolder(parent,layoutId,mIBindingItemClickListener,colorFul)
                }
            }

        // Replaces the adapter's items with this section's contents.
        adapter.resetAll(bean.contents)
        // i is the row's position within this section's contents list. It is passed on together
        // with the section bean.
        adapter.setOnItemClickListener { viewHolder, i ->

            onBindViewClicked(i,bean)


        }
        (mHolderBinding as BlueItemContentNewSubjectBinding).tophotlist.layoutManager = LinearLayoutManager((mHolderBinding as BlueItemContentNewSubjectBinding).tophotlist.context)
        (mHolderBinding as BlueItemContentNewSubjectBinding).tophotlist.adapter = adapter

        // Applies the night display setting for this layout, using the section's
        // isCustomIsProhibit flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_new_subject, bean.isCustomIsProhibit, mHolderBinding.root)



    }







    /**
     * Same fetch as the row holder's version, but it draws through view IDs on holder. On success
     * it draws first and then caches on item. item may be null, as it is when called from
     * submitSubjectDiscussion; then nothing is cached.
     */
    private fun updateSubjectDiscussion(pubId: String, holder: ViewHolder, item: ContentsBean?) {
        CztvHttpRequest.getSubjectDiscussion(pubId, object : JsonCallback<TopicDiscussEntity>() {
            override fun onSuccess(response: Response<TopicDiscussEntity>) {
                // 判断过滤回来的数据是否与本条数据是同一条数据，若不是则不刷新列表数据
                if (response.body()?.data?.pubId != pubId) {
                    return
                }
                setData(response.body().data, holder)
                item?.subjectDiscussionVo = response.body().data

            }

            override fun onError(response: Response<TopicDiscussEntity>) {
                // When item is null, the cached deadlineStates reads as null and is treated as
                // "1": both figures are blanked and all four controls are enabled. Only "2"
                // disables them. So a failed refresh after a submit from this class always
                // re-enables voting.
                super.onError(response)
                (holder.getView(R.id.red_select) as ImageView).visibility = View.VISIBLE
                (holder.getView(R.id.blue_select) as ImageView).visibility = View.VISIBLE
                (holder.getView(R.id.red_select) as ImageView).setImageResource(R.mipmap.ic_topic_red_point)
                (holder.getView(R.id.blue_select) as ImageView).setImageResource(R.mipmap.ic_topic_blue_point)

                if ((if (item?.subjectDiscussionVo?.deadlineStates == null) "1" else item.subjectDiscussionVo?.deadlineStates) == "1") {

                    holder. setText(R.id.red_persent,"")
                    holder. setText(R.id.blue_persent,"")

                    holder.getView<View>(R.id.lab_red).setEnabled(true)
                    holder.getView<View>(R.id.red_select).setEnabled(true)
                    holder.getView<View>(R.id.lab_blue).setEnabled(true)
                    holder.getView<View>(R.id.blue_select).setEnabled(true)
                } else if ((if (item?.subjectDiscussionVo?.deadlineStates == null) "1" else item.subjectDiscussionVo?.deadlineStates) == "2") {
                    (holder.getView(R.id.red_select) as ImageView).visibility = View.VISIBLE
                    (holder.getView(R.id.blue_select) as ImageView).visibility = View.VISIBLE
                    holder.getView<View>(R.id.lab_red).setEnabled(false)
                    holder.getView<View>(R.id.red_select).setEnabled(false)
                    holder.getView<View>(R.id.lab_blue).setEnabled(false)
                    holder.getView<View>(R.id.blue_select).setEnabled(false)
                }
            }
        })
    }

    /**
     * Accepts nullable data. With null, the four texts receive nulls, no when branch matches, and
     * the time line takes the closed-topic text. Unlike the row holder's setData, the unvoted
     * branch always blanks the figures and enables voting, whatever the deadline.
     */
    fun setData(
        data: TopicDiscussEntity.DataDTO?,
        holder: ViewHolder
    ) {
        holder.setViewVisibility(R.id.disscu_info,View.VISIBLE)
        val supportSquareBackStates = data?.supportSquareBackStates

        holder.setText(R.id.lab_red, data?.squareDescribe)
        holder.setText(R.id.lab_blue, data?.backDescribe)
        holder.setText(R.id.red_persent, data?.squareSupport)
        holder.setText(R.id.blue_persent, data?.backSupport)
        // Side codes are "0" for no choice, "1" for red and "2" for blue. Any other value, null
        // included, leaves the dots and enable states as they were.
        when(supportSquareBackStates){
            //未参与
            "0" ->{
                (holder.getView(R.id.red_select) as ImageView).visibility = View.VISIBLE
                (holder.getView(R.id.blue_select) as ImageView).visibility = View.VISIBLE
                (holder.getView(R.id.red_select) as ImageView).setImageResource(R.mipmap.ic_topic_red_point)
                (holder.getView(R.id.blue_select) as ImageView).setImageResource(R.mipmap.ic_topic_blue_point)

                // Figures are hidden while the user has not voted. This overrides the texts
                // written just above.
                holder. setText(R.id.red_persent,"")
                holder. setText(R.id.blue_persent,"")

                holder.getView<View>(R.id.lab_red).setEnabled(true)
                holder.getView<View>(R.id.red_select).setEnabled(true)
                holder.getView<View>(R.id.lab_blue).setEnabled(true)
                holder.getView<View>(R.id.blue_select).setEnabled(true)
            }
            //支持正方
            "1" ->{
                (holder.getView(R.id.red_select) as ImageView).visibility = View.VISIBLE

                (holder.getView(R.id.red_select) as ImageView).setImageResource(R.mipmap.ic_topic_red_point_sel)
                (holder.getView(R.id.blue_select) as ImageView).visibility = View.GONE


                // A chosen side shows only its selected dot. Disabling both labels and both dots
                // means no second vote can be sent from this row.
                holder.getView<View>(R.id.lab_red).setEnabled(false)
                holder.getView<View>(R.id.red_select).setEnabled(false)
                holder.getView<View>(R.id.lab_blue).setEnabled(false)
                holder.getView<View>(R.id.blue_select).setEnabled(false)
            }
            //支持反方
            "2" ->{
                (holder.getView(R.id.blue_select) as ImageView).visibility = View.VISIBLE
                (holder.getView(R.id.red_select) as ImageView).visibility = View.GONE

                (holder.getView(R.id.blue_select) as ImageView).setImageResource(R.mipmap.ic_topic_blue_point_sel)

                // Same lock as for the red side, with blue's selected dot shown instead.
                holder.getView<View>(R.id.lab_red).setEnabled(false)
                holder.getView<View>(R.id.red_select).setEnabled(false)
                holder.getView<View>(R.id.lab_blue).setEnabled(false)
                holder.getView<View>(R.id.blue_select).setEnabled(false)
            }
        }
        (holder.getView(R.id.tv_time) as TextView).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topic_discuss_multiple_avator, 0, 0, 0)
        // 截止时间 未截止为1  已截止为2
        if (data?.deadlineStates == "1") {
            // Example: participantsNumber 8 with deadlineStates "1" gives "8人已参与 ", then the
            // received deadline, then "截止".
            holder.setText(R.id.tv_time,data.participantsNumber.toString() + "人已参与 " +
                    data.deadline + "截止")
        } else {
            // Reached for every deadlineStates other than "1", and also when data is null.
            holder.setText(R.id.tv_time,data?.participantsNumber.toString() + "人已参与 话题讨论已截止")
        }
    }


    /**
     * Submits the side code for pubId and, on success, re-reads and redraws the row through
     * holder. No bean is passed, so the refreshed data is not cached on any ContentsBean. A failed
     * submit leaves the row unchanged.
     */
    fun submitSubjectDiscussion(pubId: String, states: Int, holder: ViewHolder) {
        CztvHttpRequest.submitSubjectDiscussion(pubId, states, object : JsonCallback<BaseEntity<*>>() {
            override fun onSuccess(response: Response<BaseEntity<*>>) {
                updateSubjectDiscussion(pubId, holder, null)
            }
        })
    }



}
