/*
 * Carries a page of recommended users. It is read-only: the fields have getters and no setters,
 * and each entry wraps one UserBean.
 */
package com.torderia.amor.mvp.bean;

import java.util.List;

/** A page of the recommended users: each with its user card, and whether more pages follow. */
public class RecommendBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list itself may be null, as may each entry's user.
         */
        private List<ListBean> list;
        /**
         * Boxed Boolean is null when the answer omits it, so compare with Boolean.TRUE rather than
         * unboxing, which would throw.
         */
        private Boolean hasMore;

        public List<ListBean> getList() {
            return list;
        }

        public Boolean getHasMore() {
            return hasMore;
        }

        public static class ListBean {
            private UserBean user;

            public UserBean getUser() {
                return user;
            }
        }
    }
}
