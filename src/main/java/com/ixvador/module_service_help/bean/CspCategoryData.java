/*
 * Holds the customer-service category response: question categories with their questions, report
 * reason options, and attachment upload limits. Every class here is Serializable. CspTypeChild,
 * Child and ReasonBean also implement Parcelable with a hand-written field order; UploadConfig and
 * the outer class do not. A CspTypeChild writes its questions as a typed list of Child, so a
 * category and its questions go into a Parcel together. Each Parcel constructor must read fields
 * in exactly the order its writeToParcel writes them.
 */
package com.ixvador.module_service_help.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * 客服问题分类：csp_type_child 为问题分类（展开后是常见问题），reason 为举报类型，upload_config 为附件上传限制
 */
public class CspCategoryData implements Serializable {
    private List<CspTypeChild> csp_type_child;
    private List<ReasonBean> reason;
    /**
     * Unlike the list element types, this class is not Parcelable, so a bundle can carry it only
     * through the Serializable path.
     */
    private UploadConfig upload_config;

    public List<CspTypeChild> getCsp_type_child() {
        return csp_type_child;
    }

    public void setCsp_type_child(List<CspTypeChild> csp_type_child) {
        this.csp_type_child = csp_type_child;
    }

    public List<ReasonBean> getReason() {
        return reason;
    }

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    public UploadConfig getUpload_config() {
        return upload_config;
    }

    public void setUpload_config(UploadConfig upload_config) {
        this.upload_config = upload_config;
    }

    /** 一个问题分类；isShow 仅本地展开用 */
    public static class CspTypeChild implements Serializable, Parcelable {
        private String id;
        private String name;
        /**
         * Written to the Parcel as one byte, 1 for true and 0 for false, and read back with != 0.
         */
        private boolean isShow;
        private List<Child> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        public List<Child> getChild() {
            return child;
        }

        public void setChild(List<Child> child) {
            this.child = child;
        }

        public CspTypeChild() {
        }

        /**
         * Reads id, name, the isShow byte and then the Child list, the same order writeToParcel
         * uses. Changing one side without the other misaligns every later read.
         */
        protected CspTypeChild(Parcel in) {
            id = in.readString();
            name = in.readString();
            isShow = in.readByte() != 0;
            // createTypedArrayList returns null when a null list was written, so a missing child
            // list stays null after the round trip.
            child = in.createTypedArrayList(Child.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeByte((byte) (isShow ? 1 : 0));
            dest.writeTypedList(child);
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields written here is a file descriptor.
            return 0;
        }

        /**
         * The Parcel framework finds this field by the name CREATOR and uses it to rebuild single
         * instances and arrays.
         */
        public static final Creator<CspTypeChild> CREATOR = new Creator<CspTypeChild>() {
            @Override
            public CspTypeChild createFromParcel(Parcel in) {
                return new CspTypeChild(in);
            }

            @Override
            public CspTypeChild[] newArray(int size) {
                return new CspTypeChild[size];
            }
        };

        /** 分类下的一个常见问题 */
        public static class Child implements Serializable, Parcelable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Child() {
            }

            /**
             * Reads id and then title, mirroring the write order in writeToParcel below.
             */
            protected Child(Parcel in) {
                id = in.readString();
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Child> CREATOR = new Creator<Child>() {
                @Override
                public Child createFromParcel(Parcel in) {
                    return new Child(in);
                }

                @Override
                public Child[] newArray(int size) {
                    return new Child[size];
                }
            };
        }
    }

    /** 举报类型 */
    public static class ReasonBean implements Serializable, Parcelable {
        private String value;
        private String text;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public ReasonBean() {
        }

        /**
         * Reads value and then text, matching writeToParcel. Swapping either order would swap the
         * two strings.
         */
        protected ReasonBean(Parcel in) {
            value = in.readString();
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReasonBean> CREATOR = new Creator<ReasonBean>() {
            @Override
            public ReasonBean createFromParcel(Parcel in) {
                return new ReasonBean(in);
            }

            @Override
            public ReasonBean[] newArray(int size) {
                return new ReasonBean[size];
            }
        };
    }

    /** 附件上传限制：upload_limit 个数，types 类型说明，max_size_format 大小说明，maxUnitM 单个文件上限（MB） */
    public static class UploadConfig implements Serializable {
        /**
         * Kept as a String, not a number, so any numeric comparison needs parsing first.
         */
        private String upload_limit;
        private String types;
        private String max_size_format;
        /**
         * Float, so the per-file limit can be fractional. A new instance starts at 0 until a
         * setter runs.
         */
        private float maxUnitM;

        public String getUpload_limit() {
            return upload_limit;
        }

        public void setUpload_limit(String upload_limit) {
            this.upload_limit = upload_limit;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getMax_size_format() {
            return max_size_format;
        }

        public void setMax_size_format(String max_size_format) {
            this.max_size_format = max_size_format;
        }

        public float getMaxUnitM() {
            return maxUnitM;
        }

        public void setMaxUnitM(float maxUnitM) {
            this.maxUnitM = maxUnitM;
        }
    }
}
