// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
