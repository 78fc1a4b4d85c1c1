/*
 * Plays a cover video preview in a fragment, preferring a downloaded local copy over the poster
 * entry. After inflation the view posts loadView, which uses the laid-out size to choose a
 * terminal index. It then checks the local video files at slots 0 and 3 against their expected MD5
 * values and plays the first match, or the poster entry otherwise. Lifecycle callbacks keep the
 * player in step: pause rewinds to the start, resume continues only once the video is prepared,
 * and destroy releases the player.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.xinlan.utilstools.MD5Utls;
import com.soldemex.trafficsound.R;

import java.io.File;

public class CoverVideoItemFragment extends BaseFragment {

    @BindView(R.id.fragment_cover_video_playerId)
    PreviewPlayerView player;

    OpenLoadingItem.DataBean.NodeListBean item;
    int postion;


    @Override
    public void onResume() {
        super.onResume();
        if (player != null && player.isVideoPrepared() ){
            player.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null && player.isVideoPrepared()){
            player.onPause();
            // Rewinding on pause means that returning to this page restarts the preview from its
            // first frame.
            player.seekTo(0);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);

        view .post(() -> loadView());
        return view;
    }

    private void loadView() {

        // Without at least one MD5 entry no playback is attempted, even when a poster URL exists.
        if (item == null || item.getMd5() == null || item.getMd5().size() == 0 ){
            return;
        }

        int terminalIndex = item.getTerminalIndex(getView().getHeight() , getView().getWidth());

        String url = item.getPoster() != null && terminalIndex < item.getPoster().size()
                ? item.getPoster().get(terminalIndex) : null;

        try{

            File file = new File(item.getVideoLocationFilePath(0));

            // Slot 0's file is used only if its MD5 matches md5 entry 0. Otherwise slot 3's file
            // is compared with md5 entry 3, and any exception along the way is swallowed, which
            // leaves url as the poster entry.
            if (file.exists() && TextUtils.equals(MD5Utls.getFileMD5(file), String.valueOf(item.getMd5().get(0)))){
                url = item.getVideoLocationFilePath(0);
            }else{
                File file1 = new File(item.getVideoLocationFilePath(3));
                if (file1.exists() && TextUtils.equals(MD5Utls.getFileMD5(file1), String.valueOf(item.getMd5().get(3)))){
                    url = item.getVideoLocationFilePath(3);
                }
            }


        }catch (Exception e){

        }

        // A null url means neither a verified local file nor a poster entry at the terminal index
        // was found.
        if (url == null) {
            return;
        }
        player.play(url);
        // Playback may begin after the fragment has been paused, so the listener re-pauses the
        // player when the fragment is not resumed. It ignores the callback once the activity is
        // gone.
        player.setOnPlayBeginListenner(p -> {
            if (getActivity()==null ||getActivity().isDestroyed() ||player ==null)return;
            player.setScaleType("SCALETYPE_ADJUST");
            if (!isResumed()){
                player.onPause();
            }
        });

    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // Releases the player before the superclass teardown runs.
            player.ondestroy();
        }
        super.onDestroy();
    }

    @Override
    public void bindData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cover_video;
    }
}
