/*
 * Holds a verification-code reply as strings: valid, prompt, msgid and phone, plus fields for the
 * bound-phone, email and phone-rebinding cases. It implements both Serializable and Parcelable.
 * The Parcel constructor reads the ten strings in exactly the order writeToParcel writes them, so
 * a new field must go into the same place in both, or every later field shifts.
 */
package com.ixvador.module_login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SMSCodeBean implements Serializable, Parcelable {

    private String valid;
    private String prompt;
    private String msgid;
    private String phone;

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Status 40003 replies (the code went to the bound phone) also say which phone and which check
     * follows.
     */
    private String cell_phone;
    private String verify_type;
    private String scene;
    // 邮箱验证码：发送到的邮箱
    private String email;
    // 换绑手机成功：账号和完整手机号
    private String username;
    private String full_phone;

    /**
     * The fields from cell_phone onward have getters but no setters; within this class only the
     * Parcel constructor assigns them.
     */
    public String getCell_phone() {
        return cell_phone;
    }

    public String getVerify_type() {
        return verify_type;
    }

    public String getScene() {
        return scene;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_phone() {
        return full_phone;
    }

    public SMSCodeBean() {
    }

    /**
     * Reads in the same order writeToParcel writes; readString returns null where a null was
     * written, so unset fields stay null after the round trip.
     */
    protected SMSCodeBean(Parcel in) {
        valid = in.readString();
        prompt = in.readString();
        msgid = in.readString();
        phone = in.readString();
        cell_phone = in.readString();
        verify_type = in.readString();
        scene = in.readString();
        email = in.readString();
        username = in.readString();
        full_phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valid);
        dest.writeString(prompt);
        dest.writeString(msgid);
        dest.writeString(phone);
        dest.writeString(cell_phone);
        dest.writeString(verify_type);
        dest.writeString(scene);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(full_phone);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel looks up this public static final field by the name CREATOR to rebuild instances, so
     * its name and modifiers must not change.
     */
    public static final Creator<SMSCodeBean> CREATOR = new Creator<SMSCodeBean>() {
        @Override
        public SMSCodeBean createFromParcel(Parcel in) {
            return new SMSCodeBean(in);
        }

        @Override
        public SMSCodeBean[] newArray(int size) {
            // Used when an array of these is unparcelled; the slots start as null until filled.
            return new SMSCodeBean[size];
        }
    };
}
