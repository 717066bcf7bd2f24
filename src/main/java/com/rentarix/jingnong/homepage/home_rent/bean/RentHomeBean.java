/*
 * Holds the rent home's category tree as parsed from a JSON reply. An outer data object wraps a
 * data list of first-level categories, and each of those has a name and a son list of
 * sub-categories, each with an id and a name. The classes declare getters only, with no setters or
 * constructors.
 */
package com.rentarix.jingnong.homepage.home_rent.bean;

import java.util.List;

/**
 * The rent home's categories: data.data is the first level, each with its sub-categories (son).
 */
public class RentHomeBean {

    private DataEntityX data;

    public DataEntityX getData() {
        return data;
    }

    public static class DataEntityX {
        /**
         * The JSON nests data inside data, so the first-level list is reached with
         * getData().getData().
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private String name;
            private List<SonEntity> son;

            public String getName() {
                return name;
            }

            public List<SonEntity> getSon() {
                return son;
            }

            public static class SonEntity {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
