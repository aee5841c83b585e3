/*
 * Models the parsed custom message: type picks the kind, and one shared Data object carries the
 * fields of every kind, of which only those for that type are filled. Only getters exist, so the
 * fields stay at their defaults (0, 0.0, null) unless set from outside this class. Data, Call and
 * ComboResponse are Serializable, so any of them can be written out with its nested objects.
 */
package com.torderia.amor.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.torderia.amor.mvp.bean.GiftBean;
import com.torderia.amor.mvp.bean.UserBean;

import java.io.Serializable;

/**
 * The app's custom IM message, as JSON {type, data}: type 1 a gift, 2 a call record, -2 a user
 * card; data holds the gift, the call or the user.
 */
public class GiftAttachment implements MsgAttachment {
    private int type;
    private Data data;

    public int getType() {
        return type;
    }

    public Data getData() {
        return data;
    }

    /**
     * Java serialization of Data also writes gift, user and fromUser, so GiftBean and UserBean
     * must be Serializable, or writing throws NotSerializableException.
     */
    public static class Data implements Serializable {
        private int number;
        private GiftBean gift;
        /**
         * Incomes are doubles, so fractional amounts survive.
         */
        private double diamondIncome;
        private double gemIncome;
        private Call call;
        private UserBean user;
        private UserBean fromUser;
        /**
         * comboResponse is its own object holding just a comboId string.
         */
        private ComboResponse comboResponse;

        public int getNumber() {
            return number;
        }

        public GiftBean getGift() {
            return gift;
        }

        public double getDiamondIncome() {
            return diamondIncome;
        }

        public double getGemIncome() {
            return gemIncome;
        }

        public Call getCall() {
            return call;
        }

        public UserBean getUser() {
            return user;
        }

        public UserBean getFromUser() {
            return fromUser;
        }

        public ComboResponse getComboResponse() {
            return comboResponse;
        }
    }

    /** A call: type 1 video; status -1 hung up (see hangUpType), 0 dialing, 1 in call, 2 closed, 3 ended; duration in seconds. */
    public static class Call implements Serializable {
        /**
         * The call carries its own incomes, separate from those in Data; matchDiamondIncome is one
         * more figure.
         */
        private double diamondIncome;
        private double gemIncome;
        private double matchDiamondIncome;
        private long payUserId;
        private int type;
        private int status;
        private int hangUpType;
        private long duration;
        private int fromMatch;

        public double getDiamondIncome() {
            return diamondIncome;
        }

        public double getGemIncome() {
            return gemIncome;
        }

        public double getMatchDiamondIncome() {
            return matchDiamondIncome;
        }

        public long getPayUserId() {
            return payUserId;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getHangUpType() {
            return hangUpType;
        }

        public long getDuration() {
            return duration;
        }

        public int getFromMatch() {
            return fromMatch;
        }
    }

    public static class ComboResponse implements Serializable {
        private String comboId;

        public String getComboId() {
            return comboId;
        }
    }
}
