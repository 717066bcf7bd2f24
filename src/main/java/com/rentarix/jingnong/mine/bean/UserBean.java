package com.rentarix.jingnong.mine.bean;

/**
 * The server's answer about the user: on login the uid, telephone, IM identifier and sig; status
 * 0 and the reason in msg when it refuses.
 */
public class UserBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String telephone;
        private String identifier;
        private String sig;

        public String getUid() {
            return uid;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getSig() {
            return sig;
        }
    }
}
