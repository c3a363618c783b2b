// Stand-in for the app's backend: community (posts and short videos with their files, comments and replies, likes,
// collects, follows, user spaces, feeds, search, reports), messages, and customer service (questions, feedback).
package com.ixvador.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class SocialApi {

    private SocialApi() {
    }

    /** Report reasons. */
    static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "侵犯版权", "垃圾广告", "其他"};

    static void register(StandInServer s) {
        Store st = s.store();

        // ---- posts and videos
        s.on("jxdetail getVideoDetails", r -> {
            Store.User u = r.me();
            if (r.path.endsWith("getVideoDetails")) {
                List<Store.Post> l = st.posts.stream().filter(p -> "video".equals(p.kind)).collect(Collectors.toList());
                String first = r.any("vids", "id", "tid");
                l.sort(Comparator.comparing((Store.Post p) -> !p.id.equals(first)).thenComparing(p -> -p.created));
                return J.o("list", J.map(l, p -> post(st, p, u)));
            }
            Store.Post p = post(st, r.need("id"));
            p.views++;
            return post(st, p, u);
        });
        s.on("jxcol", r -> {
            Store.User u = r.me();
            Store.Post p = post(st, r.need("id"));
            boolean on = p.collects.add(u.id) || !p.collects.remove(u.id);
            return J.o("id", p.id, "iscol", on);
        });
        s.on("getVideoVlike jxlike", r -> {
            Store.User u = r.me();
            Store.Post p = post(st, r.need("vid", "id", "flag"));
            boolean on = p.likes.add(u.id);
            if (!on) p.likes.remove(u.id);
            else if (!p.author.equals(u.id)) st.message(st.users.get(p.author), "2", "点赞", u.nickname + " 赞了你的作品《" + p.title + "》");
            return on ? "1" : "0";
        });
        s.on("getArticleCommentlist getVideoCommentlist", r -> {
            Store.User u = r.me();
            Store.Post p = post(st, r.need("id"));
            List<Store.Comment> top = st.comments.stream().filter(c -> c.postId.equals(p.id) && c.parentId.isEmpty() && !c.deleted)
                    .sorted(Comparator.comparingLong((Store.Comment c) -> c.created).reversed()).collect(Collectors.toList());
            return J.map(top, c -> {
                Map<String, Object> m = comment(st, c, u, p);
                m.put("child", J.map(replies(st, c).stream().limit(2).collect(Collectors.toList()), x -> comment(st, x, u, p)));
                return m;
            });
        });
        s.on("getArticleCommentchildlist getVideoCommentchildlist", r -> {
            Store.User u = r.me();
            Store.Comment top = comment(st, r.need("topId"));
            Store.Post p = post(st, top.postId);
            return J.map(replies(st, top), x -> comment(st, x, u, p));
        });
        // A comment on a post (id), or a reply (levels 1: pids = the comment answered, touids = who is answered).
        s.on("getArticleCommentReply getVideoCommentReply", r -> {
            Store.User u = r.me();
            Store.Post p = post(st, r.need("id"));
            String text = r.need("comment").trim();
            String parent = "1".equals(r.p("levels")) ? r.need("pids") : "";
            if (!parent.isEmpty() && !"0".equals(parent)) {
                Store.Comment pc = comment(st, parent);
                parent = pc.parentId.isEmpty() ? pc.id : pc.parentId;
            } else parent = "";
            Store.Comment c = new Store.Comment(st.next(), p.id, u.id, parent, r.p("touids"), text);
            st.comments.add(c);
            Store.User to = st.users.get(c.replyTo.isEmpty() ? p.author : c.replyTo);
            if (to != null && !to.id.equals(u.id)) st.message(to, "2", "评论", u.nickname + "：" + text);
            Map<String, Object> m = comment(st, c, u, p);
            m.put("total", st.comments.stream().filter(x -> x.postId.equals(p.id) && !x.deleted).count());
            m.put("child", List.of());
            r.msg = "评论成功";
            return m;
        });
        s.on("getArticleCommentdel getVideoCommentdel", r -> {
            Store.User u = r.me();
            Store.Comment c = comment(st, r.need("commentId", "id"));
            Store.Post p = post(st, c.postId);
            if (!c.author.equals(u.id) && !p.author.equals(u.id)) throw new StandInServer.Fail(10000, "只能删除自己的评论");
            c.deleted = true;
            return J.o("id", c.id, "total", st.comments.stream().filter(x -> x.postId.equals(p.id) && !x.deleted).count());
        });
        s.on("getVideoDanmu", r -> J.map(st.comments.stream().filter(c -> c.postId.equals(r.p("id")) && !c.deleted).collect(Collectors.toList()),
                c -> J.o("comment", c.content, "id", c.id)));
        s.on("checkVideoFile", r -> {
            Store.Post p = post(st, r.need("vid", "id"));
            Store.Node n = p.fileIds.isEmpty() ? null : st.node(p.fileIds.get(0));
            if (n == null || n.recycled > 0) throw new StandInServer.Fail(50001, "视频文件已删除");
            return J.o("url", st.link(n, r.me()));
        });

        // ---- people: follow toggle, space, lists, feeds, search
        s.on("getModirlt", r -> {
            Store.User u = r.me();
            Store.User who = user(st, r.p("url").isEmpty() ? r.need("uid") : r.p("url")); // the app sends the followed user as "url" (uid then holds 1 = follow, 2 = unfollow)
            if (who.id.equals(u.id)) throw new StandInServer.Fail(10000, "不能关注自己");
            boolean on = u.follows.add(who.id);
            if (!on) u.follows.remove(who.id);
            else st.message(who, "2", "关注", u.nickname + " 关注了你");
            return J.o("fstatus", on);
        });
        s.on("getSubPersonInfo getJxuindex", r -> {
            Store.User u = r.me(), who = user(st, r.need("uid"));
            long fans = st.users.values().stream().filter(x -> x.follows.contains(who.id)).count();
            return J.o("uid", who.id, "nickname", who.nickname, "logo", who.logo, "usign", who.intro, "wall", "", "fans", fans,
                    "follow", who.follows.size(), "fstatus", u.follows.contains(who.id), "isself", who.id.equals(u.id),
                    "ocol", st.posts.stream().filter(p -> p.collects.contains(who.id)).count(), "shareUrl", st.baseUrl + "u/" + who.id, "sharepic", "");
        });
        s.on("getFollowlist getFanslist", r -> {
            Store.User u = r.me(), who = r.p("uid").isEmpty() ? u : user(st, r.p("uid"));
            List<Store.User> l = r.path.endsWith("getFanslist") ? st.users.values().stream().filter(x -> x.follows.contains(who.id)).collect(Collectors.toList())
                    : who.follows.stream().map(st.users::get).collect(Collectors.toList());
            return J.map(l, x -> person(st, x, u));
        });
        s.on("getHotFlowMaster", r -> {
            Store.User u = r.me();
            List<Store.User> l = st.users.values().stream().filter(x -> !x.deleted && st.posts.stream().anyMatch(p -> p.author.equals(x.id)))
                    .sorted(Comparator.comparingLong((Store.User x) -> st.users.values().stream().filter(y -> y.follows.contains(x.id)).count()).reversed())
                    .collect(Collectors.toList());
            return J.map(l, x -> person(st, x, u));
        });
        // Feeds: uid picks a person's posts, sourceType their kind (2 videos, 3 posts); getUsercol = my collected posts; hot = by likes.
        s.on("getSubscribeHome getHotTrendsHome getUsercol", r -> {
            Store.User u = r.me();
            List<Store.Post> l = new ArrayList<>(st.posts);
            if (r.path.endsWith("getUsercol")) l.removeIf(p -> !p.collects.contains(u.id));
            if (!r.p("sourceType").isEmpty()) l.removeIf(p -> !r.p("sourceType").equals("video".equals(p.kind) ? "2" : "3"));
            if (!r.p("uid").isEmpty()) l.removeIf(p -> !p.author.equals(r.p("uid")));
            l.sort(r.path.endsWith("getHotTrendsHome") ? Comparator.comparingInt((Store.Post p) -> -p.likes.size()) : Comparator.comparingLong((Store.Post p) -> -p.created));
            Map<String, Object> page = J.page(r, l, p -> feedItem(st, p));
            return J.o("subscribe_list", page.get("list"), "subscribe_info", J.map(u.follows.stream().map(st.users::get).collect(Collectors.toList()),
                    x -> J.o("userid", x.id, "nickname", x.nickname, "logo", x.logo)), "subscribe_sell", List.of(), "total", page.get("total"));
        });
        // Search: sourceType 1 = users, 2 = videos, 3 = posts; getSubscribeSearchAll finds posts of both kinds (a matching user first),
        // ordered by order 0 = newest, 1 = most viewed, 2 = most collected; getTagSearchSubscribeList matches the keyword as a tag.
        s.on("getTagSearchSubscribeList getSubscribeSearchList getSubscribeSearchAll getSubscribeSearchlist", r -> {
            Store.User u = r.me();
            String kw = r.need("keyword").toLowerCase(), type = r.p("sourceType");
            boolean all = r.path.endsWith("getSubscribeSearchAll"), byTag = r.path.endsWith("getTagSearchSubscribeList");
            st.record(u, "search", "keyword", kw);
            List<Object> l = new ArrayList<>();
            List<Store.User> people = st.users.values().stream().filter(x -> !x.deleted && x.nickname.toLowerCase().contains(kw)).collect(Collectors.toList());
            List<Store.Post> found = new ArrayList<>();
            for (Store.Post p : st.posts)
                if (byTag ? p.tags.stream().anyMatch(t -> t.equalsIgnoreCase(kw))
                        : p.title.toLowerCase().contains(kw) || p.content.toLowerCase().contains(kw) || p.tags.stream().anyMatch(t -> t.equalsIgnoreCase(kw))) found.add(p);
            long videos = found.stream().filter(p -> "video".equals(p.kind)).count(), posts = found.size() - videos;
            if (all || "1".equals(type)) {
                for (Store.User x : people) {
                    Map<String, Object> m = person(st, x, u);
                    m.put("sourceType", "1");
                    m.put("fstatus", u.follows.contains(x.id) ? "1" : "0");
                    m.put("isSelf", x.id.equals(u.id) ? "1" : "0");
                    l.add(m);
                    if (all) break;
                }
            }
            if (!"1".equals(type) || all) {
                // 2 and 3 pick one kind; any other (a tag page's 综合 sends 4) keeps both
                if (!all && ("2".equals(type) || "3".equals(type))) found.removeIf(p -> !type.equals("video".equals(p.kind) ? "2" : "3"));
                String order = r.p("order");
                found.sort("1".equals(order) ? Comparator.comparingInt((Store.Post p) -> -p.views) : "2".equals(order)
                        ? Comparator.comparingInt((Store.Post p) -> -p.collects.size()) : Comparator.comparingLong((Store.Post p) -> -p.created));
                for (Store.Post p : found) {
                    Map<String, Object> m = feedItem(st, p);
                    m.put("title", p.title);
                    m.put("keyWord", kw);
                    m.put("ptype", "video".equals(p.kind) ? "2" : "1");
                    m.put("sourceType", "video".equals(p.kind) ? "2" : "3");
                    l.add(m);
                }
            }
            // one page of the matches (a matching user first on page 1); the tabs' counts stay the whole totals: users
            // (total1), videos (total2) and posts (total3) the keyword finds; a tag page's 综合 tab reads count as both kinds,
            // whichever tab asked
            return J.o("list", J.page(r, l, x -> x).get("list"), "count",
                    byTag ? videos + posts : l.size(), "total1", people.size(), "total2", videos, "total3", posts);
        });
        s.on("getHotSearch", r -> {
            Map<String, Long> freq = st.records(null, "search").stream().map(x -> x.f.get("keyword")).filter(k -> !k.isEmpty())
                    .collect(Collectors.groupingBy(k -> k, Collectors.counting()));
            List<String> hot = freq.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(10)
                    .map(Map.Entry::getKey).collect(Collectors.toList());
            return J.o("list", J.map(hot, k -> J.o("keyword", k, "title", k)));
        });

        // ---- reports (posts, videos, files, shares)
        s.on("getVideoCategory", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < REASONS.length; i++) l.add(J.o("id", i + 1, "name", REASONS[i], "title", REASONS[i]));
            return l;
        });
        s.on("getVideoReport reportContent reportFile complaint submitReport", r -> {
            Store.User u = r.me();
            Store.Record x = st.record(u, "report", "target", r.need("vid", "fshort", "id", "file_id", "code", "content_id"),
                    "reason", r.any("ufuscate", "reason", "type"), "type", r.p("report_type"), "title", r.p("title"), "content", r.p("content"),
                    "files", r.p("files"));
            r.msg = "举报已提交";
            return J.o("id", x.id);
        });

        // ---- messages (type 1 system, 2 interaction)
        s.on("getHomeMsg getMessageHome", r -> {
            Store.User u = r.me();
            List<Object> l = new ArrayList<>();
            for (String t : new String[]{"1", "2"}) {
                List<Store.Message> ms = messages(st, u, t);
                Store.Message last = ms.isEmpty() ? null : ms.get(0);
                l.add(J.o("type", t, "msg_type", t, "title", "1".equals(t) ? "系统消息" : "互动消息", "icon", "", "content", last == null ? "" : last.content,
                        "in_time", last == null ? "" : Store.time(last.time), "time", last == null ? "" : Store.time(last.time),
                        "num", ms.stream().filter(m -> !m.read).count(), "unread", ms.stream().filter(m -> !m.read).count()));
            }
            Map<String, Object> home = J.o("title", "消息中心", "list", l);
            return r.path.endsWith("getHomeMsg") ? List.of(home) : home;
        });
        s.on("getUserMessageList getUserMessageDetailsList getMessageList getMsgList getMsgdetail", r -> {
            Store.User u = r.me();
            List<Store.Message> ms = messages(st, u, r.any("msg_type", "type"));
            Map<String, Object> page = J.page(r, ms, m -> J.o("id", m.id, "mtid", m.id, "type", m.type, "label", "1".equals(m.type) ? "系统" : "互动",
                    "title", m.title, "content", m.content, "in_time", Store.time(m.time), "time", Store.time(m.time), "is_read", m.read,
                    "is_newclass", !m.read, "child", m.content == null ? null : List.of(J.o("name", "内容", "value", m.content, "color", "")))); // a message with only a title has no detail rows
            for (Store.Message m : ms) m.read = true;
            return page;
        });
        s.on("getReadmsg readMessage readAllMessage", r -> {
            Store.User u = r.me();
            List<String> ids = r.list("id", "ids");
            for (Store.Message m : messages(st, u, r.any("msg_type", "type"))) if (ids.isEmpty() || ids.contains(m.id)) m.read = true;
            return "1";
        });
        s.on("getMsgtotal getMsgBase", r -> {
            Store.User u = r.me();
            long sys = messages(st, u, "1").stream().filter(m -> !m.read).count(), act = messages(st, u, "2").stream().filter(m -> !m.read).count();
            return J.o("total", sys + act, "system", sys, "interaction", act, "count", sys + act);
        });
        s.on("delMessage deleteMessage", r -> {
            Store.User u = r.me();
            List<String> ids = r.list("id", "ids");
            st.messages.removeIf(m -> m.userId.equals(u.id) && ids.contains(m.id));
            return J.o();
        });

        // ---- customer service: questions built from this server's own rules; votes; feedback
        s.on("getHotQuestions", r -> J.o("list", J.map(List.of(1, 2, 3, 4, 5), i -> J.o("id", i, "title", faq()[i - 1][0]))));
        s.on("getQuestionDetail", r -> {
            int i = ConfigApi.parse(r.need("id"), 0);
            if (i < 1 || i > faq().length) throw new StandInServer.Fail(10000, "问题不存在");
            return J.o("id", i, "title", faq()[i - 1][0], "answer", faq()[i - 1][1],
                    "before", i > 1 ? J.o("id", i - 1, "title", faq()[i - 2][0]) : null, "after", i < faq().length ? J.o("id", i + 1, "title", faq()[i][0]) : null);
        });
        // Feedback and report categories, reasons and the attachment limits this server enforces.
        s.on("getCspCategory", r -> {
            boolean report = "report".equals(r.p("type"));
            String[] types = report ? new String[]{"分享内容", "用户", "其他"} : FEEDBACK_TYPES;
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < types.length; i++) l.add(J.o("id", i + 1, "name", types[i], "child", List.of()));
            List<Object> reasons = new ArrayList<>();
            for (int i = 0; i < REASONS.length; i++) reasons.add(J.o("value", i + 1, "text", REASONS[i]));
            return J.o("csp_type_child", l, "reason", reasons, "upload_config", J.o("upload_limit", 4, "types", "jpg,jpeg,png,gif,mp4,txt,log",
                    "max_size_format", "20M", "maxUnitM", 20));
        });
        s.on("uploadFeedbackFile", r -> {
            r.me();
            Req.Part p = r.files.values().stream().findFirst().orElseThrow(() -> new StandInServer.Fail(10000, "没有收到文件"));
            if (p.bytes.length > 20 * 1024 * 1024) throw new StandInServer.Fail(10000, "文件不能超过 20M");
            String md5 = st.saveBlob(p.bytes).getFileName().toString();
            boolean img = p.filename.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp)$");
            return J.o("fileName", p.filename, "url", st.baseUrl + "pic/" + md5, "fileType", img ? 1 : 2, "size", p.bytes.length);
        });
        s.on("getFeedbackDetail", r -> {
            Store.User u = r.me();
            for (Store.Record x : st.records(u, "feedback"))
                if (x.id.equals(r.p("id"))) {
                    List<Object> l = new ArrayList<>();
                    l.add(J.o("type", "2", "content", x.f.get("content"), "create_time", Store.time(x.time),
                            "files", x.f.get("imgs").isEmpty() ? List.of() : List.of(x.f.get("imgs").split(","))));
                    if (!x.f.get("reply").isEmpty()) l.add(J.o("type", "1", "content", x.f.get("reply"), "create_time", "", "files", List.of()));
                    return J.o("id", x.id, "title", x.f.get("title"), "type_name", typeName(x), "status", x.f.get("reply").isEmpty() ? "0" : "1", "list", l);
                }
            throw new StandInServer.Fail(10000, "反馈不存在");
        });
        s.on("getCustomerData getQuestionList getHelpList", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < faq().length; i++) l.add(J.o("id", i + 1, "question", faq()[i][0], "title", faq()[i][0], "answer", faq()[i][1]));
            return J.o("list", l, "question", l, "hot", l, "service_time", "", "phone", "", "email", "");
        });
        s.on("getHelpDetail", r -> {
            int i = ConfigApi.parse(r.need("id"), 0) - 1;
            if (i < 0 || i >= faq().length) throw new StandInServer.Fail(10000, "问题不存在");
            String state = "";
            for (Store.Record x : st.records(r.user, "help-vote")) if (x.f.get("id").equals(r.p("id"))) state = x.f.get("state");
            // An answer's links (its third part) lead to the app's own pages, which the help page opens by their address.
            return J.o("id", i + 1, "title", faq()[i][0], "body", "<p>" + faq()[i][1] + "</p>" + (faq()[i].length > 2 ? faq()[i][2] : ""), "state", state);
        });
        s.on("helpResolve", r -> {
            Store.User u = r.me();
            st.record(u, "help-vote", "id", r.need("id"), "state", r.any("state", "type", "resolve").isEmpty() ? "1" : r.any("state", "type", "resolve"));
            return J.o();
        });
        s.on("submitFeedback feedback addFeedback problemFeedback", r -> {
            Store.User u = r.me();
            String content = r.need("content", "desc", "question").trim();
            if (content.length() < 5) throw new StandInServer.Fail(10000, "请至少输入 5 个字");
            List<String> imgs = new ArrayList<>(r.list("files", "imgs", "images"));
            for (Req.Part p : r.files.values()) imgs.add(st.baseUrl + "pic/" + st.saveBlob(p.bytes).getFileName());
            Store.Record x = st.record(u, "feedback", "content", content, "contact", r.any("contact", "phone", "mail"),
                    "type", r.any("type_id", "type"), "title", r.p("title"), "imgs", String.join(",", imgs), "reply", "");
            r.msg = "反馈已提交";
            return J.o("id", x.id);
        });
        s.on("getFeedbackList feedbackHistory getFeedbackHistory", r -> {
            Store.User u = r.me();
            return J.page(r, st.records(u, "feedback"), x -> {
                Map<String, Object> m = J.o("id", x.id, "in_time", Store.time(x.time), "create_time", Store.time(x.time),
                        "type_name", typeName(x), "new_reply", "0", "status", x.f.get("reply").isEmpty() ? "0" : "1");
                m.putAll(x.f);
                return m;
            });
        });
    }

    /** Feedback categories: the name of id n is at n - 1. */
    static final String[] FEEDBACK_TYPES = {"上传下载", "分享", "账号", "会员", "其他"};

    /** The name of a feedback's category (it keeps the id the app sent). */
    static String typeName(Store.Record feedback) {
        int i = ConfigApi.parse(feedback.f.get("type"), 0);
        return i < 1 || i > FEEDBACK_TYPES.length ? "" : FEEDBACK_TYPES[i - 1];
    }

    static String[][] faq() {
        return new String[][]{
                {"云盘空间有多大？", "每个账号有 " + Store.size(Store.QUOTA) + " 空间，上传、转存都计入已用空间。"},
                {"删除的文件还能找回吗？", "删除的文件会进入回收站，保留 " + Store.RECYCLE_DAYS + " 天，期间可以还原，之后自动清除。"},
                {"分享链接多久失效？", "创建分享时可选 1 天、7 天、30 天或永久有效，也可以随时取消分享。"},
                {"什么是提取码？", "设置了提取码的分享，对方需要输入 4 位提取码才能查看，也可以直接凭提取码取件。"},
                {"如何注销账号？", "在设置中申请注销并验证手机号，15 天后生效，在此之前可以撤销。"},
                {"如何取消自动续费？", "自动续费的订阅按支付方式管理，可随时取消，已开通的会员时长不受影响。",
                        "<p><a href=\"https://www.helpsite.example/askdetail/Unsubscribe\">管理银行卡自动续费</a></p>"
                                + "<p><a href=\"https://www.helpsite.example/askdetail/HkUnsubscribe\">管理 AlipayHK 自动续费</a></p>"},
        };
    }

    static Store.Post post(Store st, String id) {
        Store.Post p = st.post(id);
        if (p == null) throw new StandInServer.Fail(50001, "内容不存在或已删除");
        return p;
    }

    static Store.Comment comment(Store st, String id) {
        for (Store.Comment c : st.comments) if (c.id.equals(id) && !c.deleted) return c;
        throw new StandInServer.Fail(50001, "评论不存在或已删除");
    }

    static Store.User user(Store st, String id) {
        Store.User u = st.users.get(id);
        if (u == null || u.deleted) throw new StandInServer.Fail(50001, "用户不存在");
        return u;
    }

    static List<Store.Comment> replies(Store st, Store.Comment top) {
        return st.comments.stream().filter(c -> c.parentId.equals(top.id) && !c.deleted).sorted(Comparator.comparingLong(c -> c.created)).collect(Collectors.toList());
    }

    static List<Store.Message> messages(Store st, Store.User u, String type) {
        return st.messages.stream().filter(m -> m.userId.equals(u.id) && (type.isEmpty() || "0".equals(type) || m.type.equals(type)))
                .sorted(Comparator.comparingLong((Store.Message m) -> m.time).reversed()).collect(Collectors.toList());
    }

    static Map<String, Object> comment(Store st, Store.Comment c, Store.User viewer, Store.Post p) {
        Store.User a = st.users.get(c.author), to = c.replyTo.isEmpty() ? null : st.users.get(c.replyTo);
        return J.o("id", c.id, "uid", a.id, "nickname", a.nickname, "logo", a.logo, "comment", c.content, "in_time", Store.time(c.created),
                "pid", c.parentId, "touid", c.replyTo, "rname", to == null ? "" : to.nickname, "isself", a.id.equals(viewer.id),
                "isauther", a.id.equals(p.author), "childPg", 1, "child_count", c.parentId.isEmpty() ? replies(st, c).size() : 0);
    }

    static Map<String, Object> person(Store st, Store.User x, Store.User viewer) {
        return J.o("userid", x.id, "uid", x.id, "nickname", x.nickname, "logo", x.logo, "usign", x.intro,
                "contributetotal", st.posts.stream().filter(p -> p.author.equals(x.id)).count(),
                "fans", st.users.values().stream().filter(y -> y.follows.contains(x.id)).count(), "subscribetotal", x.follows.size(),
                "is_subscribe", viewer.follows.contains(x.id), "fstatus", viewer.follows.contains(x.id));
    }

    static Map<String, Object> post(Store st, Store.Post p, Store.User viewer) {
        Store.User a = st.users.get(p.author);
        List<Object> files = new ArrayList<>();
        Store.Node first = null;
        for (String id : p.fileIds) {
            Store.Node n = st.node(id);
            if (n == null || n.recycled > 0) continue;
            if (first == null) first = n;
            // an attachment opens by its share's code (type 1: a file)
            files.add(J.o("file_id", n.fshort, "file_name", n.name, "ext", n.ext(), "file_size", Store.size(n.size), "file_downs", n.downs, "nums", n.downs,
                    "type", "1"));
        }
        // ptype: the kind the post was made with (200 an article with its attachments listed, 2 a video, or the page type
        // itself, e.g. 37 or 42: the page's own file row and download button)
        String link = st.baseUrl + "p/" + p.id;
        return J.o("id", p.id, "ptype", "video".equals(p.kind) ? "2" : "article".equals(p.kind) ? "200" : p.kind,
                "link", link, "share_h5_url", link, "name", p.title, "title", p.title, "vhtml", p.content, "content", p.content,
                "uid", a.id, "username", a.nickname, "nickname", a.nickname, "face", a.logo, "logo", a.logo, "isself", a.id.equals(viewer.id),
                "fstatus", viewer.follows.contains(a.id), "fans", st.users.values().stream().filter(y -> y.follows.contains(a.id)).count(),
                "iscol", p.collects.contains(viewer.id), "islike", p.likes.contains(viewer.id), "is_like", p.likes.contains(viewer.id),
                "is_follow", viewer.follows.contains(a.id), "is_fm_up", "0", "video_width", "720", "video_height", "1280", "share_num", p.shares, "like_num", p.likes.size(), "flview", p.views,
                "flcoll", p.collects.size(), "comment_num", st.comments.stream().filter(c -> c.postId.equals(p.id) && !c.deleted).count(),
                "time", Store.time(p.created), "in_time", Store.time(p.created), "cloudfiles", files, "imgs", List.of(), "bsfiles", List.of(),
                "tag_title", J.map(p.tags, t -> J.o("name", t, "id", t)), "fshort", first == null ? "" : first.fshort, "ext", first == null ? "" : first.ext(),
                "full_name", first == null ? "" : first.name, "ext_icon", first == null ? "" : st.icon(first.ext()), "size", first == null ? "" : Store.size(first.size), "url", first == null ? "" : st.link(first, viewer), "cover", "");
    }

    static Map<String, Object> feedItem(Store st, Store.Post p) {
        Store.User a = st.users.get(p.author);
        List<Object> files = new ArrayList<>();
        for (String id : p.fileIds) {
            Store.Node n = st.node(id);
            if (n != null && n.recycled == 0) files.add(J.o("file_id", n.id, "file_name", n.name, "ext", n.ext(), "file_size", Store.size(n.size),
                    "file_downs", n.downs, "ext_icon", ""));
        }
        return J.o("id", p.id, "file_id", p.id, "name", p.title, "text", p.content, "commonTitle", p.title, "type", "video".equals(p.kind) ? "0" : "1",
                "sourceType", "video".equals(p.kind) ? "2" : "1", "userid", a.id, "nickname", a.nickname, "logo", a.logo, "usign", a.intro,
                "file_views", p.views, "view_num", p.views, "like_num", p.likes.size(), "in_time", Store.time(p.created), "cloudfiles", files,
                "cover", "", "cover_width", p.coverWidth, "cover_height", p.coverHeight, "fshort", "");
    }
}
