/*
 * Holds the notice type as a string and one Data object whose id or url is filled depending on
 * that type.
 */
package com.torderia.amor.im.custom;

/** A system notice pushed as an IM custom notification: type "user" (data.id), "web" (data.url), "system" or "post". */
public class SystemNoticeBean {
    private String type;
    private Data data;

    public String getType() {
        return type;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * id defaults to 0 and url to null when the notice carries neither.
         */
        private long id;
        private String url;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
