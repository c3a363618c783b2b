/*
 * Carries the auto-renew subscription list, and every class in it is both Serializable and
 * Parcelable. Parcelling writes the list as a typed list of SubcriptionData. Each SubcriptionData
 * writes id, vip_name and cycle_state, then its own typed list of Field name and value pairs, so
 * the whole tree fits in one Parcel. Each Parcel constructor must read in exactly its
 * writeToParcel order.
 */
package com.ixvador.module_service_help.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * 自动续费订阅列表
 */
public class SubcriptionListData implements Serializable, Parcelable {
    private List<SubcriptionData> list;

    public List<SubcriptionData> getList() {
        return list;
    }

    public void setList(List<SubcriptionData> list) {
        this.list = list;
    }

    public SubcriptionListData() {
    }

    protected SubcriptionListData(Parcel in) {
        // createTypedArrayList rebuilds each element with SubcriptionData.CREATOR. If a null list
        // was written, it comes back as null.
        list = in.createTypedArrayList(SubcriptionData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework finds this field by the name CREATOR. newArray only allocates an array
     * of the requested size filled with nulls.
     */
    public static final Creator<SubcriptionListData> CREATOR = new Creator<SubcriptionListData>() {
        @Override
        public SubcriptionListData createFromParcel(Parcel in) {
            return new SubcriptionListData(in);
        }

        @Override
        public SubcriptionListData[] newArray(int size) {
            return new SubcriptionListData[size];
        }
    };

    /** 一个订阅；cycle_state 为 "1" 表示订阅中；fields 为展示用的名称/值 */
    public static class SubcriptionData implements Serializable, Parcelable {
        private String id;
        private String vip_name;
        private String cycle_state;
        private List<Field> fields;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public String getCycle_state() {
            return cycle_state;
        }

        public void setCycle_state(String cycle_state) {
            this.cycle_state = cycle_state;
        }

        public List<Field> getFields() {
            return fields;
        }

        public void setFields(List<Field> fields) {
            this.fields = fields;
        }

        public SubcriptionData() {
        }

        /**
         * The read order id, vip_name, cycle_state, fields matches writeToParcel. A new field must
         * be added at the same position in both.
         */
        protected SubcriptionData(Parcel in) {
            id = in.readString();
            vip_name = in.readString();
            cycle_state = in.readString();
            // Nested Field items are rebuilt through Field.CREATOR, so a subscription and its
            // display rows copy together.
            fields = in.createTypedArrayList(Field.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(vip_name);
            dest.writeString(cycle_state);
            dest.writeTypedList(fields);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubcriptionData> CREATOR = new Creator<SubcriptionData>() {
            @Override
            public SubcriptionData createFromParcel(Parcel in) {
                return new SubcriptionData(in);
            }

            @Override
            public SubcriptionData[] newArray(int size) {
                return new SubcriptionData[size];
            }
        };
    }

    /**
     * One display row of a subscription: a label in name and its text in value, both free-form
     * strings.
     */
    public static class Field implements Serializable, Parcelable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Field() {
        }

        /**
         * Reads name and then value, mirroring writeToParcel.
         */
        protected Field(Parcel in) {
            name = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing written here is a file descriptor.
            return 0;
        }

        public static final Creator<Field> CREATOR = new Creator<Field>() {
            @Override
            public Field createFromParcel(Parcel in) {
                return new Field(in);
            }

            @Override
            public Field[] newArray(int size) {
                return new Field[size];
            }
        };
    }
}
