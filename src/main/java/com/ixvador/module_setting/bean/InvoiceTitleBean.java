/*
 * Wraps a list of invoice header entries; each ListBean can be passed either as Serializable or as
 * Parcelable. A Parcel has no field names and is read back strictly by position, so the Parcel
 * constructor and writeToParcel must handle the six fields in the same order. CREATOR is how the
 * platform rebuilds an entry from a Parcel, and it does so by calling the protected constructor.
 */
package com.ixvador.module_setting.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * 发票抬头列表
 */
public class InvoiceTitleBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** 一个抬头：type 1 个人、2 企业；is_default 为 "1" 表示默认抬头。可放进 Bundle 传给编辑页 */
    public static class ListBean implements Serializable, Parcelable {
        private String id;
        private String type;
        private String invoice;
        private String card_no;
        private String mail;
        private String is_default;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        /**
         * Declaring the Parcel constructor removes the implicit default one, so this empty
         * constructor is needed for plain construction.
         */
        public ListBean() {
        }

        /**
         * Reads id, type, invoice, card_no, mail and is_default in that order. A new field must go
         * at the same position here and in writeToParcel, or every later field shifts by one slot.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            invoice = in.readString();
            card_no = in.readString();
            mail = in.readString();
            is_default = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(invoice);
            dest.writeString(card_no);
            dest.writeString(mail);
            dest.writeString(is_default);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the entry holds only strings and no file descriptors.
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Gives an all-null array of the requested size.
                return new ListBean[size];
            }
        };
    }
}
