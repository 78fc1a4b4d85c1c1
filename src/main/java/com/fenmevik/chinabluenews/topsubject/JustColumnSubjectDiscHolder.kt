/*
 * Binds one debate-topic row inside a topic list: the title, the summary, the two side labels with
 * their support figures, a selected-side dot, and a line with the participant count and deadline.
 * Each bind first draws from the discussion data cached on the ContentsBean. When the bean is
 * flagged for refresh, it then fetches fresh data for that pubId. Tapping either side sends a
 * logged-out user to login; otherwise it submits a vote and re-reads the topic. The title view's
 * tag holds the bound pubId, so a late network reply can tell whether the recycled row still shows
 * its topic.
 */
package com.fenmevik.chinabluenews.topsubject

import android.view.View
import android.view.ViewGroup

import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.CommonJustColumnHolder
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils
import com.fenmevik.chinabluenews.topicdiscuss.TopicDiscussEntity
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.fenmevik.userlibrary.entity.BaseEntity
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewSubjectItemBinding
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener

class JustColumnSubjectDiscHolder(viewGroup: ViewGroup?, layoutId: Int, iBindingItemClickListener: IBindingItemClickListener<*>?, colorFul: Boolean) :
    CommonJustColumnHolder(viewGroup, layoutId, iBindingItemClickListener) {
    init {
        // Gray mode is applied once, when the holder is created, not on each bind, so a recycled
        // holder keeps the colorFul value it was built with.
        Utils.setGrayModel(mHolderBinding.root, colorFul)
    }

    override fun onBindViewHolder(
      item: ContentsBean,
      position: Int
    ) {
        val holderBinding= mHolderBinding as BlueItemContentNewSubjectItemBinding
        holderBinding.tvSubjectTitle.text=item.title
        holderBinding.tvSubjectSumery.text=item.desc
        // The tag records which topic this row now shows. updateSubjectDiscussion compares it with
        // the pubId it fetched for before it draws anything.
        holderBinding.tvSubjectTitle.tag=item.pubId
        // The red and blue listeners differ only in the side code they send: 1 for red, 2 for
        // blue. Each side's label and dot share one listener, so tapping either one casts the same
        // vote.
        val clickRed: View.OnClickListener =
            View.OnClickListener {
                if (!NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start()
                } else {
                    submitSubjectDiscussion(item, 1, holderBinding)
                }
            }
        val clickBlue: View.OnClickListener =
            View.OnClickListener {
                if (!NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start()
                } else {
                    submitSubjectDiscussion(item, 2, holderBinding)
                }
            }
        holderBinding.labRed.setOnClickListener(clickRed)
        holderBinding.redSelect.setOnClickListener(clickRed)
        holderBinding.blueSelect.setOnClickListener(clickBlue)
        holderBinding.labBlue.setOnClickListener(clickBlue)


        // Controls are re-enabled before setData because a recycled holder may still be disabled
        // from a previous topic. setData leaves the enable state untouched for any
        // supportSquareBackStates other than "0", "1" or "2", and for "0" with a deadlineStates
        // other than "1" or "2".
        setlabelStatus(true,holderBinding)
        // Drawing from the cached subjectDiscussionVo first lets the row appear without waiting
        // for the network.
        val subjectData: TopicDiscussEntity.DataDTO =item.subjectDiscussionVo
        setData(subjectData,holderBinding)

        // 仅刷新当前条目的讨论数据
        if (item.isCustomRefresh) {
            updateSubjectDiscussion(item.pubId, holderBinding, item)
            // Clearing the flag stops each later rebind of this bean from firing another request.
            // The fetched data reaches later binds through the cached subjectDiscussionVo instead.
            item.isCustomRefresh = false
        }

        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.blue_item_content_new_subject_item, item.isCustomIsProhibit, holderBinding.root)
    }

    /**
     * Fetches the topic's discussion data. On success the data is cached on item even when the row
     * has since been recycled, so the next bind of that bean shows it.
     */
    private fun updateSubjectDiscussion(pubId: String, holderBinding: BlueItemContentNewSubjectItemBinding, item:ContentsBean?) {
        CztvHttpRequest.getSubjectDiscussion(pubId, object : JsonCallback<TopicDiscussEntity>() {
            override fun onSuccess(response: Response<TopicDiscussEntity>) {
                // 判断过滤回来的数据是否与本条数据是同一条数据，若不是则不刷新列表数据
                if (response.body()?.data?.pubId != pubId) {
                    return
                }
                item?.subjectDiscussionVo = response.body().data
                // The holder may show another topic by now; its row is then left as it is.
                if (holderBinding.tvSubjectTitle.tag != pubId) {
                    return
                }
                setData(response.body().data,holderBinding)
            }
            override fun onError(response: Response<TopicDiscussEntity>) {
                // With no fresh data, the row falls back to two unselected dots, and the cached
                // deadlineStates decides what else happens. A null cache counts as "1": the
                // figures are blanked and voting is enabled. Only "2" disables voting. Example: a
                // bean whose subjectDiscussionVo has no deadlineStates takes the first branch.
                super.onError(response)
                holderBinding.redSelect.visibility = View.VISIBLE
                holderBinding.blueSelect.visibility = View.VISIBLE
                holderBinding.redSelect.setImageResource(R.mipmap.ic_topic_red_point)
                holderBinding.blueSelect.setImageResource(R.mipmap.ic_topic_blue_point)
                if ((if (item?.subjectDiscussionVo?.deadlineStates == null) "1" else item.subjectDiscussionVo?.deadlineStates) == "1") {
                    holderBinding.redPersent.text = ""
                    holderBinding.bluePersent.text = ""
                    setlabelStatus(true, holderBinding)
                } else if ((if (item?.subjectDiscussionVo?.deadlineStates == null) "1" else item.subjectDiscussionVo?.deadlineStates) == "2") {
                    holderBinding.redSelect.visibility = View.VISIBLE
                    holderBinding.blueSelect.visibility = View.VISIBLE
                    setlabelStatus(false, holderBinding)
                }
            }
        })
    }

    /**
     * Overwrites the row from one discussion record. The support figures are written first and
     * blanked afterwards only when the user has not voted and the topic is still open ("1"). So
     * figures stay hidden until the user votes or the deadline passes.
     */
    fun setData(
        data: TopicDiscussEntity.DataDTO,
        holderBinding: BlueItemContentNewSubjectItemBinding
    ) {
        holderBinding.disscuInfo.visibility = View.VISIBLE
        holderBinding.labRed.text = data.squareDescribe
        holderBinding.labBlue.text = data.backDescribe
        holderBinding.redPersent.text = data.squareSupport
        holderBinding.bluePersent.text = data.backSupport

        when(data.supportSquareBackStates){
            //未参与
            "0" ->{
                holderBinding.redSelect.visibility = View.VISIBLE
                holderBinding.blueSelect.visibility = View.VISIBLE
                holderBinding.redSelect.setImageResource(R.mipmap.ic_topic_red_point)
                holderBinding.blueSelect.setImageResource(R.mipmap.ic_topic_blue_point)

                if(data.deadlineStates=="1"){
                    holderBinding.redPersent.text = ""
                    holderBinding.bluePersent.text = ""
                    setlabelStatus(true, holderBinding)
                }else if(data.deadlineStates=="2"){
                    // After the deadline, an unvoted row hides both dots unless both support
                    // strings are empty. Example: squareSupport "" and backSupport "" keeps both
                    // dots visible.
                    if (data.squareSupport=="" && data.backSupport==""){
                        holderBinding.redSelect.visibility = View.VISIBLE
                        holderBinding.blueSelect.visibility = View.VISIBLE
                    }else{
                        holderBinding.redSelect.visibility = View.GONE
                        holderBinding.blueSelect.visibility = View.GONE
                    }

                    setlabelStatus(false, holderBinding)
                }
            }
            //支持正方
            "1" ->{
                // A recorded side shows only its own selected dot and locks voting, whatever the
                // deadline state.
                holderBinding.redSelect.visibility = View.VISIBLE
                holderBinding.redSelect.setImageResource(R.mipmap.ic_topic_red_point_sel)
                holderBinding.blueSelect.visibility = View.GONE

                setlabelStatus(false, holderBinding)
            }
            //支持反方
            "2" ->{
                holderBinding.blueSelect.visibility = View.VISIBLE
                holderBinding.redSelect.visibility = View.GONE
                holderBinding.blueSelect.setImageResource(R.mipmap.ic_topic_blue_point_sel)
                setlabelStatus(false, holderBinding)
            }
        }
        // Example: participantsNumber 12 with deadlineStates "1" gives "12人已参与 ", then the
        // received deadline, then "截止". Any other deadlineStates, null included, gives the
        // closed-topic text.
        holderBinding.tvTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topic_discuss_multiple_avator, 0, 0, 0)
        // 截止时间 未截止为1  已截止为2
        if (data.deadlineStates == "1") {
            holderBinding.tvTime.text = data.participantsNumber.toString() + "人已参与 " +
                    data.deadline + "截止"
        } else {
            holderBinding.tvTime.text = data.participantsNumber.toString() + "人已参与 话题讨论已截止"
        }
    }

    /**
     * Enables or disables both side labels and both dots together. When disabled, disscuInfo gets
     * a click listener that does nothing. When enabled, its listener is set to null.
     */
    fun setlabelStatus(enable:Boolean,holder: BlueItemContentNewSubjectItemBinding){
        holder.labRed.isEnabled=enable
        holder.redSelect.isEnabled=enable
        holder.labBlue.isEnabled=enable
        holder.blueSelect.isEnabled=enable
        if (enable){
            holder.disscuInfo.setOnClickListener(null)
        }else{
            holder.disscuInfo.setOnClickListener {  }
        }
    }
    /**
     * Sends the vote for item.pubId, with states as the side code chosen in onBindViewHolder.
     */
    private fun submitSubjectDiscussion(item: ContentsBean, states: Int, binding: BlueItemContentNewSubjectItemBinding) {
        CztvHttpRequest.submitSubjectDiscussion(item.pubId, states, object : JsonCallback<BaseEntity<*>>() {
            override fun onSuccess(response: Response<BaseEntity<*>>) {
                // Re-reads the topic to show the new counts and caches them on the voted bean. A
                // failed submit changes nothing on screen.
                updateSubjectDiscussion(item.pubId, binding, item)
            }
        })
    }

}
