/*
 * A reply for one article, parsed by Gson: a status, a message and the article. The article reuses
 * InformationBean's ArticleBean, so the list and the details page share field names.
 * InfomationWzDetailsActivity treats only status 1 as success.
 */
package com.rentarix.jingnong.homepage.home_information.bean;

/**
 * One article, as its details page loads it.
 */
public class InfomationWzDetailsBean {

    private int status;
    private String msg;
    private InformationBean.DataBean.ArticleBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InformationBean.DataBean.ArticleBean getData() {
        return data;
    }
}
