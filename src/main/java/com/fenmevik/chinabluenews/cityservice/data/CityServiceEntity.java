/*
 * Nested response model. data holds categoryinfo, a list of categories, each with an id, name,
 * logo and an items wrapper whose list holds the services (name, link, logo). Any field left unset
 * by the response stays null, so readers need a null check at each level.
 */
package com.fenmevik.chinabluenews.cityservice.data;

import java.util.List;

/**
 * The city services of a city (getCityService): categories, each with its services (name, icon,
 * link).
 */
public class CityServiceEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryinfoBean> categoryinfo;

        public List<CategoryinfoBean> getCategoryinfo() {
            return categoryinfo;
        }

        public static class CategoryinfoBean {
            private String cid;
            private String name;
            private String logo;
            /**
             * An object wrapping the list, not the list itself, so services are reached through
             * getItems().getList().
             */
            private ItemsBean items;

            public String getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public ItemsBean getItems() {
                return items;
            }

            public static class ItemsBean {
                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {
                    private String name;
                    /**
                     * The service's target address, as given by the response.
                     */
                    private String link;
                    private String logo;

                    public String getName() {
                        return name;
                    }

                    public String getLink() {
                        return link;
                    }

                    public String getLogo() {
                        return logo;
                    }
                }
            }
        }
    }
}
