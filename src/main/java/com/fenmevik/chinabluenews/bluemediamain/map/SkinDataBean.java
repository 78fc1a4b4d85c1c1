/*
 * Holds a skin configuration as a tree of plain getter-and-setter classes: the top level carries a
 * status string, a message and a DataDTO, which holds avatar strings and one AppSkinsDTO, whose
 * ExtraDTO groups bottom icons, two sets of screen background images, and dialog and comment
 * backgrounds. No method here computes, validates or copies anything, since each getter returns
 * the field as stored and each setter overwrites it. Every class in the tree implements
 * Serializable, so a whole instance can be written with Java serialization. Unset fields keep Java
 * defaults: null for references, 0 for ints and false for booleans.
 */
package com.fenmevik.chinabluenews.bluemediamain.map;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization derives one
 * from each class's shape, and adding, removing or retyping a field makes instances written
 * earlier fail to read back.
 */
public class SkinDataBean implements Serializable {


    /**
     * Kept as a String rather than a number or flag, so any check of the status is left to
     * callers, and a missing value stays null.
     */
    private String status;
    private String msg;
    /**
     * Callers reaching into getData().getAppSkins() and further must check each level for null,
     * since nothing here creates the nested objects.
     */
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be constructed without a SkinDataBean instance; the same holds for
     * every nested class below, and the nesting only scopes the names.
     */
    public static class DataDTO implements Serializable {
        private String avatar;
        /**
         * Stored independently of avatar and of CommonScreenDTO.avatar, and no code here chooses
         * between the three.
         */
        private String newAvatar;
        /**
         * A single AppSkinsDTO rather than a list, so this bean holds one skin at a time.
         */
        private AppSkinsDTO appSkins;

        public AppSkinsDTO getAppSkins() {
            return appSkins;
        }

