/*
 * Drives a chat screen that sends typed or suggested questions to an AI backend through
 * AiViewModel and renders the conversation, with a side drawer listing past chats. User input
 * flows from the edit text or quick-question list into sendAi, which waits for a stored token via
 * judgeAiToken before calling sendQuestion; results come back through the view model's LiveData
 * events handled in createObserver. The flags isNeedToBottom, isAutoToBottom and the view model's
 * isLoadHistory are shared between scroll listeners, layout listeners and observers to decide when
 * the answer list follows new content. Most clicks first require a bound phone number; the
 * needBindPhone flag links that check to the userInfo observer.
 */
package com.ixvador.module_main.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentMainAiBinding
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.library_common.ext.loadGifResource
import com.ixvador.library_common.ext.loadImageResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_main.adapter.FastIssueAdapter
import com.ixvador.module_main.adapter.IssueDetailsAdapter
import com.ixvador.module_main.adapter.MainAiDrawerAdapter
import com.ixvador.module_main.bean.IssueDataBean
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean
import com.ixvador.module_main.popup.EditAiEventPopup
import com.ixvador.module_main.popup.EditAiEventPopup.IEditAiEventPopupListener
import com.ixvador.module_main.popup.HandlerAiEditPopup
import com.ixvador.module_main.popup.HandlerAiEventPopup
import com.ixvador.module_main.viewmodel.AiViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.TToast
import com.ixvador.window_insets.TranslateDeferringInsetsAnimationCallback
import com.lxj.xpopup.core.AttachPopupView
import app.ext.NavUtil
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import app.ext.visibleOrGone
import app.util.SwipeTouchListener
import app.log.LogUtil2
import app.storage.MMKVUtil

/**
 * AI页面
 */
class MainAiFragment : BaseFragment<FragmentMainAiBinding, AiViewModel>() {

    // 缺少 deep_seek_token 时暂存的操作，token 返回后执行
    private var judgeRunnable: Runnable? = null

