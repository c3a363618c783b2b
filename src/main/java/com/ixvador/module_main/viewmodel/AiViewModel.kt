/*
 * Drives the AI chat screen. It fetches a token if one is missing, loads hot questions and paged
 * history, and keeps the open conversation in issueDataMap keyed by question id. sendQuestion
 * inserts a local placeholder and posts the question. On success, onAnswer re-keys the placeholder
 * to the server id and hands the answer text to charLooper, whose onStep values become the bean's
 * content until onEnd installs the full answer. answering and answerFull mark the answer in
 * progress, and stopLooper, stopAnswer2 and finishAnswer clear them. isCurrent drops responses for
 * beans that are no longer in the map.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.module_main.bean.IssueDataBean
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean
import com.ixvador.module_main.bean.MainAIChatListBeanNoParse
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * AI 页：历史对话、热门问题、提问与逐字显示的回答
 */
class AiViewModel : BaseViewModel() {
    /**
     * Sent for load-more requests; a refresh always asks for page 1.
     */
    var page = 1
    var isLoadHistory = false

    /** 当前对话 id（空为新对话）与标题 */
    private var chatId = ""
    var chatTitle = ""

    /**
     * Alias getters such as this one, issueList and stateLiveObserver return the same object, not
     * a copy.
     */
    val currencyTitle: String get() = chatTitle

    /**
     * Updates both the field and titleEvent, so observers see the new title.
     */
    fun setCurrencyTitle(title: String) {
        chatTitle = title
        titleEvent.value = title
    }

    /** 已收到、还没逐字显示完的回答 */
    val answerCache = StringBuilder()
    val issueList get() = answerCache

    /** 抽屉里已加载的历史对话（各页合起来） */
    val chatList = mutableListOf<MainAIChatListBeanNoParse.Chat>()

    /** 当前对话的问答，按问题 id，顺序即显示顺序 */
    val issueDataMap = LinkedHashMap<String, MutableList<IssueDetailsResponseDataBean>>()

    private val charLooper by lazy { CharLooperFactory() }
    /**
     * Non-null only from onAnswer until finishAnswer or stopLooper; isAnswering reports it.
     */
    private var answering: IssueDetailsResponseDataBean? = null
    private var answerFull: IssueDetailsResponseDataBean.Answer? = null

    val issueChanged = BooleanLiveDataFactory2.instance()
    val newChatEvent = MyMutableLiveData<Boolean>()
    val editFocusEvent = MyMutableLiveData<Boolean>()
    val titleEvent = StringLiveDataFactory()
    val vipEvent = PairLiveDataFactory()
    val drawerTitleEvent = ChatPairLiveDataFactory()
    val deleteEvent = StringLiveDataFactory()
    val renameEvent = PairLiveDataFactory()
    val hotContentEvent = HotContentListLiveDataFactory()
    val chatTitleEvent = StringLiveDataFactory()
    val chatDetailsEvent = IssueDetailsLiveDataFactory.instance()
    val issueDataEvent = MyMutableLiveData<Boolean>()
    val sendStateEvent = IntLiveDataFactory()
    val stateLiveObserver get() = sendStateEvent
    /** 按标题回报的重命名 (旧标题, 新标题)、删除（标题）与当前标题变动 */
    val editRequest = PairLiveDataFactory()
    val questionTitleObserver = TitleLiveDataFactory()
    val editObserver = FlagLiveDataFactory()
    val chatListEvent = IssueListLiveDataFactory()

    /**
     * Read from UserManager on every access, so it is never stale.
     */
    val mainAiToken get() = UserManager.instance.mainAiToken

    /** 进入页面：没有对话凭证时先取 */
    fun loadData() {
        // The request is made only when aiPushToken is empty; failures are ignored silently.
        if (UserManager.instance.aiPushToken.isEmpty()) {
            getRemoteApiService().getAiToken().remoteResult(
                success = TokenResultHandler(this),
                failure = { _, _ -> },
                showMsg = false
            )
        }
    }

    /** 拿到凭证后刷新页面数据 */
    fun refreshAiState() {
        getHotContent()
    }

    fun getHotContent() {
        getRemoteApiService().getAiHotContent().remoteResult(
            success = { hotContentEvent.value = it.toMutableList() },
            failure = { _, _ -> },
            showMsg = false
        )
    }

    fun getChatList(refresh: Boolean) {
        // Load-more is skipped while a load is in progress or there is no more data; a refresh
        // always proceeds.
        if (!refresh && (isLoadMore || isNoMoreData)) return
        isLoadMore = !refresh
        getRemoteApiService().getAiChatList(if (refresh) 1 else page).remoteResult(
            success = ChatListHandler(refresh, this),
            failure = { code, msg ->
                isLoadMore = false
                showFailure(code, msg)
            },
            showMsg = false
        )
    }

