package com.rentarix.jingnong.mine.mine_collect.bean;

import com.rentarix.jingnong.homepage.home_education.bean.EducationBean;

import java.util.List;

/**
 * One page of the user's collected videos (shaped as the education channel's), out of
 * total_number.
 */
public class ColletVideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_number;
        private List<EducationBean.DataBean.VideoBean> attentionvideo;

        public String getTotal_number() {
            return total_number;
        }

        public List<EducationBean.DataBean.VideoBean> getAttentionvideo() {
            return attentionvideo;
        }
    }
}