        public void setAppSkins(AppSkinsDTO appSkins) {
            this.appSkins = appSkins;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNewAvatar() {
            return newAvatar;
        }

        public void setNewAvatar(String newAvatar) {
            this.newAvatar = newAvatar;
        }

        /**
         * Describes one skin with identity and ordering fields, two default markers, a raw extra
         * string beside a structured ExtraDTO, and a custom preload image with its checked state.
         */
        public static class AppSkinsDTO implements Serializable {
            private String name;
            private String cover;
            /**
             * An int marker; nothing here restricts it to particular values or ties it to
             * IsCustomDef.
             */
            private int isDef;
            /**
             * Capitalised unlike the other fields, while its accessors are still named
             * getIsCustomDef and setIsCustomDef.
             */
            private int IsCustomDef;
            private String customPreLoadImageUrl;
            /**
             * Kept as a boolean, unlike isDef and IsCustomDef, which are ints.
             */
            private boolean customChecked;

            /**
             * customPreLoadImageUrl has no Md5 companion, unlike the image fields inside ExtraDTO.
             */
            public String getCustomPreLoadImageUrl() {
                return customPreLoadImageUrl;
            }

            public void setCustomPreLoadImageUrl(String customPreLoadImageUrl) {
                this.customPreLoadImageUrl = customPreLoadImageUrl;
            }

            public boolean isCustomChecked() {
                return customChecked;
            }

            public void setCustomChecked(boolean customChecked) {
                this.customChecked = customChecked;
            }

            /**
             * A plain int with no ordering applied in this class, so any sorting by it happens in
             * callers.
             */
            private int sort;
            private String id;
            /**
             * Held as a String, so any parsing or comparison of versions happens outside this
             * class.
             */
            private String version;
            private String status;
            private String extra;
            /**
             * extra and extraData are separate fields with no link in this class: setting one
             * leaves the other unchanged, so code that fills one from the other must set both
             * itself.
             */
            private ExtraDTO extraData;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getIsDef() {
                return isDef;
            }

            public void setIsDef(int isDef) {
                this.isDef = isDef;
            }

            public int getIsCustomDef() {
                return IsCustomDef;
            }

            public void setIsCustomDef(int isCustomDef) {
                // Can assign without this. because the parameter isCustomDef differs in case from
                // the field IsCustomDef, so the name does not shadow it.
                IsCustomDef = isCustomDef;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public ExtraDTO getExtraData() {
                return extraData;
            }

            public void setExtraData(ExtraDTO extraData) {
                this.extraData = extraData;
            }

            /**
             * Groups per-skin presentation data: a colour string, a badge name, a solar-skin
             * marker, four dialog background images split by platform and side, a comment
             * background, the bottom icon list and two screen image sets.
             */
            public static class ExtraDTO implements Serializable {
                /**
                 * specialColor is kept as raw text, and parsing it into a colour value, along with
                 * coping with null or bad text, happens outside this class.
                 */
                private String specialColor;
                private String badgeName;
                /**
                 * Stored as a String despite the is prefix, so any conversion to a boolean is done
                 * by callers.
                 */
                private String isSolarSkin;
                /**
                 * The four iOS and Android left and right backgrounds share the DialogBgImgBean
                 * type, so each can be set, left null or point to the same object independently.
                 */
                private DialogBgImgBean iosLiveDialogBgImgLeft;
                private DialogBgImgBean iosLiveDialogBgImgRight;
                private DialogBgImgBean androidLiveDialogBgImgLeft;
                private DialogBgImgBean androidLiveDialogBgImgRight;
                /**
                 * Unlike the dialog backgrounds, it carries width, height and color strings as
                 * well as its path and Md5.
                 */
                private QualityCommentBackgroundBean qualityCommentBackground;

                public QualityCommentBackgroundBean getQualityCommentBackground() {
                    return qualityCommentBackground;
                }

                public void setQualityCommentBackground(QualityCommentBackgroundBean qualityCommentBackground) {
                    this.qualityCommentBackground = qualityCommentBackground;
                }

                public String getIsSolarSkin() {
                    return isSolarSkin;
                }

                public void setIsSolarSkin(String isSolarSkin) {
                    this.isSolarSkin = isSolarSkin;
                }

                public DialogBgImgBean getIosLiveDialogBgImgLeft() {
                    return iosLiveDialogBgImgLeft;
                }

                public void setIosLiveDialogBgImgLeft(DialogBgImgBean iosLiveDialogBgImgLeft) {
                    this.iosLiveDialogBgImgLeft = iosLiveDialogBgImgLeft;
                }

                public DialogBgImgBean getIosLiveDialogBgImgRight() {
                    return iosLiveDialogBgImgRight;
                }

                public void setIosLiveDialogBgImgRight(DialogBgImgBean iosLiveDialogBgImgRight) {
                    this.iosLiveDialogBgImgRight = iosLiveDialogBgImgRight;
                }

                public DialogBgImgBean getAndroidLiveDialogBgImgLeft() {
                    return androidLiveDialogBgImgLeft;
                }

                public void setAndroidLiveDialogBgImgLeft(DialogBgImgBean androidLiveDialogBgImgLeft) {
                    this.androidLiveDialogBgImgLeft = androidLiveDialogBgImgLeft;
                }

                public DialogBgImgBean getAndroidLiveDialogBgImgRight() {
                    return androidLiveDialogBgImgRight;
                }

                public void setAndroidLiveDialogBgImgRight(DialogBgImgBean androidLiveDialogBgImgRight) {
                    this.androidLiveDialogBgImgRight = androidLiveDialogBgImgRight;
                }

                public String getSpecialColor() {
                    return specialColor;
                }

                public void setSpecialColor(String specialColor) {
                    this.specialColor = specialColor;
                }

                public String getBadgeName() {
                    return badgeName;
                }

                public void setBadgeName(String badgeName) {
                    this.badgeName = badgeName;
                }

                /**
                 * An empty list and a null list are different states here, since nothing converts
                 * one into the other.
                 */
                private List<BottomIconsDTO> bottomIcons;
                /**
                 * curvedScreen and commonScreen are independent: either, both or neither may be
                 * set, and this class never picks one.
                 */
                private CurvedScreenDTO curvedScreen;
                private CommonScreenDTO commonScreen;

                public List<BottomIconsDTO> getBottomIcons() {
                    return bottomIcons;
                }

                /**
                 * Keeps the caller's list reference rather than a copy, and the getter hands back
                 * that same list, so changes made through either side are seen by both.
                 */
                public void setBottomIcons(List<BottomIconsDTO> bottomIcons) {
                    this.bottomIcons = bottomIcons;
                }

                public CurvedScreenDTO getCurvedScreen() {
                    return curvedScreen;
                }

                public void setCurvedScreen(CurvedScreenDTO curvedScreen) {
                    this.curvedScreen = curvedScreen;
                }

                public CommonScreenDTO getCommonScreen() {
                    return commonScreen;
                }

                public void setCommonScreen(CommonScreenDTO commonScreen) {
                    this.commonScreen = commonScreen;
                }

                /**
                 * Carries three image strings, each with a companion Md5 string stored beside it,
                 * and nothing here checks a value against its Md5.
                 */
                public static class CurvedScreenDTO implements Serializable {
                    private String homePageNavBgImg;
                    private String homePageNavBgImgMd5;
                    private String userCenterPageHeaderBgImg;
                    private String userCenterPageHeaderBgImgMd5;
                    private String homePagePostBgImg;
                    private String homePagePostBgImgMd5;

                    public String getHomePageNavBgImg() {
                        return homePageNavBgImg;
                    }

                    public void setHomePageNavBgImg(String homePageNavBgImg) {
                        this.homePageNavBgImg = homePageNavBgImg;
                    }

                    public String getHomePageNavBgImgMd5() {
                        return homePageNavBgImgMd5;
                    }

                    public void setHomePageNavBgImgMd5(String homePageNavBgImgMd5) {
                        this.homePageNavBgImgMd5 = homePageNavBgImgMd5;
                    }

                    public String getHomePagePostBgImg() {
                        return homePagePostBgImg;
                    }

                    public void setHomePagePostBgImg(String homePagePostBgImg) {
                        this.homePagePostBgImg = homePagePostBgImg;
                    }

                    public String getHomePagePostBgImgMd5() {
                        return homePagePostBgImgMd5;
                    }

                    public void setHomePagePostBgImgMd5(String homePagePostBgImgMd5) {
                        this.homePagePostBgImgMd5 = homePagePostBgImgMd5;
                    }

                    public String getUserCenterPageHeaderBgImg() {
                        return userCenterPageHeaderBgImg;
                    }

                    public void setUserCenterPageHeaderBgImg(String userCenterPageHeaderBgImg) {
                        this.userCenterPageHeaderBgImg = userCenterPageHeaderBgImg;
                    }

                    public String getUserCenterPageHeaderBgImgMd5() {
                        return userCenterPageHeaderBgImgMd5;
                    }

                    public void setUserCenterPageHeaderBgImgMd5(String userCenterPageHeaderBgImgMd5) {
                        this.userCenterPageHeaderBgImgMd5 = userCenterPageHeaderBgImgMd5;
                    }
                }

                /**
                 * Repeats the six image and Md5 fields of CurvedScreenDTO and adds avatar and
                 * avatarMd5, but the two classes share no supertype, so code that handles both
                 * must treat them as separate types.
                 */
                public static class CommonScreenDTO implements Serializable {
                    private String homePageNavBgImg;
                    private String homePageNavBgImgMd5;
                    private String userCenterPageHeaderBgImg;
                    private String userCenterPageHeaderBgImgMd5;
                    private String homePagePostBgImg;
                    private String homePagePostBgImgMd5;
                    private String avatar;
                    /**
                     * Unlike DataDTO's avatar fields, this avatar has a paired Md5 string.
                     */
                    private String avatarMd5;

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public String getAvatarMd5() {
                        return avatarMd5;
                    }

                    public void setAvatarMd5(String avatarMd5) {
                        this.avatarMd5 = avatarMd5;
                    }

                    public String getHomePageNavBgImg() {
                        return homePageNavBgImg;
                    }

                    public void setHomePageNavBgImg(String homePageNavBgImg) {
                        this.homePageNavBgImg = homePageNavBgImg;
                    }

                    public String getHomePageNavBgImgMd5() {
                        return homePageNavBgImgMd5;
                    }

                    public void setHomePageNavBgImgMd5(String homePageNavBgImgMd5) {
                        this.homePageNavBgImgMd5 = homePageNavBgImgMd5;
                    }

                    public String getHomePagePostBgImg() {
                        return homePagePostBgImg;
                    }

                    public void setHomePagePostBgImg(String homePagePostBgImg) {
                        this.homePagePostBgImg = homePagePostBgImg;
                    }

                    public String getHomePagePostBgImgMd5() {
                        return homePagePostBgImgMd5;
                    }

                    public void setHomePagePostBgImgMd5(String homePagePostBgImgMd5) {
                        this.homePagePostBgImgMd5 = homePagePostBgImgMd5;
                    }

                    public String getUserCenterPageHeaderBgImg() {
                        return userCenterPageHeaderBgImg;
                    }

                    public void setUserCenterPageHeaderBgImg(String userCenterPageHeaderBgImg) {
                        this.userCenterPageHeaderBgImg = userCenterPageHeaderBgImg;
                    }

                    public String getUserCenterPageHeaderBgImgMd5() {
                        return userCenterPageHeaderBgImgMd5;
                    }

                    public void setUserCenterPageHeaderBgImgMd5(String userCenterPageHeaderBgImgMd5) {
                        this.userCenterPageHeaderBgImgMd5 = userCenterPageHeaderBgImgMd5;
                    }
                }

                /**
                 * Describes one bottom icon entry: a key and label, an order, and gray and colour
                 * icons in normal and large sizes, each image with its own Md5 string.
                 */
                public static class BottomIconsDTO implements Serializable {
                    private String key;
                    private String label;
                    /**
                     * An int only; the list in ExtraDTO keeps whatever order it was set in, and
                     * nothing here sorts by this value.
                     */
                    private int order;
                    private String grayIcon;
                    private String grayIconMd5;
                    /**
                     * Each icon string has its own Md5 field, so changing an icon without updating
                     * its Md5 leaves the pair inconsistent, and no code here keeps them aligned.
                     */
                    private String colorIcon;
                    private String colorIconMd5;
                    /**
                     * The large variants are separate fields, not derived from the normal-size
                     * ones, so each size must be set on its own.
                     */
                    private String grayIconLarge;
                    private String grayIconLargeMd5;
                    private String colorIconLarge;
                    private String colorIconLargeMd5;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public int getOrder() {
                        return order;
                    }

                    public void setOrder(int order) {
                        this.order = order;
                    }

                    public String getGrayIcon() {
                        return grayIcon;
                    }

                    public void setGrayIcon(String grayIcon) {
                        this.grayIcon = grayIcon;
                    }

                    public String getGrayIconMd5() {
                        return grayIconMd5;
                    }

                    public void setGrayIconMd5(String grayIconMd5) {
                        this.grayIconMd5 = grayIconMd5;
                    }

                    public String getColorIcon() {
                        return colorIcon;
                    }

                    public void setColorIcon(String colorIcon) {
                        this.colorIcon = colorIcon;
                    }

                    public String getColorIconMd5() {
                        return colorIconMd5;
                    }

                    public void setColorIconMd5(String colorIconMd5) {
                        this.colorIconMd5 = colorIconMd5;
                    }

                    public String getGrayIconLarge() {
                        return grayIconLarge;
                    }

                    public void setGrayIconLarge(String grayIconLarge) {
                        this.grayIconLarge = grayIconLarge;
                    }

                    public String getGrayIconLargeMd5() {
                        return grayIconLargeMd5;
                    }

                    public void setGrayIconLargeMd5(String grayIconLargeMd5) {
                        this.grayIconLargeMd5 = grayIconLargeMd5;
                    }

                    public String getColorIconLarge() {
                        return colorIconLarge;
                    }

                    public void setColorIconLarge(String colorIconLarge) {
                        this.colorIconLarge = colorIconLarge;
                    }

                    public String getColorIconLargeMd5() {
                        return colorIconLargeMd5;
                    }

                    public void setColorIconLargeMd5(String colorIconLargeMd5) {
                        this.colorIconLargeMd5 = colorIconLargeMd5;
                    }
                }

                /**
                 * The fields have no access modifier, so other classes in this package can read
                 * and write them directly, bypassing the accessors.
                 */
                public static class QualityCommentBackgroundBean implements Serializable {
                    String path;
                    /**
                     * width and height are Strings, not numbers, so converting them to sizes and
                     * handling null or non-numeric text is left to callers.
                     */
                    String width;
                    String height;
                    String color;
                    String md5;

                    public String getMd5() {
                        return md5;
                    }

                    public void setMd5(String md5) {
                        this.md5 = md5;
                    }

                    public String getPath() {
                        return path;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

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
                }

                /**
                 * A path and its Md5 string, with package-private fields like
                 * QualityCommentBackgroundBean, reused for all four live dialog backgrounds in
                 * ExtraDTO.
                 */
                public static class DialogBgImgBean implements Serializable {
                    String path;
                    String md5;

                    public String getMd5() {
                        return md5;
                    }

                    public void setMd5(String md5) {
                        this.md5 = md5;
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
}
