/*
 * Shows a text-only promotion post from the first entry of the PromotionPostsBean in argument
 * "data". When the bean, its list or the extra is missing, the text from the layout stays. Confirm
 * opens the post's link when it is not empty, then reports onYesClick. Both buttons then go
 * through close, which dismisses the dialog and reports onNoClick. So with a listener set, a
 * confirm reports onYesClick followed by onNoClick.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

/**
 * A text-only promotion post on the home page (argument "data": PromotionPostsBean, its first
 * post). Confirm opens the post's link when it has one; both buttons close the dialog.
 */
@Route(path = "/news/raw_text_home_command_dialogfragment")
public class RawTextHomeCommandDialogFragment extends AppCompatDialogFragment {

    private YesClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window lets the layout's own background shape show.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.fragment_promotion_posts_raw_text, container, false);
        Utils.setGrayModel(view);
        // No arguments, no bean or an empty data list all give a null post, which every later use
        // checks for.
        PromotionPostsBean bean = getArguments() != null ? (PromotionPostsBean) getArguments().getSerializable("data") : null;
        PromotionPostsBean.DataDTO post = bean != null && bean.getData() != null && !bean.getData().isEmpty() ? bean.getData().get(0) : null;
        TextView content = view.findViewById(R.id.content);
        if (post != null && post.getExtra() != null) {
            content.setText(post.getExtra().getRawText());
        }
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            // The link is read at click time from the post captured when the view was built.
            String link = post != null && post.getExtra() != null ? post.getExtra().getLink_url() : null;
            if (StringUtil.isNotEmpty(link)) {
                // The activity is passed as the context for opening the link.
                UrlUtil.decodeUrl(getActivity(), link);
            }
            if (listener != null) {
                listener.onYesClick();
            }
            close();
        });
        view.findViewById(R.id.ignore).setOnClickListener(v -> close());
        return view;
    }

    private void close() {
        // Allowing state loss lets the dialog close even after the activity has saved its state.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onNoClick();
        }
    }

    public void setmYesClickListener(YesClickListener listener) {
        this.listener = listener;
    }

    public interface YesClickListener {
        void onYesClick();

        void onNoClick();
    }
}
