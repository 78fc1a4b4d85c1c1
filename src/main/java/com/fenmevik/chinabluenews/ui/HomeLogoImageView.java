/*
 * An image view that takes part in skin switching and shows the default header logo. loadImage
 * stores a non-empty logo string and then sets the drawable. applySkin, called when the skin
 * changes, reruns loadImage with null.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatSupportable;

public class HomeLogoImageView extends AppCompatImageView implements SkinCompatSupportable {

    public HomeLogoImageView(Context context) {
        super(context);
    }

    public HomeLogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLogoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Holds the last non-empty logo passed to loadImage; null or empty input leaves it unchanged.
     */
    String mLogo;

    public void loadImage(String logo) {
        if (StringUtil.isNotEmpty(logo)) {
            this.mLogo = logo;

        }

        // The branch depends on whether a downloaded skin is applied or the festival style is on.
        // Either way the default header logo mipmap is set.
        if (SkinDownloadManager.getInstance().isSkinApplyed() || NavigationTopBgManager.getInstance().isOpenFestivalStyle()){//更换皮肤
            setImageResource(R.mipmap.default_header_logo);
        }else{
            setImageResource(R.mipmap.default_header_logo);
        }
    }

    @Override
    public void applySkin() {
        // Null skips the mLogo update, so a skin change only resets the drawable.
        loadImage(null);
    }
}