    /**
     * Set when a click was rejected for a missing phone number; the userInfo observer reads and
     * clears it, so the bind-phone dialog only appears after such a rejected action, not on every
     * user-info refresh.
     */
    private var needBindPhone = false
    private var oldMargin = 0
    /**
     * One-shot request to jump to the bottom on the next issueDataEvent; set before sending or
     * regenerating and cleared by that observer once the list is non-empty.
     */
    private var isNeedToBottom = false
    /**
     * True while the answer list is at its end or empty; layout and data observers only
     * auto-scroll while it holds, so a user who scrolled up is not pulled back down.
     */
    private var isAutoToBottom = true
    private val fastIssueAdapter by lazy {
        FastIssueAdapter()
    }
    private val mainAiDrawerAdapter by lazy {
        MainAiDrawerAdapter()
    }
    private val issueDetailsAdapter by lazy {
        IssueDetailsAdapter(mViewModel)
    }
    /**
     * Created on first use without synchronization, so it must only be touched from the main
     * thread; reused for every membership prompt.
     */
    private val alertIconDialog by lazy(LazyThreadSafetyMode.NONE) {
        AlertIconDialog(mContext)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainAiBinding {
        return FragmentMainAiBinding.inflate(inflater, container, false)
    }

    /**
     * Wires every view and adapter listener once; the final disableDrawerPeek call needs the
     * drawer already inflated in binding.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        // While resumed, the keyboard's visibility decides between hiding the logo and focusing
        // the input, or restoring the logo (only when the quick-question list is showing) and
        // dropping focus; the insets are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets: WindowInsetsCompat ->
            if (isResumed) {
                val ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                LogUtil2.e(TAG, "imeInsets ${ime.bottom}")
                if (windowInsets.isVisible(WindowInsetsCompat.Type.ime()) && isResumed) {
                    binding.llLogo.gone()
                    binding.editText.requestFocus()
                } else {
                    if (binding.rcIssue.isVisible) {
                        binding.llLogo.visible()
                    }
                    binding.editText.clearFocus()
                }
            }
            windowInsets
        }
        // A right-to-left swipe anywhere on the root closes the start drawer and any other
        // direction opens it.
        binding.root.setOnTouchListener(
            SwipeTouchListener(requireContext()) { isRightToLeft: Boolean ->
                if (isRightToLeft) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            },
        )
        // Moves llContent with the keyboard animation, deferring system bar and IME insets; the
        // empty callback means nothing else reacts when the animation finishes.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.llContent,
            TranslateDeferringInsetsAnimationCallback(
                this,
                binding.llContent,
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime(),
                callback = {}
            )
        )
        // Last height seen by the layout listener below; held in the closure so only real height
        // changes, not every layout pass, trigger a scroll.
        var rcCurrencyIssueHeight = 0
        binding.rcCurrencyIssue.viewTreeObserver.addOnGlobalLayoutListener {
            // The huge negative offset puts the last item's top far above the viewport, and
            // LinearLayoutManager then closes the gap at the end, so the last item's bottom lines
            // up with the list bottom even when that item is taller than the screen.
            if (rcCurrencyIssueHeight != binding.rcCurrencyIssue.height && isAutoToBottom) {
                rcCurrencyIssueHeight = binding.rcCurrencyIssue.height
                // 列表高度变化时保持停留在最后一条的底部
                (binding.rcCurrencyIssue.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(issueDetailsAdapter.itemCount - 1, -99999)
                binding.ivScrollToBottom.invisible()
                binding.rcCurrencyIssue.stopScroll()
            }
        }
        val statusBar = binding.statusBar
        val layoutParams = binding.statusBar.layoutParams
        // The placeholder view is sized to the real status bar height so the content starts below
        // it.
        layoutParams.height = BarUtils.getStatusBarHeight()
        statusBar.layoutParams = layoutParams
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Keeps the send button in step with the text: in states 0 and 3 a non-blank text
            // gives an orange background and the active icon, while blank text such as "   " gives
            // the app background and the inactive icon; state 1 only toggles visibility and state
            // 2 keeps the stop icon.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.editText.hint = getString(R.string.please_enter_your_question_to_help_you)
                }
                val currentState = binding.ivState.getCurrentState()
                // The state read here is the one last set on ivState by the sendStateEvent
                // observer or initStateImage.
                when (currentState) {
                    0 -> {
                        val text = s.toString()
                        if (text.trim().isNotEmpty() && text.isNotEmpty()) {
                            binding.shapeView.shapeDrawableBuilder
                                .setSolidColor(ContextCompat.getColor(mContext, R.color.theme_orange))
                                .intoBackground()
                            binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt)
                        } else {
                            binding.shapeView.shapeDrawableBuilder
                                .setSolidColor(ContextCompat.getColor(mContext, R.color.bg_app))
                                .intoBackground()
                            binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt_false)
                        }
                        binding.ivState.visible()
                        binding.pb.gone()
                    }

                    1 -> {
                        binding.ivState.visible()
                        binding.pb.gone()
                    }

                    2 -> {
                        binding.ivState.setImageResource(R.drawable.ic_main_ai_stop)
                        binding.ivState.visible()
                        binding.pb.gone()
                    }

                    3 -> {
                        val text = s.toString()
                        if (text.trim().isNotEmpty() && text.isNotEmpty()) {
                            binding.shapeView.shapeDrawableBuilder
                                .setSolidColor(ContextCompat.getColor(mContext, R.color.theme_orange))
                                .intoBackground()
                            binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt)
                        } else {
                            binding.shapeView.shapeDrawableBuilder
                                .setSolidColor(ContextCompat.getColor(mContext, R.color.bg_app))
                                .intoBackground()
                            binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt_false)
                        }
                        binding.ivState.visible()
                        binding.pb.gone()
                    }
                }
            }
        })
        // Gaining focus moves the cursor to the end of the text, e.g. index 12 for a 12-character
        // draft, and asks the input method to show the keyboard implicitly.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            LogUtil2.e(TAG, "isHaveFocus $hasFocus")
            if (hasFocus) {
                binding.editText.requestFocus()
                binding.editText.setSelection(binding.editText.text?.length ?: 0)
                val inputMethodManager =
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                binding.editText.clearFocus()
            }
        }
        binding.rcIssue.let {
            it.itemAnimator = null
            it.adapter = fastIssueAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        mViewModel.getHotContent()
        // A tap on a suggested question needs a bound phone number; without one it only requests
        // fresh user info and returns, and the userInfo observer then shows the bind-phone dialog.
        fastIssueAdapter.setOnItemClickListener { _, _, position ->
            val phone = UserManager.instance.userInfo.value?.phone
            if (phone.isNullOrEmpty()) {
                needBindPhone = true
                UserManager.instance.getUserinfo()
                return@setOnItemClickListener
            }
            // The suggestion is copied into the input and sent through sendAi, so it follows the
            // same state and token checks as a typed question.
            val bean = fastIssueAdapter.data[position]
            if (bean != null) {
                binding.editText.setText(bean.content)
                sendAi()
            }
        }
        binding.rcAiData.let {
            it.itemAnimator = null
            it.adapter = mainAiDrawerAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        // Only taps on the title of a chat entry load history; header or other item types in the
        // drawer list are ignored.
        mainAiDrawerAdapter.setOnItemChildClickListener { _, view, position ->
            // 标题处于编辑状态时不响应点击
            if (view.isFocusable && view.isFocusableInTouchMode) {
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.tv_title) {
                val bean = mainAiDrawerAdapter.data[position]
                if (bean is IssueDataBean.ContentItem) {
                    // isLoadHistory makes the next issueDataEvent pin the list to the last item,
                    // issueChanged clears the input through its observer, and isAutoToBottom is
                    // turned off so the height listener does not scroll while the old content is
                    // replaced.
                    mViewModel.isLoadHistory = true
                    mViewModel.issueChanged.value = true
                    binding.ivScrollToBottom.invisible()
                    isAutoToBottom = false
                    issueDetailsAdapter.setNewData(ArrayList())
                    mViewModel.getChatDetails(bean.id)
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
            }
        }
        mainAiDrawerAdapter.setOnTitleEditedListener { id, title -> mViewModel.renameIssue(id, title) }
        // Opens a popup anchored at the tapped title; delete goes through the confirmation dialog,
        // and rename makes the title view focusable so it can be edited in place.
        mainAiDrawerAdapter.setOnItemEditListener { item, view ->
            val builder = mainAiDrawerAdapter.popupBuilder.isDestroyOnDismiss(true).atView(view).dismissOnTouchOutside(true).hasShadowBg(false)
            val popup = EditAiEventPopup(binding.rcAiData.context)
            popup.setEditAiEventPopupListener(object : IEditAiEventPopupListener {
                override fun delete() {
                    popup.dismiss()
                    deleteAi(item.id)
                }

                // After this, focusability is what the child-click listener above checks to ignore
                // taps on the title while it is being edited; the finished title reaches
                // renameIssue through setOnTitleEditedListener.
                override fun editName() {
                    popup.dismiss()
                    view.isFocusable = true
                    view.isFocusableInTouchMode = true
                    view.requestFocus()
                }
            })
            builder.asCustom(popup).show()
        }
        // The block passed to recycleScroll requests the next page of chats with
        // getChatList(false), while opening the drawer requests with true.
        binding.rcAiData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recycleScroll(recyclerView, dx, dy) {
                    mViewModel.getChatList(false)
                }
            }
        })
        val rcCurrencyIssue = binding.rcCurrencyIssue
        rcCurrencyIssue.itemAnimator = null
        rcCurrencyIssue.adapter = issueDetailsAdapter
        rcCurrencyIssue.layoutManager = LinearLayoutManager(requireContext())
        // The first handler attaches an answer popup driven by AiAnswerEventListener; the second
        // attaches a question popup whose edit action puts the question back in the input and
        // resends it under the same id.
        issueDetailsAdapter.setAiFeedbackLongClick({ item, anchorView ->
            val builder = issueDetailsAdapter.builder.isDestroyOnDismiss(true).atView(anchorView).dismissOnTouchOutside(true).hasShadowBg(false)
            val popup = HandlerAiEventPopup(rcCurrencyIssue.context)
            popup.setEditAiEventPopupListener(AiAnswerEventListener(item, this))
            builder.asCustom(popup).show()
        }, { item, anchorView ->
            val builder = issueDetailsAdapter.builder.isDestroyOnDismiss(true).atView(anchorView).dismissOnTouchOutside(true).hasShadowBg(false)
            val popup = HandlerAiEditPopup(rcCurrencyIssue.context)
            // Every other action of the popup is delegated to AiQuestionEditListener; only edit is
            // overridden here.
            popup.setEditAiEventPopupListener(object : HandlerAiEditPopup.IHandlerAiEventPopupListener by AiQuestionEditListener(item, this@MainAiFragment) {
                override fun edit() {
                    binding.editText.setText(item.question)
                    sendAi(item.id)
                }
            })
            builder.asCustom(popup).show()
        })
        // getItem may return null, in which case the tap does nothing.
        issueDetailsAdapter.setOnItemChildClickListener { _, view, position ->
            val item = issueDetailsAdapter.getItem(position)
            if (item != null) {
                when (view.id) {
                    R.id.iv_ai_think_copy_text -> {
                        ClipboardUtils.copyText(item.answer.content)
                        TToast.show("复制成功")
                    }

                    // Clears answerCache, refills the input with the original question and resends
                    // it with the item's id; a null question leaves everything unchanged.
                    R.id.iv_ai_think_refresh -> {
                        mViewModel.answerCache.clear()
                        val question = item.question
                        if (question != null) {
                            binding.editText.setText(question)
                            isNeedToBottom = true
                            binding.rcCurrencyIssue.smoothScrollToPosition(binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
                            sendAi(item.id)
                        }
                    }

                    // Toggles whether the reasoning part is collapsed, redraws that row and then
                    // recomputes whether the list is still at its end.
                    R.id.iv_think_open_close -> {
                        item.isCloseThink = !item.isCloseThink
                        issueDetailsAdapter.notifyItemChanged(position)
                        refreshScrollToBottom()
                    }
                }
            }
        }
        // Long-pressing the title gives the question popup with the same edit-and-resend
        // behaviour; any other child gives the answer popup with AiAnswerRefreshListener;
        // returning true consumes the long click.
        issueDetailsAdapter.setOnItemChildLongClickListener { _, view1, position ->
            val bean = issueDetailsAdapter.data[position]
            val builder = issueDetailsAdapter.builder.isDestroyOnDismiss(true).atView(view1).dismissOnTouchOutside(true).hasShadowBg(false)
            val popupView: AttachPopupView
            // In this branch the popup is dismissed explicitly before resending.
            if (view1.id == R.id.tv_title) {
                val popup = HandlerAiEditPopup(rcCurrencyIssue.context)
                popupView = popup
                popup.setEditAiEventPopupListener(object : HandlerAiEditPopup.IHandlerAiEventPopupListener by AiQuestionEditListener(bean, this@MainAiFragment) {
                    override fun edit() {
                        popup.dismiss()
                        binding.editText.setText(bean.question)
                        sendAi(bean.id)
                    }
                })
            } else {
                val popup = HandlerAiEventPopup(rcCurrencyIssue.context)
                popupView = popup
                popup.setEditAiEventPopupListener(AiAnswerRefreshListener(bean, this))
            }
            builder.asCustom(popupView).show()
            true
        }
        // Each scroll recomputes isAutoToBottom, true when the list cannot scroll further down or
        // is empty, and shows the scroll-to-bottom button only when it is false.
        rcCurrencyIssue.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rcCurrencyIssues: RecyclerView = recyclerView
                isAutoToBottom =
                    !rcCurrencyIssues.canScrollVertically(1) || issueDetailsAdapter.itemCount == 0
                binding.ivScrollToBottom.visibility =
                    if (isAutoToBottom) View.INVISIBLE else View.VISIBLE
            }
        })
        // The drawable map must be set before the send button is used, since afterTextChanged and
        // sendAi read its current state.
        initStateImage()
        disableDrawerPeek()
    }

    /**
     * Skips while isFirstLoad is set; on every later resume both the chat data and the suggested
     * questions are requested again.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) return
        mViewModel.loadData()
        mViewModel.getHotContent()
    }

    /**
     * Only the chat data is loaded here; suggested questions were already requested in init.
     */
    override fun lazyLoadData() {
        mViewModel.loadData()
    }

    /**
     * Views registered with this fragment as listener go through onClick and its phone check;
     * ivClose has its own listener, so leaving the screen works without a bound phone.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun addOnclickListener() {
        binding.icAiMoreDrawer.setOnClickListener(this)
        binding.icAiNew.setOnClickListener(this)
        binding.shapeView.setOnClickListener(this)
        binding.tvNewChat.setOnClickListener(this)
        binding.ivScrollToBottom.setOnClickListener(this)
        binding.rcCurrencyIssue.setOnClickListener(this)
        // Leaves the screen by popping the navigation back stack.
        binding.ivClose.setOnClickListener {
            NavUtil.getNavController(this).navigateUp()
        }
        binding.ivReturn.setOnClickListener(this)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {

            // The main content slides right with the drawer, e.g. offset 0.5 on a 300-pixel drawer
            // moves it 150 pixels.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                binding.consContent.translationX =
                    slideOffset * drawerView.width
            }

            // Each opening asks for the first page again, so the list reflects renames and
            // deletions made elsewhere.
            override fun onDrawerOpened(drawerView: View) {
                mViewModel.getChatList(true)
            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        // ScrollingMovementMethod lets a multi-line input scroll its own text instead of growing
        // without limit.
        binding.editText.movementMethod = ScrollingMovementMethod()
        binding.editText.setOnTouchListener { v, _ ->
            // 输入框内部滚动时禁止父布局拦截
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // When the input's height changes, e.g. a new line is typed, the answer list is scrolled
        // to its end while it was already following the bottom, so the latest message stays above
        // the input.
        var oldTextHeight = 0
        binding.editText.viewTreeObserver.addOnGlobalLayoutListener {
            val height = binding.editText.height
            if (oldTextHeight != height) {
                oldTextHeight = height
                if (isAutoToBottom) {
                    binding.rcCurrencyIssue.smoothScrollToPosition(binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
                }
            }
        }
        // The three fields keep the state of one gesture between events of the same touch
        // sequence.
        binding.rcCurrencyIssue.setOnTouchListener(object : View.OnTouchListener {
            private var downX = 0f
            private var downY = 0f
            private var isDealt = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        isDealt = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = Math.abs(event.x - downX)
                        val deltaY = Math.abs(event.y - downY)
                        // Once the finger moves more than 10 pixels in either direction, e.g. 4
                        // horizontally and 12 vertically, parents stop intercepting, so the drawer
                        // or swipe handler does not steal a scroll of the answer list; isDealt
                        // makes this happen once per gesture.
                        if (!isDealt && (deltaX > 10 || deltaY > 10)) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            isDealt = true
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 事件结束时恢复默认状态
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        isDealt = false
                    }
                }
                return false  // 继续让 RecyclerView 处理正常的滚动和点击事件
            }
        })
    }

    /**
     * Reads the private mLeftCallback and mPeekRunnable fields of DrawerLayout by reflection; only
     * the left edge is affected, and if a field is missing the exception is logged and the drawer
     * keeps its default behaviour.
     */
    private fun disableDrawerPeek() {
        try {
            // 反射获取 mLeftCallback
            val leftCallbacksField = binding.drawerLayout.javaClass.getDeclaredField("mLeftCallback")
            leftCallbacksField.isAccessible = true
            val leftCallbackInstance = leftCallbacksField.get(binding.drawerLayout)

            // 再从 ViewDragHelper.Callback 中反射获取 mPeekRunnable，替换为空任务以禁用边缘预览
            val peekRunnableField = leftCallbackInstance?.javaClass?.getDeclaredField("mPeekRunnable")
            peekRunnableField?.isAccessible = true
            peekRunnableField?.set(leftCallbackInstance, Runnable { })
        } catch (e: Exception) {
            LogUtil2.e(TAG, "msg : ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Observers are registered with the fragment as owner except chatListEvent, which is bound to
     * the view lifecycle.
     */
    override fun createObserver() {
        // Any emission runs the action parked by judgeAiToken; the field is cleared before running
        // so a later emission cannot repeat the same send.
        UserManager.instance.mainAiToken.observe(this) {
            val pending = judgeRunnable
            judgeRunnable = null
            pending?.run()
        }
        mViewModel.newChatEvent.observe(this) {
            startNewAiIssue()
        }
        mViewModel.editFocusEvent.observe(this) {
            if (it) binding.editText.requestFocus() else binding.editText.clearFocus()
        }
        // Every change of conversation clears the input letter by letter and forces a new layout
        // and redraw of the field.
        mViewModel.issueChanged.observe(this) {
            clearTextGradually(binding.editText)
            binding.editText.requestLayout()
            binding.editText.invalidate()
        }
        mViewModel.titleEvent.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Titles longer than 20 characters are cut, e.g. a 25-character title shows only
                // its first 20; null or empty titles leave the old text in place.
                binding.tvTitle.text = if (it.length > 20) it.substring(0, 20) else it
            }
        }
        mViewModel.vipEvent.observe(this) {
            showVip(it)
        }
        mViewModel.drawerTitleEvent.observe(this) {
            mainAiDrawerAdapter.updateTitle(it)
        }
        // Removes the first drawer entry whose id matches and stops iterating; an empty id changes
        // nothing.
        mViewModel.deleteEvent.observe(this) { id ->
            if (id.isNotEmpty()) {
                mainAiDrawerAdapter.data.forEachIndexed { index, data ->
                    if (data is IssueDataBean.ContentItem && data.id == id) {
                        mainAiDrawerAdapter.data.remove(data)
                        mainAiDrawerAdapter.notifyItemRemoved(index)
                        return@observe
                    }
                }
            }
        }
        // Updates the title of the first chat entry matching the pair's first value with its
        // second value and redraws only that row.
        mViewModel.renameEvent.observe(this) {
            mainAiDrawerAdapter.data.forEachIndexed { i, data ->
                if (data is IssueDataBean.ContentItem) {
                    if (data.id == it.first) {
                        data.title = it.second
                        mainAiDrawerAdapter.notifyItemChanged(i)
                        return@observe
                    }
                }
            }
        }
        mViewModel.hotContentEvent.observe(this) {
            if (it.isNotEmpty()) {
                fastIssueAdapter.setNewData(it)
            }
        }
        // The event value itself is not used; the title comes from mViewModel.chatTitle and is
        // only applied when non-empty.
        mViewModel.chatTitleEvent.observe(this) {
            if (mViewModel.chatTitle.isNotEmpty()) {
                binding.tvTitle.text = mViewModel.chatTitle
            }
        }
        // Redraws every row whose id matches the updated entry and scrolls with it while the list
        // is following the bottom.
        mViewModel.chatDetailsEvent.observe(this) {
            val id = it.id
            issueDetailsAdapter.data.forEachIndexed { index, data ->
                if (data.id == id) {
                    issueDetailsAdapter.notifyItemChanged(index)
                    if (isAutoToBottom) {
                        LogUtil2.e(TAG, "refreshChatDetailsObserver：isAutoToBottom：$isAutoToBottom")
                        binding.rcCurrencyIssue.smoothScrollToPosition(binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
                        refreshScrollToBottom()
                    }
                }
            }
        }
        // Rebuilds the whole answer list by concatenating all lists in issueDataMap in the map's
        // iteration order; an empty result brings back the welcome views.
        mViewModel.issueDataEvent.observe(this) {
            val issue = mutableListOf<IssueDetailsResponseDataBean>()
            mViewModel.issueDataMap.values.forEach {
                issue.addAll(it)
            }
            issueDetailsAdapter.setNewData(issue)
            val adapterItemCount = issueDetailsAdapter.itemCount
            setWelcomeVisible(adapterItemCount == 0)
            // Three cases are checked in order and the first match returns: a pending jump after
            // sending scrolls smoothly, a freshly loaded history is pinned instantly to its last
            // item, and otherwise the list only scrolls if it was already following the bottom.
            if (isNeedToBottom && issueDetailsAdapter.itemCount > 0) {
                isNeedToBottom = false
                binding.rcCurrencyIssue.smoothScrollToPosition(binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
                isAutoToBottom = true
                refreshScrollToBottom()
                return@observe
            }
            // isLoadHistory is cleared here so only the first update after opening a past chat
            // jumps without animation.
            if (mViewModel.isLoadHistory && issueDetailsAdapter.itemCount > 0) {
                // 打开历史对话时直接定位到最后一条的底部
                (binding.rcCurrencyIssue.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    issueDetailsAdapter.itemCount - 1, -99999
                )
                mViewModel.isLoadHistory = false
                refreshScrollToBottom()
                isAutoToBottom = true
                return@observe
            }
            // With isAutoToBottom false, e.g. the user scrolled up while an answer streams in, new
            // content arrives without moving the list.
            if (isAutoToBottom) {
                binding.rcCurrencyIssue.smoothScrollToPosition(binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
                refreshScrollToBottom()
            }
        }
        // Maps view-model send states onto the button: 0 and 3 both return ivState to state 0 and
        // colour it by whether the input holds non-blank text, 1 shows the progress view with the
        // loading animation, and 2 shows the stop icon on orange.
        mViewModel.sendStateEvent.observe(this) {
            when (it) {
                0 -> {
                    binding.ivState.setState(0)
                    val text = binding.editText.text
                    if (!text.isNullOrEmpty() && text.toString().trim().isNotEmpty() && text.toString().isNotEmpty()) {
                        binding.shapeView.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.theme_orange))
                            .intoBackground()
                        binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt)
                    } else {
                        binding.shapeView.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.bg_app))
                            .intoBackground()
                        binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt_false)
                    }
                    binding.ivState.visible()
                    binding.pb.gone()
                }

                // Sending hides the welcome views straight away, before any answer data arrives.
                1 -> {
                    binding.ivState.setState(1)
                    setWelcomeVisible(false)
                    binding.pb.visible()
                    binding.ivState.gone()
                    binding.ivState.loadGifResource(
                        R.raw.ic_mian_ai_send_loading_gif,
                        true
                    )
                    binding.shapeView.shapeDrawableBuilder
                        .setSolidColor(ContextCompat.getColor(requireContext(), R.color.bg_app))
                        .intoBackground()
                }

                2 -> {
                    binding.ivState.setState(2)
                    binding.ivState.visible()
                    binding.pb.gone()
                    binding.ivState.loadImageResource(R.drawable.ic_main_ai_stop)
                    binding.shapeView.shapeDrawableBuilder
                        .setSolidColor(ContextCompat.getColor(requireContext(), R.color.theme_orange))
                        .intoBackground()
                }

                // The button is set to state 0 here, so sendAi treats it as ready to send again.
                3 -> {
                    binding.ivState.setState(0)
                    val text = binding.editText.text
                    if (!text.isNullOrEmpty() && text.toString().trim().isNotEmpty() && text.toString().isNotEmpty()) {
                        binding.shapeView.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.theme_orange))
                            .intoBackground()
                        binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt)
                    } else {
                        binding.shapeView.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.bg_app))
                            .intoBackground()
                        binding.ivState.setImageResource(R.drawable.ic_main_ai_send_defualt_false)
                    }
                    binding.ivState.visible()
                    binding.pb.gone()
                }
            }
        }
        // A null list is ignored; otherwise the page counter advances after each delivered page.
        mViewModel.chatListEvent.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                binding.rcAiData.isVerticalScrollBarEnabled = false
                // The scrollbar stays hidden for 300 ms while new rows are laid out, then comes
                // back.
                mHandler.postDelayed({
                    binding.rcAiData.isVerticalScrollBarEnabled = true
                }, 300)
                if (mViewModel.page == 1) {
                    binding.rcAiData.scrollToPosition(0)
                }

                // showListData receives the current page, fills or appends the adapter and uses
                // linEmpty for the empty case; its result decides whether more pages are
                // requested.
                mViewModel.isNoMoreData = (
                    showListData(
                        mViewModel.page,
                        list,
                        binding.rcAiData,
                        mainAiDrawerAdapter,
                        binding.linEmpty,
                        null,
                        null
                    )
                )
                // Incremented after showListData used the old value, so page 1 is the one that
                // scrolls to the top above.
                mViewModel.page = mViewModel.page + 1
                mHandler.postDelayed({
                    mainAiDrawerAdapter.isFirstOnly(false)
                }, 300)
            }
        }
        // Reacts only when a phone check earlier set needBindPhone; the flag is cleared even when
        // a phone number has now arrived, and the dialog appears only if it is still missing.
        UserManager.instance.userInfo.observe(this) {
            if (it != null) {
                if (needBindPhone) {
                    needBindPhone = false
                    if (it.phone.isNullOrEmpty()) {
                        showBindPhoneDialog(
                            "请绑定手机号后再继续操作"
                        )
                    }
                }
            }
        }
    }

    private fun updateViewMargins(newBottomMargin: Int) {
        if (oldMargin == newBottomMargin) {
            return
        } else {
            oldMargin = newBottomMargin
        }
        LogUtil2.e(TAG, "updateViewMargins: $newBottomMargin")
        // 更新目标View的底部边距
        arrayOf(
            binding.cons, binding.ivAvatar, binding.tvAvatarTitle,
            binding.tvAvatarTips
        ).forEach { view ->
            val layoutParams = view.layoutParams as MarginLayoutParams
            layoutParams.bottomMargin = newBottomMargin
            view.layoutParams = layoutParams
        }
    }

    /**
     * Every click routed here, including scroll-to-bottom and closing the drawer, first needs a
     * bound phone number; otherwise user info is refreshed and the click is dropped.
     */
    override fun onClick(v: View?) {
        val phone = UserManager.instance.userInfo.value?.phone
        if (phone.isNullOrEmpty()) {
            needBindPhone = true
            UserManager.instance.getUserinfo()
            return
        }
        when (v?.id) {
            R.id.ic_ai_more_drawer -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }

            R.id.tv_new_chat -> {
                mViewModel.resetChat()
                startNewAiIssue()
                mViewModel.issueChanged.value = true
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }

            R.id.ic_ai_new -> {
                mViewModel.resetChat()
                startNewAiIssue()
                mViewModel.issueChanged.value = true
            }

            R.id.iv_scroll_to_bottom -> {
                //滚动到底部
                binding.rcCurrencyIssue.smoothScrollToPosition(binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
            }

            R.id.shapeView -> {
                sendAi()
            }

            R.id.rc_currency_issue -> {
                KeyboardUtils.hideSoftInput(binding.editText)
            }

            R.id.iv_return -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }

            else -> {
            }
        }
    }

    /**
     * Runs the action at once when the stored token is non-empty; otherwise parks it in
     * judgeRunnable and refreshes user info, and the mainAiToken observer runs it later, with a
     * second call before that replacing the first parked action.
     */
    private fun judgeAiToken(runnable: Runnable) {
        val deepSeekToken = MMKVUtil.get("deep_seek_token", "") as String
        if (deepSeekToken.isEmpty()) {
            judgeRunnable = runnable
            UserManager.instance.getUserinfo()
        } else {
            runnable.run()
        }
    }

    /**
     * Clears the answer list and title on screen and shows the welcome views; callers pair it with
     * resetChat so the view model starts a fresh conversation too.
     */
    private fun startNewAiIssue() {
        LogUtil2.e(TAG, "newAiIssue")
        issueDetailsAdapter.setNewData(ArrayList())
        binding.ivScrollToBottom.invisible()
        binding.tvTitle.text = getString(R.string.new_chat)
        setWelcomeVisible(true)
    }

    /**
     * Shares its rule with the answer list's scroll listener and is called after programmatic
     * scrolls or row changes that do not reach that listener.
     */
    private fun refreshScrollToBottom() {
        LogUtil2.e(TAG, "refreshScrollToBottom")
        isAutoToBottom =
            !binding.rcCurrencyIssue.canScrollVertically(1) || issueDetailsAdapter.itemCount == 0
        binding.ivScrollToBottom.visibility =
            if (isAutoToBottom) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A null questionId sends a new question, while regenerate and edit pass the existing item id;
     * any state other than 0 or 2 ignores the tap.
     */
    private fun sendAi(questionId: String? = null) {
        when (binding.ivState.getCurrentState()) {
            0 -> {
                val text = binding.editText.text.toString()
                if (text.trim().isNotEmpty()) {
                    binding.editText.clearFocus()
                    KeyboardUtils.hideSoftInput(binding.editText)
                    // The text is captured before the token check, so a send delayed by
                    // judgeAiToken still uses the text as it was when tapped.
                    isNeedToBottom = true
                    binding.rcCurrencyIssue.smoothScrollToPosition(binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
                    judgeAiToken {
                        mViewModel.sendQuestion(text, questionId)
                    }
                } else {
                    TToast.show("请输入你的问题")
                }
            }

            // In state 2 the same button stops the running answer instead of sending.
            2 -> {
                mViewModel.stopAnswer2()
            }

            else -> {}
        }
    }

    /** 弹窗操作用到的页面成员 */
    val viewModel: AiViewModel get() = mViewModel

    /**
     * Lets popup listeners decide whether the next list update jumps to the bottom.
     */
    fun setSendingState(toBottom: Boolean) {
        isNeedToBottom = toBottom
    }

    /**
     * Goes through sendAi, so it only resends when the button is in state 0 and the input holds
     * text.
     */
    fun regenerateAnswer(questionId: String) = sendAi(questionId)

    fun deleteIssue(deleteId: String) = deleteAi(deleteId)

    /**
     * Asks for confirmation first; deleting the open conversation resets the screen and the view
     * model before deleteChat is called.
     */
    private fun deleteAi(deleteId: String) {
        alertDialog
            .setGone()
            .setTitle("永久删除对话")
            .setMsg("删除后不可恢复，确定删除吗？")
            .setLeftButton("取消", null)
            .setRightButton("确定删除", R.color.theme_orange) {
                // 删除的是当前对话时先切换到新对话
                if (deleteId == mainAiDrawerAdapter.currentId) {
                    startNewAiIssue()
                    mViewModel.resetChat()
                }
                mViewModel.deleteChat(deleteId)
            }
            .show()
    }

    /**
     * An empty field returns at once with no animation and no hint change.
     */
    private fun clearTextGradually(editText: EditText, duration: Long = 30L) {
        val originalText = editText.text.toString()
        val length = originalText.length
        if (length == 0) {
            return
        }
        // 逐字删除输入框内容
        val animator = ValueAnimator.ofInt(length, 0)
        // With the default 30 ms the animation spans only a few frames, e.g. a 6-character draft
        // may go 6, 3, 0; each frame keeps the cursor at the end of the shortened text.
        animator.duration = duration
        animator.addUpdateListener { animation ->
            editText.setText(originalText.substring(0, animation.animatedValue as Int))
            editText.setSelection(editText.text.length)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // The end handler clears the field fully and restores the hint even if the last
            // animated frame did not reach zero.
            override fun onAnimationEnd(animation: Animator) {
                editText.setText("")
                editText.hint = getString(R.string.please_enter_your_question_to_help_you)
            }
        })
        animator.start()
    }

    override fun onNetworkStateChanged() {}

    /**
     * When the keyboard is open on leaving, it is hidden and llContent's bottom margin reset to 0
     * so the layout is not left raised; runCatching swallows any exception from these calls.
     */
    override fun onPause() {
        super.onPause()
        runCatching {
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.hideSoftInput(requireActivity())
                binding.editText.clearFocus()
                val layoutParams = binding.llContent.layoutParams
                if (layoutParams is MarginLayoutParams) {
                    layoutParams.bottomMargin = 0
                    binding.llContent.requestLayout()
                }
            }
        }
    }

    /**
     * Links button states 0, 1 and 2 to their drawables and starts in state 0 with the inactive
     * send icon.
     */
    private fun initStateImage() {
        binding.ivState.setStateDrawableMap(
            mutableMapOf(
                0 to R.drawable.ic_main_ai_send_defualt_false,
                1 to R.raw.ic_mian_ai_send_loading_gif,
                2 to R.drawable.ic_main_ai_stop
            )
        )
        binding.ivState.setState(0)
        binding.ivState.loadImageResource(R.drawable.ic_main_ai_send_defualt_false)
    }

    /**
     * Welcome views and the suggested-question list are shown exactly when the answer list and its
     * shadow are hidden, and the reverse.
     */
    private fun setWelcomeVisible(visible: Boolean) {
        binding.run {
            ivAvatar.visibleOrGone(visible)
            tvAvatarTitle.visibleOrGone(visible)
            tvAvatarTips.visibleOrGone(visible)
            fastIssue.visibleOrGone(visible)
            rcIssue.visibleOrGone(visible)
            llLogo.visibleOrGone(visible)
            rcCurrencyIssue.visibleOrGone(!visible)
            llShadow.visibleOrGone(!visible)
        }
    }

    /**
     * The second value of the pair becomes the dialog title and the first selects the buttons.
     */
    private fun showVip(
        vip: Pair<String, String>
    ) {
        val dialog = alertIconDialog
            .setGone()
            .setIcon(R.drawable.vip_up_icon)
            .setTitle(vip.second)
        // For a code other than the three listed, the dialog is configured but never shown.
        when (vip.first) {
            "63200" -> {
                dialog
                    .setLeftButton("开通会员", R.color.theme_orange) {
                        WebPageLauncher.openVipPage(mContext)
                    }
                    .setRightButton("暂不开通") {
                        alertDialog.dismiss()
                    }
                    .show()
            }
            "63202" -> {
                dialog
                    .setLeftButton("升级会员", R.color.theme_orange) {
                        WebPageLauncher.openVipPage(mContext)
                    }
                    .setRightButton("暂不开通") {
                        alertDialog.dismiss()
                    }
                    .show()
            }
            "80000" -> {
                dialog
                    .setLeftButton("知道啦", R.color.theme_orange) {
                    }
                    .show()
            }
        }

    }

}
