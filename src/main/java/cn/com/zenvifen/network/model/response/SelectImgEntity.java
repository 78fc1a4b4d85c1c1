/*
 * Pairs a path string with an int, each kept by a plain getter and setter with no checks.
 */
package cn.com.zenvifen.network.model.response;

public class SelectImgEntity {


    private String Path;
    private int Res;

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public int getRes() {
        return Res;
    }

    public void setRes(int res) {
        Res = res;
    }
}
