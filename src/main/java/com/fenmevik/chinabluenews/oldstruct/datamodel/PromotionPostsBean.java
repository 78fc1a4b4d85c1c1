/*
 * Holds a status string and a list of timed entries. Each entry has an id, a start and end time as
 * long numbers, and an extra block describing its media: material files with size and path, still
 * frame images, a full-screen gif config file and several text fields. Every level is a plain
 * Serializable holder. Setters store the reference they are given and getters return it, so lists
 * are shared with the caller, not copied. Nothing here validates, parses or orders the data.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

public class PromotionPostsBean implements Serializable {
    /**
     * Null until setData runs. An empty list and a null list are different states, and callers
     * must handle both.
     */
    private List<DataDTO> data;
    private String status;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One timed entry, reached as PromotionPostsBean.DataDTO. It is a separate type from the
     * DataDTO classes nested in other beans.
     */
    public static class DataDTO implements Serializable {
        private DataDTO.ExtraDTO extra;
        /**
         * Both times default to 0 when never set. No unit is fixed here, and nothing checks that
         * the end comes after the start.
         */
        private long startDatetime;
        private long endDatetime;
        /**
         * The id is kept as text, so comparisons must use equals, not ==.
         */
        private String id;

        public DataDTO.ExtraDTO getExtra() {
            return extra;
        }

        public void setExtra(DataDTO.ExtraDTO extra) {
            this.extra = extra;
        }

        public long getStartDatetime() {
            return startDatetime;
        }

        public void setStartDatetime(long startDatetime) {
            this.startDatetime = startDatetime;
        }

        public long getEndDatetime() {
            return endDatetime;
        }

        public void setEndDatetime(long endDatetime) {
            this.endDatetime = endDatetime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Media and text details of one entry. Every field, including both lists, may be null
         * until it is set.
         */
        public static class ExtraDTO implements Serializable {
            /**
             * The element type is MaterialDTO, not the field-less MaterialListBean declared below.
             */
            private List<DataDTO.ExtraDTO.MaterialDTO> materialList;
            private String materialType;
            /**
             * The underscore in the field name carries into its accessors, getLink_url and
             * setLink_url.
             */
            private String link_url;
            /**
             * The element type is QuietFrameImgListBean; the field-less QuietFrameImgBean below is
             * a different type.
             */
            private List<DataDTO.ExtraDTO.QuietFrameImgListBean> quietFrameImgList;
            private String detailGuideDoc;
            private DataDTO.ExtraDTO.FullScreenGifConfFileBean fullScreenGifConfFile;
            /**
             * The text is stored exactly as given; this class does no formatting or escaping.
             */
            private String rawText;

            public List<DataDTO.ExtraDTO.MaterialDTO> getMaterialList() {
                return materialList;
            }

            public void setMaterialList(List<DataDTO.ExtraDTO.MaterialDTO> materialList) {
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

            public List<DataDTO.ExtraDTO.QuietFrameImgListBean> getQuietFrameImgList() {
                return quietFrameImgList;
            }

            public void setQuietFrameImgList(List<DataDTO.ExtraDTO.QuietFrameImgListBean> quietFrameImgList) {
                this.quietFrameImgList = quietFrameImgList;
            }

            public String getDetailGuideDoc() {
                return detailGuideDoc;
            }

            public void setDetailGuideDoc(String detailGuideDoc) {
                this.detailGuideDoc = detailGuideDoc;
            }

            public DataDTO.ExtraDTO.FullScreenGifConfFileBean getFullScreenGifConfFile() {
                return fullScreenGifConfFile;
            }

            public void setFullScreenGifConfFile(DataDTO.ExtraDTO.FullScreenGifConfFileBean fullScreenGifConfFile) {
                this.fullScreenGifConfFile = fullScreenGifConfFile;
            }

            public String getRawText() {
                return rawText;
            }

            public void setRawText(String rawText) {
                this.rawText = rawText;
            }

            /**
             * One material file. Width and height are strings, so callers must parse them before
             * doing arithmetic: "720" parses to 720, while a non-numeric value makes
             * Integer.parseInt throw NumberFormatException.
             */
            public static class MaterialDTO implements Serializable {
                private String width;
                private String height;
                private String path;
                /**
                 * The hash is stored as text only; nothing here computes it or compares it with
                 * the file at path.
                 */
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

            /**
             * Path and hash of a single full-screen gif config file, held apart from the material
             * list.
             */
            public static class FullScreenGifConfFileBean implements Serializable {
                private String path;
                private String md5;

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
            }

            public static class MaterialListBean implements Serializable {
            }

            public static class QuietFrameImgBean implements Serializable {
            }

            /**
             * A still frame image entry. It is shaped like MaterialDTO but has no hash and no
             * custom file name, and its sizes are again strings.
             */
            public static class QuietFrameImgListBean implements Serializable {
                private String width;
                private String height;
                private String path;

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
            }
        }
    }
}
