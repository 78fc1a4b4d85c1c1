package skin.support.app;

import skin.support.widget.SkinCompatSupportable;

/**
 * A skinnable view that can be kept out of skin changes (it then keeps its default look).
 */
public interface CustomSkinSupport extends SkinCompatSupportable {

    void setIsProhibitSkin(boolean isProhibit);
}
