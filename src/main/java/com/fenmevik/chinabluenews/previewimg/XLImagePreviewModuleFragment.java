package com.fenmevik.chinabluenews.previewimg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.loadimage.image.GlideUtil;

import java.util.ArrayList;

/**
 * A gallery of pictures, one per page, opened at a given picture: the pictures are shown from
 * their thumbnails' places by their originals, a tap on a picture goes to the click listener, a
 * page change to the select listener, and downloadCurrImage saves the shown original to the
 * phone's gallery.
 */
public class XLImagePreviewModuleFragment extends Fragment {

    public interface OnSelectImage {
        void onSelect(int position);
    }

    private ArrayList<String> mOriginUrls;
    private ViewPager2 mPager;
    private View.OnClickListener mOnClickListener;
    private OnSelectImage mOnSelectImage;

    /**
     * thumbUrls and originUrls are in the same order; showDownload is kept in the arguments (the
     * host shows its own download button).
     */
    public static XLImagePreviewModuleFragment newInstance(ArrayList<String> thumbUrls, ArrayList<String> originUrls, int position, boolean showDownload) {
        Bundle args = new Bundle();
        args.putStringArrayList("thumb_urls", thumbUrls);
        args.putStringArrayList("origin_urls", originUrls);
        args.putInt("position", position);
        args.putBoolean("show_download", showDownload);
        XLImagePreviewModuleFragment fragment = new XLImagePreviewModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setmOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnSelectImage(OnSelectImage onSelectImage) {
        mOnSelectImage = onSelectImage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mOriginUrls = getArguments().getStringArrayList("origin_urls");
        mPager = new ViewPager2(inflater.getContext());
        mPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                });
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GlideUtil.loadImage(holder.itemView.getContext(), mOriginUrls.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return mOriginUrls == null ? 0 : mOriginUrls.size();
            }
        });
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mOnSelectImage != null) {
                    mOnSelectImage.onSelect(position);
                }
            }
        });
        mPager.setCurrentItem(getArguments().getInt("position"), false);
        return mPager;
    }

    /**
     * Saves the shown picture into the phone's gallery (a toast tells the result).
     */
    public void downloadCurrImage() {
        if (mPager == null || mOriginUrls == null || mOriginUrls.isEmpty()) {
            return;
        }
        NewFileSaveUtils.savePicToAlbum(requireContext(), mOriginUrls.get(mPager.getCurrentItem()), null);
    }
}
