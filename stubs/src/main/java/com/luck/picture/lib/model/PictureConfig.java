// Stand-in for PictureSelector 1.x (com.luck.picture.lib), which no registry here serves: only the members this app calls, written from its callers.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Opens the system picker through a headless fragment and hands the picks to the callback. */
public class PictureConfig {
    private static PictureConfig sInstance;
    private FunctionConfig config = new FunctionConfig();

    public static void init(FunctionConfig config) {
        getPictureConfig().config = config;
    }

    public static PictureConfig getPictureConfig() {
        if (sInstance == null) {
            sInstance = new PictureConfig();
        }
        return sInstance;
    }

    /**
     * Unlike the real library, which starts its own gallery activity, this adds a headless
     * fragment that opens the system picker; the context must be an Activity, or the cast throws.
     */
    public void openPhoto(Context context, OnSelectResultCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.config = config;
        fragment.callback = callback;
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, "picture_config_pick").commitAllowingStateLoss();
    }

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public static class PickFragment extends Fragment {
        FunctionConfig config;
        OnSelectResultCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(config.getType() == 2 ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getSelectMode() == 1 && config.getMaxSelectNum() > 1);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The picker's result is the whole selection: what was already selected, then the new picks.
            List<LocalMedia> result = new ArrayList<>(config.getSelectMedia());
            for (Uri uri : uris) {
                // Picks past getMaxSelectNum, counting the earlier selection, are dropped without
                // notice, since the system picker cannot cap the count as the real gallery does.
                if (result.size() >= config.getMaxSelectNum()) {
                    break;
                }
                String path = PictureFileUtils.copyToCache(getActivity(), uri);
                if (path == null) {
                    continue;
                }
                LocalMedia media = new LocalMedia(path, config.getType());
                if (config.getType() == 2) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        media.setDuration(duration == null ? 0 : Long.parseLong(duration));
                        retriever.release();
                    } catch (Exception e) {
                        // duration stays 0
                    }
                }
                result.add(media);
            }
            callback.onSelectSuccess(result);
        }
    }
}