    /** 一页历史对话按日期分组；和上一页最后一组同一天时不再加组标题 */
    fun buildChatItems(list: List<MainAIChatListBeanNoParse.Chat>?): MutableList<IssueDataBean> {
        val items = mutableListOf<IssueDataBean>()
        // Example: if the previous page ends on a chat labelled 昨天 and this page starts with one
        // from the same day, no header is added. Each call also appends the chats to chatList.
        var lastDay = chatList.lastOrNull()?.let { dayLabel(it.update_time) }
        list?.forEach {
            val day = dayLabel(it.update_time)
            if (day != lastDay) items.add(IssueDataBean.HeaderItem(day))
            lastDay = day
            items.add(IssueDataBean.ContentItem(it.id, it.title ?: "", it.update_time ?: ""))
            chatList.add(it)
        }
        return items
    }

    private fun dayLabel(date: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // A null or unparsable value is returned as the label itself, or "" for null. parse reads
        // only the leading yyyy-MM-dd, so any trailing time is ignored.
        val day = runCatching { format.parse(date ?: "") }.getOrNull() ?: return date ?: ""
        // Today's midnight minus the chat day's midnight, divided by the milliseconds in a day.
        // Example: three days earlier gives 3 and the label 7天内; a future day is negative and
        // gives 今天.
        val days = ((format.parse(format.format(Date()))!!.time - day.time) / 86_400_000L).toInt()
        return when {
            days <= 0 -> "今天"
            days == 1 -> "昨天"
            days < 7 -> "7天内"
            days < 30 -> "30天内"
            else -> SimpleDateFormat("yyyy-MM", Locale.CHINA).format(day)
        }
    }

    /** 打开一条历史对话 */
    fun getChatDetails(id: String) {
        // Stops any running answer before the request so old text does not land in the new
        // conversation.
        stopLooper()
        getRemoteApiService().getAiChatDetails(id).remoteResult(
            success = { list ->
                chatId = id
                chatTitle = chatList.firstOrNull { it.id == id }?.title ?: list.firstOrNull()?.title ?: ""
                issueDataMap.clear()
                list.forEach { issueDataMap[it.id] = mutableListOf(it) }
                titleEvent.value = chatTitle
                drawerTitleEvent.value = Pair(id, chatTitle)
                issueDataEvent.value = true
            },
            failure = { code, msg -> showFailure(code, msg) }
        )
    }

    /** 新对话：清空当前问答 */
    fun resetChat() {
        // The send-state values used here are: 1 after sending, 2 while text is being shown, 0
        // when idle, ended or failed, and 3 after a stop.
        stopLooper()
        chatId = ""
        chatTitle = ""
        issueDataMap.clear()
        answerCache.clear()
        sendStateEvent.value = 0
    }

    fun isAnswering(): Boolean = answering != null

    /** 输入框是否处于输入状态（获得焦点） */
    fun setInputMode(input: Boolean) {
        editFocusEvent.value = input
    }

    /**
     * 提问；questionId 不为空时重新生成这个问题的回答
     */
    fun sendQuestion(question: String, questionId: String? = null) {
        // Stops any answer already being shown before the new question is inserted.
        stopLooper()
        val bean = IssueDetailsResponseDataBean()
        // A regenerate reuses the question id, so the put below replaces that entry in place and
        // keeps its position.
        bean.id = questionId ?: "local_${System.currentTimeMillis()}"
        bean.question = question
        // The literal "-100" stays in place until the reply's answer_id replaces it.
        bean.answer_id = "-100"
        // Kept so that a rejected regenerate can put the old answer back.
        val previous = questionId?.let { issueDataMap[it] }
        issueDataMap[bean.id] = mutableListOf(bean)
        issueDataEvent.value = true
        sendStateEvent.value = 1
        val map = HashMap<String, String>()
        map["chat_id"] = chatId
        map["question"] = question
        // Empty for a new question; set to the id when regenerating.
        map["question_id"] = questionId ?: ""
        map["token"] = UserManager.instance.aiPushToken
        getRemoteApiService().sendAiQuestion(map).remoteResult(
            success = { onAnswer(bean, it) },
            failure = { code, msg -> onAnswerFailed(bean, previous, code, msg) },
            showMsg = false
        )
    }

    /**
     * Compares by identity. A reset, a reopened chat or a newer regenerate of the same id replaces
     * the bean, so a late response for the old bean is ignored.
     */
    private fun isCurrent(bean: IssueDetailsResponseDataBean): Boolean =
        issueDataMap[bean.id]?.any { it === bean } == true

