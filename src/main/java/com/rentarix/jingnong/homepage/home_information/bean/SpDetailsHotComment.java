/*
 * A holder filled entirely by its constructor and read only through getters, so instances are
 * built in code rather than parsed. The nine constructor arguments are positional and seven of
 * them are Strings. Swapping two of those still compiles but puts text in the wrong view.
 */
package com.rentarix.jingnong.homepage.home_information.bean;

/**
 * One hot comment on the video detail page: avatar and like icons, author, place, time, text,
 * reply and like counts, and the quoted text it answers.
 */
public class SpDetailsHotComment {

    /**
     * img and zan hold the two icons as int values, while every other field is display text.
     */
    private int img;
    private int zan;
    private String nickname;
    private String address;
    private String time;
    private String content;
    /**
     * talknum and zannum are strings, so the counts are shown exactly as given and never formatted
     * or added up.
     */
    private String talknum;
    private String zannum;
    private String talk_content;

    public SpDetailsHotComment(int img, int zan, String nickname, String address, String time, String content,
                               String talknum, String zannum, String talk_content) {
        this.img = img;
        this.zan = zan;
        this.nickname = nickname;
        this.address = address;
        this.time = time;
        this.content = content;
        this.talknum = talknum;
        this.zannum = zannum;
        this.talk_content = talk_content;
    }

    public int getImg() {
        return img;
    }

    public int getZan() {
        return zan;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getTalknum() {
        return talknum;
    }

    public String getZannum() {
        return zannum;
    }

    public String getTalk_content() {
        return talk_content;
    }
}
