// Stand-in for the app's backend: accounts. SMS and e-mail codes are issued and kept here (tests read them with
// StandInServer.smsCode); phone and password login, register, reset/set password, bind or change phone, real-name
// check, user info, log out, delete account, devices and browser sessions, QR login.
package com.ixvador.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store();

        // ---- codes: one handler sends to the number given, the other to the caller's own bound phone
        s.on("getPhoneSms getBindPhoneCode ipReportSendPhoneCode getbindcode sendLoginCode getlogincode getregcode getRegCode", r -> {
            String phone = r.need("phone", "mobile"), pcode = r.any("pcode", "country_code");
            String type = r.path.contains("Bind") || r.path.contains("bindcode") ? "bind" : r.any("sms_type", "code_type");
            if ("bind".equals(type)) {
                Store.User other = st.userByPhone(phone);
                if (other != null && (r.user == null || !other.id.equals(r.user.id))) throw new StandInServer.Fail(40005, "该手机号已绑定其他账号");
            }
            oneClick(r, phone);
            return sent(r, st.issueCode(phone, pcode, type));
        });
        s.on("beingPhoneSendCode sendLogoutCode", r -> {
            Store.User u = r.me();
            if (u.phone.isEmpty()) throw new StandInServer.Fail(40001, "请先绑定手机号");
            oneClick(r, u.phone);
            return sent(r, st.issueCode(u.phone, u.pcode, r.path.contains("Logout") ? "logout" : r.p("sms_type")));
        });
        s.on("sendEmailRegisterCode", r -> {
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StandInServer.Fail(10004, "邮箱格式不正确");
            Store.Sms c = st.issueCode(email, "", "email");
            r.msg = "验证码已发送至邮箱";
            return J.o("msgid", c.msgid, "email", email, "phone", email, "valid", 60, "prompt", "验证码已发送至 " + email);
        });

        // ---- login and register (a phone or e-mail address that has no account gets one on its first verified login)
        s.on("phoneLogin fastlogin toPhoneLogin", r -> {
            String phone = r.need("phone", "mobile");
            st.checkCode(r.p("msgid"), phone, r.need("ucode", "code"));
            Store.User u = st.userByPhone(phone);
            // A number with no account registers: the app asks for a user name and password (setAccountPassword).
            if (u == null) throw new StandInServer.Fail(1013, "请设置账号和密码", J.o("phone", phone, "full_phone", phone, "msgid", r.p("msgid")));
            r.msg = "登录成功";
            return loginInfo(st, u, st.login(u, r));
        });
        s.on("checkEmailCode", r -> {
            String email = r.need("email");
            st.checkCode(r.p("msgid"), email, r.need("ucode", "code"));
            Store.User u = st.userByPhone(email);
            if (u == null) {
                u = st.newUser("", "");
                u.email = email;
            }
            r.msg = "验证成功";
            return loginInfo(st, u, st.login(u, r));
        });
        // Account login first lists the accounts the name and password match (the picker shows logintp, the account's kind,
        // as it comes); multipleLogin then logs one of them in.
        s.on("accountLogin UserLogin UserLoginVerify toAccountLogin", r -> {
            List<Store.User> found = byPassword(st, r.need("username"), r.need("password"));
            if (r.path.endsWith("accountLogin")) {
                List<Object> l = new ArrayList<>();
                for (Store.User u : found) l.add(J.o("user_id", u.id, "userid", u.id, "username", u.nickname, "logo", u.logo,
                        "logintp", u.email.isEmpty() ? "手机号账号" : "邮箱账号", "last_login_time", Store.time(u.devices.isEmpty() ? u.created : u.devices.get(u.devices.size() - 1).time)));
                return J.o("list", l);
            }
            return loginInfo(st, found.get(0), st.login(found.get(0), r));
        });
        s.on("multipleLogin", r -> {
            List<Store.User> found = byPassword(st, r.need("username"), r.need("password"));
            Store.User u = found.get(0);
            for (Store.User x : found) if (x.id.equals(r.any("user_id", "userid"))) u = x;
            r.msg = "登录成功";
            return loginInfo(st, u, st.login(u, r));
        });
        // Third-party and carrier one-click logins need outside services this machine does not have.
        s.on("thirdLogin ThirdLogin geeOneLogin geetestLogin trdsign", r -> {
            throw new StandInServer.Fail(22001, "该登录方式不可用，请使用手机号登录");
        });

        // ---- passwords: a verified SMS code (here or in smsForgetCheck) allows a reset; a logged-in user sets their own
        s.on("smsForgetCheck forgetPasswordCheck", r -> {
            String phone = r.need("phone", "mobile");
            Store.Sms c = st.checkCode(r.p("msgid"), phone, r.need("ucode", "code"));
            if (st.userByPhone(phone) == null) throw new StandInServer.Fail(22003, "该手机号未注册");
            st.record(null, "reset-grant", "phone", phone, "msgid", c.msgid);
            r.msg = "验证成功";
            return J.o("msgid", c.msgid, "phone", phone);
        });
        s.on("setPassword resetPassword setPwd forgetSetPassword", r -> {
            String pass = r.need("password", "pass", "new_password");
            String confirm = r.any("confirmPass", "confirm_pass", "repassword");
            if (!confirm.isEmpty() && !confirm.equals(pass)) throw new StandInServer.Fail(10005, "两次输入的密码不一致");
            if (pass.length() < 6) throw new StandInServer.Fail(10005, "密码至少 6 位");
            Store.User u = r.user;
            if (u == null) {
                String phone = r.need("phone", "mobile", "email");
                u = st.userByPhone(phone);
                if (u == null) throw new StandInServer.Fail(22003, "该手机号未注册");
                boolean granted = false;
                for (Store.Record g : st.records(null, "reset-grant"))
                    if (g.f.get("phone").equals(phone) && System.currentTimeMillis() - g.time < 15 * 60 * 1000) granted = true;
                if (!granted) st.checkCode(r.p("msgid"), phone, r.need("ucode", "code"));
            }
            u.password = Store.hash(pass);
            r.msg = "密码设置成功";
            return J.o();
        });

        // Register (or set the password of) a phone account after its SMS code, and log it in.
        s.on("setAccountPassword", r -> {
            String phone = r.need("phone"), pass = r.need("password");
            if (pass.length() < 6) throw new StandInServer.Fail(10005, "密码至少 6 位");
            boolean granted = false;
            for (Store.Record g : st.records(null, "reset-grant"))
                if (g.f.get("phone").equals(phone) && System.currentTimeMillis() - g.time < 15 * 60 * 1000) granted = true;
            for (Store.Sms c : st.sms) if (c.used && (r.p("msgid").isEmpty() || c.msgid.equals(r.p("msgid"))) && c.to.equals(phone) && c.code.equals(r.p("ucode"))) granted = true;
            if (!granted) st.checkCode(r.p("msgid"), phone, r.need("ucode"));
            Store.User u = st.userByPhone(phone);
            if (u == null) u = st.newUser(phone, r.p("pcode"));
            if (!r.p("username").trim().isEmpty()) u.nickname = r.p("username").trim();
            u.password = Store.hash(pass);
            r.msg = "设置成功";
            return loginInfo(st, u, st.login(u, r));
        });
        s.on("getLogoutReason", r -> {
            List<Object> l = new ArrayList<>();
            String[] reasons = {"不再使用", "有其他账号", "担心隐私安全", "功能不好用", "其他"};
            for (int i = 0; i < reasons.length; i++) l.add(J.o("id", i + 1, "title", reasons[i]));
            return J.o("list", l);
        });
        s.on("getRiskCheckInfo", r -> {
            Store.User u = r.me();
            return J.o("title", "安全验证", "label", "请验证本机号码", "phone", mask(u.phone), "real_phone", u.phone);
        });
        // The risk page's carrier check of the number (or its captcha) gives an access id, which the held call then carries
        // as captcha_verify.
        s.on("riskCheckAccess riskCheckCaptcha", r -> {
            r.need("accesscode", "pass_token");
            return J.o("accessid", st.issueRiskToken(r.me()));
        });

        // ---- phone: check the bound phone's code, then bind a (new) phone with a code sent to it
        s.on("beingPhoneCodeCheck checkLogout ipReportVerifyCode", r -> {
            Store.User u = r.user;
            String to = r.any("phone", "email");
            if (to.isEmpty()) to = r.me().phone;
            Store.Sms c = st.checkCode(r.p("msgid"), to, r.need("ucode", "code"));
            if (u != null) st.record(u, "phone-verified", "msgid", c.msgid, "kind", r.path.endsWith("checkLogout") ? "logout" : "phone");
            if (u != null) u.checks.values().removeIf("90200"::equals);
            r.msg = "验证成功";
            return J.o("msgid", c.msgid);
        });
        s.on("bindPhone Centerphonebind phonebind", r -> {
            Store.User u = r.me();
            String phone = r.need("phone", "mobile");
            st.checkCode(r.p("msgid"), phone, r.need("ucode", "verify_code", "code"));
            Store.User other = st.userByPhone(phone);
            if (other != null && !other.id.equals(u.id)) throw new StandInServer.Fail(40005, "该手机号已绑定其他账号");
            u.phone = phone;
            if (!r.any("pcode", "country_code").isEmpty()) u.pcode = r.any("pcode", "country_code").replace("+", "");
            r.msg = "绑定成功";
            return J.o("username", u.nickname, "full_phone", "+" + u.pcode + " " + u.phone, "phone", mask(u.phone));
        });
        s.on("isBindPhone", r -> {
            if (r.me().phone.isEmpty()) throw new StandInServer.Fail(40001, "请先绑定手机号");
            return J.o("bind", "1");
        });

        // ---- real-name check: a name of 2+ characters and an 18-character ID number with a valid check digit
        s.on("idCardVerify", r -> {
            Store.User u = r.me();
            String name = r.need("name").trim(), id = r.need("account", "idcard", "id_card").trim().toUpperCase();
            if (name.length() < 2 || !validId(id)) throw new StandInServer.Fail(10006, "姓名或身份证号不正确");
            u.realName = name;
            u.idNumber = id;
            r.msg = "认证成功";
            return J.o("is_idcard_verify", "1", "name", name.charAt(0) + "*".repeat(name.length() - 1));
        });

        // ---- user info and profile
        s.on("getUserInfo userinfo getMyNewInfo", r -> userInfo(st, r.me()));
        s.on("modiubase getjmuserinfo", r -> {
            Store.User u = r.me();
            return J.o("logo", u.logo, "nickname", u.nickname, "usign", u.intro, "wall", "");
        });
        s.on("saveBasicInfo saveubase savelan", r -> {
            Store.User u = r.me();
            String field = r.any("field", "act"), value = r.any("value", "val");
            if (field.isEmpty()) {
                if (!r.p("nickname").isEmpty()) u.nickname = r.p("nickname");
                if (!r.any("headpic", "logo", "img").isEmpty()) u.logo = r.any("headpic", "logo", "img");
            } else if (field.contains("nick") || field.equals("name")) {
                if (value.trim().isEmpty()) throw new StandInServer.Fail(10007, "昵称不能为空");
                u.nickname = value.trim();
            } else if (field.contains("logo") || field.contains("avatar") || field.contains("head")) {
                u.logo = value;
            } else if (field.contains("sign") || field.contains("intro")) {
                u.intro = value;
            } else {
                u.settings.put(field, value);
            }
            r.msg = "保存成功";
            return J.o("logo", u.logo, "nickname", u.nickname, "usign", u.intro);
        });
        s.on("completeInfo", r -> {
            Store.User u = r.me();
            // The avatar page saves its pick here: the field's name ("logo") first, the picture's address third.
            if ("logo".equals(r.p("birthday"))) {
                u.logo = r.p("city");
                r.msg = "保存成功";
                return J.o();
            }
            for (String k : new String[]{"birthday", "province", "city", "county", "detail", "infomation", "address"}) u.settings.put(k, r.p(k));
            return J.o();
        });

        // ---- log out, devices and browser sessions
        s.on("UserLoginOut loginOut userLogout", r -> {
            st.logout(r.header("token").isEmpty() ? r.p("token") : r.header("token"));
            return J.o();
        });
        s.on("getBindDeviceList getDeviceList", r -> {
            Store.User u = r.me();
            String current = r.header("token");
            List<Object> l = new ArrayList<>();
            for (Store.Device d : u.devices) {
                Map<String, Object> m = J.o("login_id", d.loginId, "login_mark", d.loginMark, "login_time", Store.time(d.time),
                        "is_local", d.token.equals(current) ? "1" : "0", "device_type", "android");
                m.putAll(d.info);
                l.add(m);
            }
            return J.o("list", l, "limit", 5, "count", l.size(), "message", "");
        });
        s.on("quitBindLogin quitLogin", r -> {
            Store.User u = r.me();
            String id = r.need("login_id");
            Store.Device d = null;
            for (Store.Device x : u.devices) if (x.loginId.equals(id)) d = x;
            if (d == null) throw new StandInServer.Fail(10008, "设备不存在");
            st.logout(d.token);
            r.msg = "已退出该设备";
            return J.o("login_id", id);
        });
        // Browser (web) sessions are made by scanning a web login QR code with the app (scanLogin type 1).
        s.on("browserLoginAddress", r -> {
            Store.User u = r.me();
            List<Object> l = new ArrayList<>();
            for (Store.Record x : st.records(u, "web-session"))
                if (!"1".equals(x.f.get("quit")))
                    l.add(J.o("id", x.id, "browser_name", "浏览器", "ip_home_place", x.f.get("place"), "login_time", Store.time(x.time)));
            return J.o("list", l, "count", l.size());
        });
        s.on("quitLoginAddress", r -> {
            Store.User u = r.me();
            int n = 0;
            for (Store.Record x : st.records(u, "web-session"))
                if (!"1".equals(x.f.get("quit")) && (r.p("ip_home_place").isEmpty() || r.p("ip_home_place").equals(x.f.get("place")))) {
                    x.f.put("quit", "1");
                    n++;
                }
            r.msg = "已退出";
            return J.o("title", "已退出网页登录", "content", "已退出 " + n + " 个网页登录", "browser_name", "浏览器", "ip_home_place", r.p("ip_home_place"),
                    "login_time", "");
        });
        // Web/desktop login by QR code: type 1 = scanned, 2 = confirmed (a browser session starts), 3 = cancelled.
        s.on("scanLogin scanloginv2", r -> {
            Store.User u = r.me();
            String code = r.need("code", "cd"), type = r.p("type");
            if ("3".equals(type)) {
                st.qrLogins.remove(code);
                r.msg = "已取消登录";
            } else if (!"".equals(st.qrLogins.get(code)) && !u.id.equals(st.qrLogins.get(code))) {
                throw new StandInServer.Fail(10010, "二维码已失效，请重新扫码");
            } else if ("2".equals(type)) {
                st.qrLogins.put(code, u.id + ":confirmed");
                st.record(u, "web-session", "code", code, "place", "本机");
                r.msg = "登录成功";
            } else {
                st.qrLogins.put(code, u.id);
            }
            return J.o("code", code, "ty", type, "h5_url", "", "h5_title", "", "channel", "");
        });
        // The page shown after scanning an app QR code: the user's VIP and points state.
        s.on("getSancInfo", r -> {
            Store.User u = r.me();
            return J.o("mode", "A", "title", "扫码成功", "user_vip_status", u.isVip(), "user_points", u.points, "user_status", "1",
                    "point_video_id", "", "point_banner", List.of(), "vip_banner", List.of());
        });
        s.on("getAuthCode", r -> {
            Store.User u = r.me();
            return J.o("code", st.hex(8), "applet_id", "", "jump_url", "", "user_id", u.id);
        });

        // ---- delete account: detail, verified code (checkLogout), then the request (logout), which takes effect after 15 days
        // unless revoked; the detail's id names the pending request, and is empty while none is pending.
        s.on("getLogoutDetail", r -> {
            Store.User u = r.me();
            Store.Record req = u.cancelRequested == 0 ? null : st.records(u, "logout-request").get(0);
            return J.o("id", req == null ? "" : req.id, "title", req == null ? "注销账号" : "注销申请已提交",
                    "label", req == null ? "注销后账号下的文件、分享与会员权益将被清除" : "账号将于 " + Store.day(u.cancelRequested + 15 * Store.DAY) + " 注销，在此之前可以撤销",
                    "username", u.nickname, "cell_phone", u.phone, "phone", mask(u.phone));
        });
        s.on("logout submitLogout", r -> {
            Store.User u = r.me();
            boolean verified = false;
            for (Store.Record x : st.records(u, "phone-verified"))
                if ("logout".equals(x.f.get("kind")) && System.currentTimeMillis() - x.time < 30 * 60 * 1000) verified = true;
            if (!verified && !r.p("ucode").isEmpty()) {
                st.checkCode(r.p("msgid"), u.phone, r.p("ucode"));
                verified = true;
            }
            if (!verified) throw new StandInServer.Fail(10002, "请先验证手机号");
            u.cancelRequested = System.currentTimeMillis();
            st.record(u, "logout-request", "reason", r.p("reason"));
            r.msg = "注销申请已提交";
            return J.o();
        });
        // Revokes a pending request, named by its id (the detail's id; the older screen sends it as phone).
        s.on("logoutRevocation", r -> {
            String id = r.need("id", "phone");
            for (Store.User u : st.users.values())
                if (u.cancelRequested > 0 && !u.gone() && st.records(u, "logout-request").get(0).id.equals(id)) {
                    u.cancelRequested = 0;
                    r.msg = "已撤销注销";
                    return J.o();
                }
            throw new StandInServer.Fail(10009, "没有可撤销的注销申请");
        });
    }

    /**
     * A security check a test marked for this user on this call (Store.User.checks): asked (90002 captcha, 90101 risk page,
     * 90200 phone check) until the call comes back with what passing it gave; a passed 90200 is dropped by the code check.
     */
    static void check(Store st, Req r) {
        Store.User u = r.user;
        if (u == null) return;
        for (Map.Entry<String, String> c : u.checks.entrySet()) {
            if (!r.path.endsWith("/" + c.getKey())) continue;
            String status = c.getValue();
            boolean passed = status.equals("90101") ? u.id.equals(st.riskTokens.remove(r.p("captcha_verify")))
                    : status.equals("90002") && List.of("lot_number", "captcha_output", "pass_token", "gen_time").stream().noneMatch(k -> r.p(k).isEmpty());
            if (passed) {
                u.checks.remove(c.getKey());
                return;
            }
            if (status.equals("90101")) throw new StandInServer.Fail(90101, "请完成安全验证", J.o("qrcode", st.hex(8), "scene_id", c.getKey(), "tencent_captcha_switch", "0"));
            if (status.equals("90200")) throw new StandInServer.Fail(90200, "为保障账号安全，请验证手机号", J.o("phone", mask(u.phone), "real_phone", u.phone, "pcode", u.pcode));
            throw new StandInServer.Fail(90002, "请完成滑块验证");
        }
    }

    /**
     * sms_type 2 (verify_way one_key on the forgotten-password page) is the one-click way (offered where the phone's SIM
     * is ready): no code is sent, the app is asked (40003) to check this phone's own number with the carrier (verify_type
     * "" = the app's own check page, not the mini program).
     */
    static void oneClick(Req r, String phone) {
        if ("2".equals(r.p("sms_type")) || "one_key".equals(r.p("verify_way")))
            throw new StandInServer.Fail(40003, "请验证本机手机号", J.o("phone", mask(phone), "cell_phone", phone, "verify_type", "", "scene", ""));
    }

    static Map<String, Object> sent(Req r, Store.Sms c) {
        r.msg = "验证码已发送";
        return J.o("msgid", c.msgid, "phone", mask(c.to), "cell_phone", c.to, "valid", 60, "prompt", "验证码已发送至 " + mask(c.to),
                "verify_type", "", "scene", "");
    }

    static String mask(String phone) {
        return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    static List<Store.User> byPassword(Store st, String name, String password) {
        List<Store.User> l = new ArrayList<>();
        for (Store.User u : st.users.values())
            if (!u.gone() && !u.password.isEmpty() && (name.equals(u.phone) || name.equals(u.email) || name.equals(u.id))
                    && u.password.equals(Store.hash(password))) l.add(u);
        if (l.isEmpty()) throw new StandInServer.Fail(22001, "账号或密码错误");
        return l;
    }

    static Map<String, Object> loginInfo(Store st, Store.User u, Store.Device d) {
        return J.o("token", d.token, "login_mark", d.loginMark, "login_id", d.loginId, "user_id", u.id, "userid", u.id,
                "username", u.nickname, "full_phone", u.phone.isEmpty() ? "" : "+" + u.pcode + " " + u.phone, "device_name", d.info.get("device_name"),
                "login_time", Store.time(d.time),
                "encode_id", st.encodeId(u), "ifphone", !u.phone.isEmpty(), "is_new", u.devices.size() == 1,
                "user_vip_status", u.isVip(), "islan", "0", "open_private", "1", "list", List.of());
    }

    /** The user-info reply: identity, VIP state, space, switches and the URLs the app needs (push socket, upload sizes). */
    static Map<String, Object> userInfo(Store st, Store.User u) {
        long used = st.used(u);
        boolean vip = u.isVip();
        return J.o("user_id", u.id, "userid", u.id, "encode_id", st.encodeId(u), "username", u.nickname, "nickname", u.nickname,
                "logo", u.logo, "avatar", u.logo, "usign", u.intro, "phone", mask(u.phone), "full_phone", u.phone,
                // the app shows "<pcode> <phone_format>" and defaults pcode to "+86": the code with its plus, the number masked
                "pcode", "+" + u.pcode.replace("+", ""), "phone_format", mask(u.phone), "email", u.email,
                "bindphone", !u.phone.isEmpty(), "is_bind_phone", !u.phone.isEmpty(), "has_password", !u.password.isEmpty(),
                "is_idcard_verify", !u.idNumber.isEmpty(), "user_status", "1",
                "is_vip", vip, "isVip", vip, "issvip", vip, "iamvip", vip, "svipid", vip ? "1" : "0", "endtime", Store.day(u.vipEnd),
                "vip_endtime", Store.day(u.vipEnd), "slevel", vip ? "1" : "0", "isever", "0", "ismaxsvip", "0", "isprivatesvip", "0",
                "user_max_size", Store.size(Store.QUOTA), "user_use_size", Store.size(used), "user_surplus_size", Store.size(Store.QUOTA - used),
                "max_size", Store.QUOTA, "use_size", used, "storage_format", Store.size(used) + "/" + Store.size(Store.QUOTA),
                // downloads of these types go to the photo album
                "local_storage_format", J.o("image", List.of(Store.KINDS[0][2].split(" ")), "video", List.of(Store.KINDS[1][2].split(" "))),
                "auto_retry_params", J.o("bytes", Store.PART_SIZE, "times", 3), "remote_auth", "0", "gone_down_pause", "0", "show_ai", "0",
                "show_share_qr_pucode", "1", "open_invoice_management", "1", "down_text", "", "ucg_upload_type", "1",
                "points", u.points, "userPoint", u.points, "push_url", st.pushUrl,
                "direct_upload_max_part", 3, "directUploadMaxPart", 3, "upload_part_size", Store.PART_SIZE, "upload_max_limit", Store.QUOTA,
                "recycleDay", Store.RECYCLE_DAYS, "recycle_day", Store.RECYCLE_DAYS, "history_switch", u.settings.get("history_switch"),
                "file_types", Store.fileTypes(),
                "switchs", J.o("download_monitor_log_switch", "0", "history_switch", u.settings.get("history_switch"),
                        "auto_down_retry_switch_v2", "1", "change_phone_switch", "1", "verify_old_phone_switch", "1", "image_domain_config", List.of()));
    }

    static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
