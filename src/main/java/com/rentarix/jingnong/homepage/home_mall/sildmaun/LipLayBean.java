/*
 * Holds the two-level filter data for the side panel: a list of groups, each with a title, an
 * image id, an expanded flag and its own list of options, and each option with a title and a
 * selected flag. The objects are plain mutable holders. The adapter and the panel flip the flags
 * in place, so the same entry instances are shared between the panel's list and the adapter's
 * copy.
 */
package com.rentarix.jingnong.homepage.home_mall.sildmaun;

import java.io.Serializable;
import java.util.List;

public class LipLayBean implements Serializable {
    /**
     * Top-level groups in display order; null until setstair is called.
     */
    private List<stairEntry> stair;


    public List<stairEntry> getstair() {
        return stair;
    }

    public void setstair(List<stairEntry> stair) {
        this.stair = stair;
    }

    public static class stairEntry implements Serializable {

        private String titleStair;
        /**
         * Every entry the panel builds leaves this null, and the shown adapter never reads it.
         */
        private Integer imageStair;
        private List<secondEntry> second;
        /**
         * Expanded state of the group, where true shows its option grid; it is boxed, so it must
         * be non-null before the adapter renders the group.
         */
        private Boolean stairFlag;


        public stairEntry(String title, Integer image, List<secondEntry> second, Boolean flag) {
            titleStair = title;
            imageStair = image;
            this.second = second;
            stairFlag = flag;
        }

        public String getTitleStair() {
            return titleStair;
        }

        public void setTitleStair(String titleStair) {
            this.titleStair = titleStair;
        }

        public Integer getImageStair() {
            return imageStair;
        }

        public void setImageStair(Integer imageStair) {
            this.imageStair = imageStair;
        }

        public List<secondEntry> getSecond() {
            return second;
        }

        public void setSecond(List<secondEntry> second) {
            this.second = second;
        }

        public Boolean getStairFlag() {
            return stairFlag;
        }

        public void setStairFlag(Boolean stairFlag) {
            this.stairFlag = stairFlag;
        }

        public static class secondEntry implements Serializable {
            private String secondTitle;

            public secondEntry(String title, boolean flag) {
                secondTitle = title;
                secondFlag = flag;

            }

            public String getSecondTitle() {
                return secondTitle;
            }

            public void setSecondTitle(String secondTitle) {
                this.secondTitle = secondTitle;
            }

            public boolean isSecondFlag() {
                return secondFlag;
            }

            public void setSecondFlag(boolean secondFlag) {
                this.secondFlag = secondFlag;
            }

            /**
             * Selected state of this option; the adapter's grid click leaves at most one option
             * per group set to true.
             */
            private boolean secondFlag;


        }
    }
}
