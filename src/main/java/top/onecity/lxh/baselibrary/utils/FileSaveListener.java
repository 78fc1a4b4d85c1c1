package top.onecity.lxh.baselibrary.utils;

/**
 * Result of saving a file.
 */
public interface FileSaveListener {

    void onSuccess();

    default void onError() {
    }
}
