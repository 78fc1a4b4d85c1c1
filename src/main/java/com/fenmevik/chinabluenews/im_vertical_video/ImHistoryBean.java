/*
 * Models the live-room history response: a status string and a list of entries. Each entry has an
 * id, a sender and a body holding text or a sound reference. Entries built locally from SDK
 * messages use the setters and the local fields, flagged by customSdkSource. The two
 * getCustomSound helpers read the nested sound with null checks for either kind. The data list and
 * any nested object may be null when absent.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import com.fenmevik.chinabluenews.im_vertical_video.bean.SoundMessageBean;

import java.util.List;

/**
 * 直播间 IM 历史消息；实时收到的 SDK 消息也转成 DataDTO 放进同一列表（customSdkSource 为 true）
 */
public class ImHistoryBean {

    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The field names keep their snake-case form, so renaming them changes the keys a
         * name-based JSON mapper would look for.
         */
        private String message_id;
        private UserDTO user;
        private MessageBodyDTO message_body;
        // 以下为本地字段：来自 SDK 的消息
        private transient boolean customSdkSource;
        /**
         * Like customSdkSource above, these are transient: Java serialization skips them, and
         * common JSON mappers also skip transient fields by default.
         */
        private transient long customImSdkMsgTimestamp;
        private transient SoundMessageBean soundMessageBean;

        public String getMessage_id() {
            return message_id;
        }

        public UserDTO getUser() {
            return user;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public MessageBodyDTO getMessage_body() {
            return message_body;
        }

        public void setMessage_body(MessageBodyDTO message_body) {
            this.message_body = message_body;
        }

        /**
         * False for entries read from the history response, because only setCustomSdkSource sets
         * it.
         */
        public boolean isCustomSdkSource() {
            return customSdkSource;
        }

        public void setCustomSdkSource(boolean customSdkSource) {
            this.customSdkSource = customSdkSource;
        }

        public void setCustomImSdkMsgTimestamp(long customImSdkMsgTimestamp) {
            this.customImSdkMsgTimestamp = customImSdkMsgTimestamp;
        }

        public SoundMessageBean getSoundMessageBean() {
            return soundMessageBean;
        }

        public void setSoundMessageBean(SoundMessageBean soundMessageBean) {
            this.soundMessageBean = soundMessageBean;
        }

        /**
         * 语音地址，不是语音消息时为空
         */
        public String getCustomSoundUrl() {
            // Returns null, not an empty string, when the body or its sound is missing, so callers
            // test for null.
            return message_body == null || message_body.sound == null ? null : message_body.sound.url;
        }

        public int getCustomSoundDuration() {
            // Also 0 when a sound exists but its duration was never set, so 0 alone does not tell
            // the two cases apart.
            return message_body == null || message_body.sound == null ? 0 : message_body.sound.duration;
        }

        /**
         * Has setters as well as getters, so a sender taken from an SDK message can be put into
         * the same shape as a history entry.
         */
        public static class UserDTO {
            private String user_id;
            private String nick_name;
            private String avatar;

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        public static class MessageBodyDTO {
            private String text;
            private SoundDTO sound;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public SoundDTO getSound() {
                return sound;
            }

            public void setSound(SoundDTO sound) {
                this.sound = sound;
            }

            public static class SoundDTO {
                private String url;
                private int duration;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }
            }
        }
    }
}
