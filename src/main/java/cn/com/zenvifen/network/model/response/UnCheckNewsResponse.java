/*
 * Response carrying one page of items: data wraps a list of entries and a total, so one entry is
 * read as getData().getData().get(i). Each entry holds approval and message ids, an H5 URL, the
 * editor's name and id, and image URLs with an image type. It also holds a type, a name, a news id
 * and a read status.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class UnCheckNewsResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Shares its name with the outer data field, hence the doubled getData() call; it is null
         * when the payload has no list.
         */
        private List<DataBean> data;
        /**
         * Carried apart from the list, so it need not equal the list's size; it is 0 when absent.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private int approveId;
            private int userMessageId;
            private String checkH5url;
            private String editor;
            private int editorUserId;
            private List<String> imgList;
            private int imgType;
            private int type;
            private String name;
            private int newsId;
            /**
             * A plain int with no allowed values fixed here; it is 0 when the payload omits it.
             */
            private int readStatus;

            public int getApproveId() {
                return approveId;
            }

            public int getUserMessageId() {
                return userMessageId;
            }

            public String getCheckH5url() {
                return checkH5url;
            }

            public String getEditor() {
                return editor;
            }

            public int getEditorUserId() {
                return editorUserId;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public int getImgType() {
                return imgType;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public int getNewsId() {
                return newsId;
            }

            public int getReadStatus() {
                return readStatus;
            }
        }
    }
}
