/*
 * Lets the user pick up to 9 images through the picture library and shows them in a horizontal
 * strip with delete buttons. After each selection or deletion it passes the compressed file paths
 * to a PathsListener. selectedMedia is both the list the strip adapter shows and the preselected
 * media handed to the picker. setPathsListener must be called before any selection or deletion,
 * since both call pathsListener directly.
 */
package com.soldemex.trafficsound.frag;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ShowImgAdapter;
import com.soldemex.trafficsound.helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class PictureFragment extends BaseFragment {
    @BindView(R.id.imageList)
    RecyclerView imgList;

    private PathsListener pathsListener;
    boolean initialized = false;
    /**
     * Created once in initImageList and shared by reference with the adapter and, on each open,
     * with the picker config.
     */
    List<LocalMedia> selectedMedia;
    ShowImgAdapter imgAdapter;
    int selectMode;
    public interface PathsListener {
        void onPathsChanged(List<String> paths);
    }

    /**
     * The same list instance is cleared, refilled and passed to the listener every time. A
     * listener that keeps the reference will see later changes.
     */
    List<String> compressPaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_picture;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        initImageList();
        initialized = true;
    }

    void initImageList() {
        selectedMedia = new ArrayList<>();
        imgAdapter = new ShowImgAdapter(context, selectedMedia);
        imgList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is set and the strip hidden from a task queued on the view, so the strip
        // stays hidden until the first selection.
        imgList.post(new Runnable() {
            @Override
            public void run() {
                imgList.setAdapter(imgAdapter);
                imgList.setVisibility(View.GONE);
            }
        });
        imgAdapter.setOnDeleteClickListener(new ShowImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removal is followed by a range change from the removed position, so the shifted
                // rows rebind with their new positions. Removing index 1 of 4 rebinds from index 1
                // with a count of 3.
                selectedMedia.remove(position);
                imgAdapter.notifyItemRemoved(position);
                imgAdapter.notifyItemRangeChanged(position, selectedMedia.size());
                // The strip is hidden again once the last image is deleted.
                if(selectedMedia.size() == 0) {
                    imgList.setVisibility(View.GONE);
                }
                //截取路径用于上传
                compressPaths.clear();
                for (int i=0;i<selectedMedia.size();i++){
                    String path = selectedMedia.get(i).getCompressPath();
                    compressPaths.add(path);
                }
                pathsListener.onPathsChanged(compressPaths);
            }
        });
    }

    @OnClick({R.id.ll_picture_photo, R.id.ll_picture_picbook})
    public void onClick(View view) {
        // Both the camera and album buttons fall through to the same picker, which has its own
        // camera button turned on.
        switch (view.getId()) {
            case R.id.ll_picture_photo: // 拍照
            case R.id.ll_picture_picbook: // 相册

                // When the adapter reports nothing left out of 9, a hint is shown and no picker
                // opens.
                if(imgAdapter.getRemainCount(9) == 0) {
                    ToastHelper.showToast(context, getString(R.string.bl_pic_max_hint));
                    break;
                }
                FunctionConfig config = new FunctionConfig();
                config.setImageSpanCount(4);
                config.setType(1);//设置选择的类型
                config.setSelectMode(1);//选择模式
                config.setMaxSelectNum(9);//可选择图片的数量--number of pictures
                config.setShowCamera(true);//展示拍照按钮--show camera or not
                config.setEnablePreview(true);//是否可预览图片
                config.setEnableCrop(false);//是否可裁剪图片
                // Passes the current picks so the picker opens with them already checked, up to
                // the 9-image limit set above.
                config.setSelectMedia(selectedMedia);//已经选择上的图片
                config.setCompress(true);//图片压缩 --to compress or not
                config.setCompressFlag(2);
                config.setCompressQuality(100);//图片压缩质量
                config.setCheckedBoxDrawable(R.drawable.selector_choose);//自定义图片选择样式
                config.setThemeStyle(ContextCompat.getColor(context,R.color.colorPrimary));//整体主题样式设置
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(context, selectCallback);
                selectMode = 1;
                break;
        }
    }

    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result is treated as an empty selection, so the listener gets an empty path
            // list.
            if(resultList == null){
                resultList = new ArrayList<>();
            }
            // The strip is updated and shown whenever selectMode is not 2; opening the picker
            // always sets it to 1.
            if(selectMode != 2){
                imgAdapter.setData(resultList, 2);
                imgList.setVisibility(View.VISIBLE);
            }
            //截取路径用于上传
            compressPaths.clear();
            // Paths are rebuilt from the returned list, not from selectedMedia, in the picker's
            // result order.
            for (int i=0;i<resultList.size();i++){
                String path = resultList.get(i).getCompressPath();
                compressPaths.add(path);
            }
            pathsListener.onPathsChanged(compressPaths);
        }
    };

    public void setPathsListener(PathsListener pathsListener) {
        this.pathsListener = pathsListener;
    }
}
