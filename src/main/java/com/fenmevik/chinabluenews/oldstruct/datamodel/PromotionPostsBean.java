package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

public class PromotionPostsBean implements Serializable {
    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataDTO implements Serializable {

        public static class ExtraDTO implements Serializable {
            private String materialList;
            private String materialType;
            private String link_url;
            private String quietFrameImgList;
            private String detailGuideDoc;

            public String getMaterialList() {
                return materialList;
            }

            public void setMaterialList(String materialList) {
                this.materialList = materialList;
            }

            public String getMaterialType() {
                return materialType;
            }

            public void setMaterialType(String materialType) {
                this.materialType = materialType;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getQuietFrameImgList() {
                return quietFrameImgList;
            }

            public void setQuietFrameImgList(String quietFrameImgList) {
                this.quietFrameImgList = quietFrameImgList;
            }

            public String getDetailGuideDoc() {
                return detailGuideDoc;
            }

            public void setDetailGuideDoc(String detailGuideDoc) {
                this.detailGuideDoc = detailGuideDoc;
            }

            public static class MaterialDTO implements Serializable {
                private String width;
                private String height;
                private String path;
                private String md5;
                private String customFileName;

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public String getMd5() {
                    return md5;
                }

                public void setMd5(String md5) {
                    this.md5 = md5;
                }

                public String getCustomFileName() {
                    return customFileName;
                }

                public void setCustomFileName(String customFileName) {
                    this.customFileName = customFileName;
                }
            }
        }
    }
}
