/*
 * Holds one page of system messages: an outer status and a list of DataDTO rows. Each row has an
 * id, a type code, a body, a creation time and an extra JSON string. The type decides the tap
 * target, and extra is left unparsed for the caller.
 */
package com.fenmevik.chinabluenews.user_center.privateletter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of system messages (getUserMessageList). type says what a tap opens (2 medal transfer,
 * 3 coupon, 4 delivery, 5 news, 6 achievements); extra is JSON with the sender and the link.
 */
public class MessageSystemListBean implements Serializable {
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String id;
        /**
         * Primitive int, so an unset type reads 0, which matches none of the listed codes.
         */
        private int type;
        private String messageBody;
        /**
         * A long number kept as received; no conversion is done here.
         */
        private long createdAt;
        /**
         * Raw JSON text; it may be null and must be parsed before the sender or link can be read.
         */
        private String extra;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMessageBody() {
            return messageBody;
        }

        public void setMessageBody(String messageBody) {
            this.messageBody = messageBody;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