    private fun onAnswer(bean: IssueDetailsResponseDataBean, reply: IssueDetailsResponseDataBean) {
        if (!isCurrent(bean)) return
        if (chatId != reply.chat_id) {
            // 新对话：服务端给出 id 和标题
            chatId = reply.chat_id
            chatTitle = reply.title ?: ""
            titleEvent.value = chatTitle
            chatTitleEvent.value = chatTitle
            // Reloads the drawer from page 1 so the new chat appears in it.
            getChatList(true)
            drawerTitleEvent.value = Pair(chatId, chatTitle)
        }
        // 本地占位换成服务端的问题 id，位置不变
        val entries = issueDataMap.toList()
        issueDataMap.clear()
        entries.forEach { (key, value) -> issueDataMap[if (key == bean.id) reply.id else key] = value }
        bean.id = reply.id
        bean.chat_id = reply.chat_id
        bean.answer_id = reply.answer_id
        // Reasoning content and think time are copied at once; only the content is revealed step
        // by step.
        bean.answer.reasoning_content = reply.answer.reasoning_content
        bean.answer.think_time = reply.answer.think_time
        answerCache.clear()
        answerCache.append(reply.answer.content ?: "")
        answering = bean
        answerFull = reply.answer
        sendStateEvent.value = 2
        // onEnd replaces the whole answer object with reply.answer, replacing the partial text.
        charLooper.start(answerCache.toString(), onStep = {
            bean.answer.content = it
            chatDetailsEvent.value = bean
        }, onEnd = {
            bean.answer = reply.answer
            finishAnswer(bean)
            sendStateEvent.value = 0
        })
    }

    private fun onAnswerFailed(bean: IssueDetailsResponseDataBean, previous: MutableList<IssueDetailsResponseDataBean>?, code: Int, msg: String) {
        sendStateEvent.value = 0
        when (code) {
            63200, 63202, 80000 -> {
                // 会员权益不足：不留下这次提问；重新生成时放回原来的回答
                if (isCurrent(bean)) {
                    // Runs only if the bean is still current: the earlier answer list is restored,
                    // or the placeholder is removed.
                    if (previous != null) issueDataMap[bean.id] = previous else issueDataMap.remove(bean.id)
                }
                issueDataEvent.value = true
                vipEvent.value = Pair(code.toString(), msg)
            }

            else -> {
                // For other failures the question stays, with the message shown as an error
                // answer.
                bean.answer_id = ""
                bean.answer.content = msg
                bean.answer.isAiError = true
                chatDetailsEvent.value = bean
            }
        }
    }

    private fun finishAnswer(bean: IssueDetailsResponseDataBean) {
        answering = null
        answerFull = null
        answerCache.clear()
        chatDetailsEvent.value = bean
    }

    /** 停止回答：保留已显示的部分 */
    fun stopAnswer2() {
        val bean = answering
        if (bean == null) {
            // State 3 is posted even when no answer is in progress.
            sendStateEvent.value = 3
            return
        }
        // stop returns the text shown so far, which becomes the kept content. total_tokens is
        // taken from the full answer, and settlement_status is set to the literal "2".
        val shown = charLooper.stop()
        bean.answer.content = shown
        bean.answer.total_tokens = answerFull?.total_tokens
        bean.answer.settlement_status = "2"
        finishAnswer(bean)
        sendStateEvent.value = 3
    }

    private fun stopLooper() {
        // Unlike finishAnswer, this leaves answerCache alone and posts no event.
        if (charLooper.isRunning) charLooper.stop()
        answering = null
        answerFull = null
    }

    fun deleteChat(id: String) {
        getRemoteApiService().deleteAiChat(id).remoteResult(
            success = {
                chatList.removeAll { it.id == id }
                deleteEvent.value = id
            },
            failure = { code, msg -> showFailure(code, msg) }
        )
    }

    fun renameIssue(id: String, title: String) {
        getRemoteApiService().renameAiChat(id, title).remoteResult(
            success = {
                chatList.firstOrNull { it.id == id }?.title = title
                if (id == chatId) {
                    chatTitle = title
                    titleEvent.value = title
                }
                renameEvent.value = Pair(id, title)
            },
            failure = { code, msg ->
                showFailure(code, msg)
                // 恢复原标题
                renameEvent.value = Pair(id, chatList.firstOrNull { it.id == id }?.title ?: "")
            }
        )
    }

    override fun onCleared() {
        // Stops the looper so that no step callbacks run after the ViewModel is cleared.
        stopLooper()
        super.onCleared()
    }
}
