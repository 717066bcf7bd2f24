package com.rentarix.jingnong.mine.mine_merchantsshop.bean;

import java.util.ArrayList;

/**
 * The authorised categories read from the asset "json": sections, each with its categories.
 */
public class SelectClassBean {

    public ArrayList<TagsEntity> allTagsList;

    public static class TagsEntity {
        public String tagsName;
        public ArrayList<TagInfo> tagInfoList;

        public static class TagInfo {
            public String tagName;
        }
    }
}
