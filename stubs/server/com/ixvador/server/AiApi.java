// Stand-in for the app's backend: the AI assistant (its token, hot questions, chats with their questions and answers,
// answered from this server's own help questions; users without VIP get a few free questions a day).
package com.ixvador.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class AiApi {

    private AiApi() {
    }

    /** Questions a user without VIP may ask per day. */
    static final int FREE_QUESTIONS = 10;

    static void register(StandInServer s) {
        Store st = s.store();

        s.on("getAiToken", r -> {
            Store.User u = r.me();
            List<Store.Record> l = st.records(u, "ai-token");
            String token = l.isEmpty() ? st.record(u, "ai-token", "token", UUID.randomUUID().toString()).f.get("token") : l.get(0).f.get("token");
            return J.o("token", token);
        });
        s.on("getAiHotContent", r -> {
            String[][] faq = SocialApi.faq();
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < faq.length; i++) l.add(J.o("id", i + 1, "content", faq[i][0]));
            return l;
        });
        s.on("getAiChatList", r -> {
            Store.User u = r.me();
            List<Store.Record> chats = st.records(u, "ai-chat").stream()
                    .sorted(Comparator.comparingLong((Store.Record x) -> -Long.parseLong(x.f.get("updated")))).collect(Collectors.toList());
            return J.page(r, chats, x -> J.o("id", x.id, "title", x.f.get("title"), "update_time", Store.day(Long.parseLong(x.f.get("updated")))));
        });
        s.on("getAiChatDetails", r -> {
            Store.User u = r.me();
            Store.Record chat = chat(st, u, r.need("chat_id"));
            List<Store.Record> qa = st.records(u, "ai-qa").stream().filter(x -> x.f.get("chat_id").equals(chat.id)).collect(Collectors.toList());
            List<Object> l = new ArrayList<>();
            for (int i = qa.size() - 1; i >= 0; i--) l.add(qa(qa.get(i), chat));
            return l;
        });
        s.on("sendAiQuestion", r -> {
            Store.User u = r.me();
            List<Store.Record> tokens = st.records(u, "ai-token");
            if (tokens.isEmpty() || !tokens.get(0).f.get("token").equals(r.p("token"))) throw new StandInServer.Fail(10000, "对话凭证已失效，请重新进入");
            String question = r.need("question").trim();
            String today = Store.day(System.currentTimeMillis());
            long asked = st.records(u, "ai-qa").stream().filter(x -> today.equals(x.f.get("day"))).count();
            if (!u.isVip() && asked >= FREE_QUESTIONS)
                throw new StandInServer.Fail(63200, "今日 " + FREE_QUESTIONS + " 次免费提问已用完，开通会员可继续提问");
            Store.Record chat;
            if (r.p("chat_id").isEmpty()) {
                chat = st.record(u, "ai-chat", "title", question.length() > 20 ? question.substring(0, 20) : question, "updated", System.currentTimeMillis());
            } else {
                chat = chat(st, u, r.p("chat_id"));
                chat.f.put("updated", String.valueOf(System.currentTimeMillis()));
            }
            Store.Record x = null;
            for (Store.Record q : st.records(u, "ai-qa")) if (q.id.equals(r.p("question_id")) && q.f.get("chat_id").equals(chat.id)) x = q;
            if (x == null) x = st.record(u, "ai-qa", "chat_id", chat.id);
            String answer = answer(question);
            x.f.put("question", question);
            x.f.put("day", today);
            x.f.put("answer_id", UUID.randomUUID().toString());
            x.f.put("content", answer);
            x.f.put("reasoning", "用户想了解“" + question + "”，在帮助中心的常见问题里查找相关内容。");
            x.f.put("think_time", "1");
            x.f.put("tokens", String.valueOf(question.length() + answer.length()));
            return qa(x, chat);
        });
        s.on("deleteAiChat", r -> {
            Store.User u = r.me();
            Store.Record chat = chat(st, u, r.need("chat_id"));
            st.records.removeIf(x -> x == chat || ("ai-qa".equals(x.kind) && chat.id.equals(x.f.get("chat_id"))));
            return J.o();
        });
        s.on("renameAiChat", r -> {
            Store.User u = r.me();
            Store.Record chat = chat(st, u, r.need("chat_id"));
            String title = r.need("title").trim();
            if (title.length() > 30) throw new StandInServer.Fail(10000, "标题不能超过 30 个字");
            chat.f.put("title", title);
            return J.o();
        });
    }

    static Store.Record chat(Store st, Store.User u, String id) {
        for (Store.Record x : st.records(u, "ai-chat")) if (x.id.equals(id)) return x;
        throw new StandInServer.Fail(10000, "对话不存在或已删除");
    }

    static Map<String, Object> qa(Store.Record x, Store.Record chat) {
        return J.o("id", x.id, "chat_id", chat.id, "title", chat.f.get("title"), "question", x.f.get("question"), "answer_id", x.f.get("answer_id"),
                "answer", J.o("content", x.f.get("content"), "reasoning_content", x.f.get("reasoning"), "think_time", x.f.get("think_time"),
                        "total_tokens", x.f.get("tokens"), "settlement_status", "1"));
    }

    /** The help answer whose question shares the most characters with this one. */
    static String answer(String question) {
        String[][] faq = SocialApi.faq();
        int best = -1, score = 1;
        for (int i = 0; i < faq.length; i++) {
            int n = 0;
            for (char c : faq[i][0].replaceAll("[？?什么如何的是吗]", "").toCharArray()) if (question.indexOf(c) >= 0) n++;
            if (n > score) {
                score = n;
                best = i;
            }
        }
        return best < 0 ? "我是云盘助手，可以回答空间、回收站、分享、提取码、注销账号等问题。关于“" + question + "”，帮助中心里还没有相关内容。"
                : "**" + faq[best][0] + "**\n\n" + faq[best][1];
    }
}
