/*
 * Card view that inflates its own layout and fills an image and four text lines from plain
 * strings. The constructors bind the child views once, and load() later sets the logo, title,
 * number and two user lines. Each user line is hidden when its string is empty.
 */
package com.fenmevik.chinabluenews.msgchain.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class ChainTransferCardView extends FrameLayout {

    ImageFilterView imageFilterView;
    TextView titleView;
    TextView numberView;
    TextView targetUserView;
    TextView currentUserView;

    /**
     * The one- and two-argument constructors pass down to the three-argument one, so every route
     * inflates the layout and binds the views.
     */
    public ChainTransferCardView(@NonNull Context context) {
        this(context, null);
    }

    public ChainTransferCardView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChainTransferCardView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the card layout's views become children of this FrameLayout, so
        // findViewById on the result finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chain_transfer_card_detail, this, true);
        imageFilterView = view.findViewById(R.id.item_chain_transfer_card_detail_img);
        titleView = view.findViewById(R.id.item_chain_transfer_card_detail_title);
        numberView = view.findViewById(R.id.item_chain_transfer_card_detail_number);
        targetUserView = view.findViewById(R.id.item_chain_transfer_card_detail_zhuan_zeng_gei);
        currentUserView = view.findViewById(R.id.item_chain_transfer_card_detail_yongyouzhe);
    }

    public void load(String logo,
                     String title,
                     String number,
                     String currentUser,
                     String targetUser) {

        // The logo is loaded through GlideUtil with no placeholder image.
        GlideUtil.loadImageNoHolder(getContext(),
                logo,
                imageFilterView);

        this.titleView.setText(title);
        this.numberView.setText(number);

        // Visibility follows StringUtil.isNotEmpty, but the label prefix plus value is set either
        // way, so a hidden line still holds text.
        this.currentUserView.setVisibility(StringUtil.isNotEmpty(currentUser) ? VISIBLE : View.GONE);
        this.currentUserView.setText("转赠者：" + currentUser);

        // Same rule for the target user: an empty targetUser hides this line while its text is
        // still set.
        this.targetUserView.setVisibility(StringUtil.isNotEmpty(targetUser) ? VISIBLE : View.GONE);
        this.targetUserView.setText("接收者：" + targetUser);
    }
}
