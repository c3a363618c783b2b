/*
 * Shows a titled screen with a collection icon, a horizontally scrolling row of radio-button tabs
 * and a paged view whose tabs come from a navigation list fetched over the network. onCreate reads
 * the mode and ids from the intent extras and builds the static UI, then GetData fetches the list.
 * On success, initTab builds the tab titles, initRadioButton creates one button per title, and
 * initListener attaches the pager adapter and both listeners. Every tab change builds a fresh
 * MessageSelect from the selection fields and stores it under the "messageSelect" key, and the
 * pager and radio group keep each other's selection in step. onResume reloads the collection count
 * and shows it as a badge on the icon.
 */
package com.ixvador.activity.select;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.SelectPagerAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.fragment.select.showClassificationBottomDialog;
import com.ixvador.jingfile_module.bean.ResourceTypeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.select.MessageSelect;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.SPUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.LazyViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

/**
 * Tab position 0 is always an extra leading tab, so a tab at position i maps to list entry i - 1
 * in JxNavData (mode 1) or jxModel (mode 0).
 */
public class ClassificationActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mViewPager)
    LazyViewPager mViewPager;
    /**
     * Top-level navigation entries from getjxnav; still null until the request succeeds, and
     * initTab runs only after that.
     */
    private List<ResourceTypeBean> JxNavData;
    /**
     * Display width in pixels, captured once in onCreate and compared against button positions in
     * scrollToFocus.
     */
    private int screenWidth;
    /**
     * Mode from the intent extras: 1 builds one tab per top-level entry, 0 builds one tab per
     * child of the entry whose id equals atypes; any other value builds no tabs.
     */
    private int flags;
    /**
     * Child id of the current selection; "0" on the leading tab and in mode 1, and otherwise the
     * id of jxModel entry i - 1.
     */
    private String scid;
    String title;
    /**
     * Pager position of the current selection, copied into each MessageSelect.
     */
    private int flag = 0;
    /**
     * Position of the last selected tab, compared with a clicked tab's id to tell a repeat tap,
     * which opens the bottom dialog, from a tab switch.
     */
    private int tag = 0;
    /**
     * Id of the last clicked radio button; ids equal tab positions because initRadioButton assigns
     * setId(i).
     */
    private int checks = 0;
    private Drawable drawable;
    /**
     * Type id received from the intent; atype starts from it and is restored from it on every
     * mode-0 selection.
     */
    private String atypes;
    private String atype;
    private String scid2;
    private String keywords;
    private int pg;
    private QBadgeView badge;
    /**
     * Children of the JxNavData entry matching atypes, used only in mode 0; stays the empty
     * initial list when no entry matches.
     */
    List<ResourceTypeBean.ChildBeanX> jxModel = new ArrayList<>();
    /**
     * Scratch value holding the shortened label of the tab being built in initTab.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no extras, flags stays 0 and atypes stays null, so no entry id equals it and only
        // the leading tab is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            flags = bundle.getInt("flags");
            atypes = bundle.getString("atypes");
            title = bundle.getString("title");
        }
        initUI();
        GetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge reflects changes made elsewhere, such
        // as in CollectionActivity.
        refresh();
    }

    /**
     * Fetches the collection count; only DataResultException errors show a toast, and any other
     * failure is ignored without feedback.
     */
    private void refresh() {
        RetrofitUtil.getInstance().ucolct(MyApplication.getToken(), new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException)
                    TToast.show(((DataResultException) e).getMsg());
            }

            @Override
            public void onNext(BaseResponse<String> accountModelBaseResponse) {
                // Only status "1" with non-empty data updates the badge; otherwise the badge and
                // the click listener from initUI stay as they are.
                if (accountModelBaseResponse.getStatus().equals("1")) {
                    String bookMarks = accountModelBaseResponse.getData();
                    if (!StringUtil.isEmpty(bookMarks)) {
                        updateCollection(bookMarks);
                        // Replaces the ungated listener set in initUI with one that opens
                        // CollectionActivity only when ClickUtils.isFastClick allows it.
                        ivCollection.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    toActivity(CollectionActivity.class);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Turns the count string into a badge on the collection icon; a non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void updateCollection(String amount) {
        int count = Integer.parseInt(amount);

        // The badge view is created once and then reused on each refresh.
        if (badge == null) {
            badge = new QBadgeView(mContext);
        }

        if (ivCollection != null) {
            badge.bindTarget(ivCollection);
            badge.setBadgeNumber(count);
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_red));
            // A count of 0 detaches the badge from its parent instead of showing a zero.
            if (count == 0) {
                ViewGroup vp = (ViewGroup) badge.getParent();
                vp.removeView(badge);
            }
        }
    }

    /**
     * Sets the title from the intent and wires back navigation; the icon gets an immediate click
     * listener that refresh later replaces.
     */
    private void initUI() {
        tvTitle.setText(title);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(CollectionActivity.class);
            }
        });
    }

    /**
     * Loads the navigation list; on status "1" it stores the list and builds the tabs unless the
     * activity is already finishing.
     */
    private void GetData() {
        RetrofitUtil.getInstance().getjxnav(MyApplication.getToken(), new Subscriber<BaseResponse<List<ResourceTypeBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException)
                    TToast.show(((DataResultException) e).getMsg());
            }

            @Override
            public void onNext(BaseResponse<List<ResourceTypeBean>> accountModelBaseResponse) {
                if (accountModelBaseResponse.getStatus().equals("1")) {
                    JxNavData = accountModelBaseResponse.getData();
                    if (!mContext.isFinishing()) {
                        // initTab creates views, so it is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initTab();
                            }
                        });
                    }
                }
            }
        });
    }

    //动态设置Tab数据
    private List<String> titles = new ArrayList<>();

    private void initTab() {
        // Clearing first keeps titles from collecting labels from an earlier call.
        if (titles.size() > 0) {
            titles.clear();
        }
        // Mode 1 uses every top-level name, for example entries A, B, C give the titles 热门, A, B,
        // C.
        if (flags == 1) {
            for (int i = 0; i < JxNavData.size(); i++) {
                //循环添加
                titles.add(JxNavData.get(i).getName());
            }
            // Inserted after the loop at index 0, which shifts every name one position right to
            // match the i - 1 mapping.
            titles.add(0, "热门");
        } else if (flags == 0) {
            titles.add(0, "全部");
            for (int i = 0; i < JxNavData.size(); i++) {
                // If several entries share the id, the last match wins; if none matches, jxModel
                // keeps its previous value.
                if (JxNavData.get(i).getId().equals(atypes)) {
                    jxModel = JxNavData.get(i).getChild();
                }
            }

            if (jxModel.size() > 0) {
                for (int i = 0; i < jxModel.size(); i++) {
                    String tabName = jxModel.get(i).getName();
                    // Labels made only of characters in the first pattern keep 5 characters once
                    // they reach 8, for example "Photoshop" (9) becomes "Photo...".
                    if (isValidEnglishOrChinese(tabName)) {
                        if (tabName.length() >= 8) {
                            name = tabName.substring(0, 5) + "...";
                        } else {
                            name = tabName;
                        }
                    } else if (isValidEnglishandChinese(tabName)) {
                        if (tabName.length() >= 8) {
                            name = tabName.substring(0, 8) + "...";
                        } else {
                            name = tabName;
                        }
                    } else {
                        if (tabName.length() >= 5) {
                            name = tabName.substring(0, 4) + "...";
                        } else {
                            name = tabName;
                        }
                    }
                    titles.add(name);
                }
            }
        }
        // The button count equals titles.size(), so buttons, pager pages and title indexes share
        // the same positions.
        initRadioButton(titles);
    }

    /**
     * True only when the whole string consists of characters from the bracketed set, which holds
     * ASCII letters, digits and a list of ASCII and full-width punctuation; an empty string does
     * not match because of the +.
     */
    public static boolean isValidEnglishOrChinese(String string) {
        if (string == null) {
            return false;
        }
        if (string.matches("[a-zA-Z0-9-[`~!@#$^&*()=|{}':;',\\\\[\\\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]]+")) {
            return true;
        }
        return false;
    }


    /**
     * True when the string contains at least one ASCII letter anywhere; null returns false.
     */
    public static boolean isValidEnglishandChinese(String string) {
        if (string == null) {
            return false;
        }

        if (string.matches(".*[a-zA-Z].*")) {
            return true;
        }

        return false;
    }

    /**
     * Scrolls to the checked button's left edge only when its right edge reaches the screen width
     * and otherwise back to 0. For example, with a 1080 px screen, a button at x 810 and 265 wide
     * ends at 1075, so the row scrolls to 0, while one at x 1075 makes it scroll to 1075.
     */
    private void scrollToFocus() {
        int l = 0;
        // The checked id is looked up as a view id, which works because button ids are their
        // positions.
        View focus = findViewById(mRadioGroup.getCheckedRadioButtonId());
        int coordinateX = (int) focus.getX();
        if ((coordinateX + focus.getWidth()) >= screenWidth) {
            l = coordinateX;
        }
        mHorizontalScrollView.smoothScrollTo(l, 0);
    }

    private void initRadioButton(List<String> titleList) {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same params object is shared by every button, so the margins set inside the loop
        // apply to all of them.
        for (int i = 0; i < titleList.size(); i++) {
            RadioButton btn = new RadioButton(this);
            // The id and tag both equal the position, which later lets checkId index the title
            // lists and the pager directly.
            btn.setId(i);
            btn.setTag(i);
            params.setMargins(20, 0, 20, 0);
            btn.setTextSize(13f);
            btn.setPadding(10, 0, 10, 0);
            btn.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            btn.setSingleLine(false);
            btn.setMaxLines(1);
            btn.setBackground(null);
            ColorStateList csl = mContext.getResources().getColorStateList(R.color.btn_title_text_selector);
            btn.setTextColor(csl);
            // 一个屏幕最多显示4个
            btn.setWidth((width - 20) / 4);
            btn.setGravity(Gravity.CENTER);
            drawable = getResources().getDrawable(R.drawable.radio_choose);
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            btn.setCompoundDrawablePadding(10);
            // An empty bitmap drawable replaces the radio circle, leaving only the text and the
            // bottom indicator drawable.
            btn.setButtonDrawable(new BitmapDrawable((Bitmap) null));

            // In mode 1 every tab after the first gets the icon font and a down-arrow glyph,
            // marking tabs whose repeat tap opens the dialog.
            if (flags == 1) {
                if (i == 0) {
                    btn.setText(titleList.get(i));
                } else {
                    btn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf"));
                    btn.setText(titleList.get(i) + "  " + getResources().getString(R.string.icon_down1));
                }
            } else {
                if (i == 0) {
                    btn.setText(titleList.get(i));
                } else {
                    // In mode 0 the glyph appears only when jxModel has more than one entry and
                    // its second entry has a child list, the same test that enables the dialog on
                    // a repeat tap.
                    if (jxModel.size() > 1 && jxModel.get(1).getChild() != null) {
                        btn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf"));
                        btn.setText(titleList.get(i) + "  " + getResources().getString(R.string.icon_down1));
                    } else {
                        btn.setText(titleList.get(i));
                    }
                }
            }
            mRadioGroup.addView(btn, params);
        }
        initListener();
    }

    /**
     * Resets the selection to the first tab and stores that state before the adapter is set, so
     * the stored object already describes position 0 when the first page is shown.
     */
    private void initListener() {
        atype = atypes;

        if (flags == 1) {
            scid = String.valueOf(0);
        } else {
            scid = String.valueOf(0);
        }
        tag = 0;
        checks = 0;
        flag = 0;
        pg = 1;
        scid2 = String.valueOf(0);
        keywords = "";
        MessageSelect ms = new MessageSelect();
        ms.setFlag(flag);
        ms.setFlags(flags);
        ms.setAtype(atype);
        ms.setKeywords(keywords);
        ms.setPg(pg);
        ms.setScid2(scid2);
        ms.setScid(scid);
        // Checking id 0 fires no onCheckedChanged here because the listener is attached further
        // down, so the first button gets no click listener until some later check change.
        mRadioGroup.check(0);

        SPUtil.setObject(mContext, "messageSelect", ms);

        // The adapter receives the titles list, so its page count follows the same positions as
        // the buttons.
        mViewPager.setAdapter(new SelectPagerAdapter(getSupportFragmentManager(), titles));
        mViewPager.setOffscreenPageLimit(1);

        //补充：ViewPager的监听用法
        mViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe updates flag and tag to the new position, so a later tap on the same tab
                // counts as a repeat tap and opens the dialog.
                flag = i;
                tag = flag;
                if (flags == 1) {
                    // In mode 1 the leading tab uses atype "0", whereas the mode-0 leading tab
                    // restores atype from atypes.
                    if (i == 0) {
                        MobclickAgent.onEvent(mContext, "homeRuanMenclassify");
                        atype = String.valueOf(0);
                        scid = String.valueOf(0);
                        pg = 1;
                        scid2 = String.valueOf(0);
                        keywords = "";
                        MessageSelect ms = new MessageSelect();
                        ms.setFlag(flag);
                        ms.setAtype(atype);
                        ms.setKeywords(keywords);
                        ms.setPg(pg);
                        ms.setFlags(flags);
                        ms.setScid2(scid2);
                        ms.setScid(scid);

                        SPUtil.setObject(mContext, "messageSelect", ms);

                    } else {
                        pg = 1;
                        // The pager position is offset by one because of the leading tab, for
                        // example position 3 reads JxNavData entry 2.
                        atype = JxNavData.get(i - 1).getId();
                        Log.d("atype1:", atype + "");
                        // Only these five atype ids send an analytics event; any other id sends
                        // none.
                        if (atype.equals("1")) {
                            //ppt
                            MobclickAgent.onEvent(mContext, "homepptclassify");
                        } else if (atype.equals("26")) {
                            //word
                            MobclickAgent.onEvent(mContext, "homewordclassify");
                        } else if (atype.equals("33")) {
                            //知识
                            MobclickAgent.onEvent(mContext, "homeknowclassify");
                        } else if (atype.equals("37")) {
                            //软件
                            MobclickAgent.onEvent(mContext, "homeRuanJianclassify");
                        } else if (atype.equals("42")) {
                            //游戏
                            MobclickAgent.onEvent(mContext, "homegameclassify");
                        }
                        scid = String.valueOf(0);
                        scid2 = String.valueOf(0);
                        keywords = "";
                        MessageSelect ms = new MessageSelect();
                        ms.setFlag(flag);
                        ms.setAtype(atype);
                        ms.setKeywords(keywords);
                        ms.setPg(pg);
                        ms.setScid2(scid2);
                        ms.setFlags(flags);
                        ms.setScid(scid);

                        SPUtil.setObject(mContext, "messageSelect", ms);

                    }
                } else {
                    if (i == 0) {
                        atype = atypes;
                        scid = String.valueOf(0);
                        pg = 1;
                        scid2 = String.valueOf(0);
                        keywords = "";
                        MessageSelect ms = new MessageSelect();
                        ms.setFlag(flag);
                        ms.setAtype(atype);
                        ms.setKeywords(keywords);
                        ms.setPg(pg);
                        ms.setFlags(flags);
                        ms.setScid2(scid2);
                        ms.setScid(scid);

                        SPUtil.setObject(mContext, "messageSelect", ms);

                    } else {
                        pg = 1;
                        atype = atypes;
                        // In mode 0 atype stays at the intent value and only the child id changes,
                        // taken from jxModel entry i - 1.
                        scid = jxModel.get(i - 1).getId();
                        scid2 = String.valueOf(0);
                        keywords = "";
                        MessageSelect ms = new MessageSelect();
                        ms.setFlag(flag);
                        ms.setFlags(flags);
                        ms.setAtype(atype);
                        ms.setKeywords(keywords);
                        ms.setPg(pg);
                        ms.setScid2(scid2);
                        ms.setScid(scid);

                        SPUtil.setObject(mContext, "messageSelect", ms);

                    }
                }
                // Moves the radio selection to match the swiped page, which fires onCheckedChanged
                // and scrolls the row.
                mRadioGroup.check(mRadioGroup.getChildAt(i).getId());

            }
        });

        //补充：RadioGroup选中的监听事件用法
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Runs on every check change, whether it comes from a swipe or a tap, and then
                // sets a new click listener on the newly checked button, replacing any earlier
                // one.
                scrollToFocus();
                ((RadioButton) findViewById(checkId)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkId equals the tab position, so it is used both as the pager index
                        // and, minus one, as the list index.
                        checks = checkId;
                        flag = checks;
                        if (flags == 1) {
                            // Tapping the leading tab always resets to the default selection and
                            // never opens the dialog.
                            if (checks == 0) {
                                tag = checks;
                                atype = String.valueOf(0);
                                MobclickAgent.onEvent(mContext, "homeRuanMenclassify");
                                scid = String.valueOf(0);
                                pg = 1;
                                scid2 = String.valueOf(0);
                                keywords = "";
                                MessageSelect ms = new MessageSelect();
                                ms.setFlag(flag);
                                ms.setAtype(atype);
                                ms.setFlags(flags);
                                ms.setKeywords(keywords);
                                ms.setPg(pg);
                                ms.setScid2(scid2);
                                ms.setScid(scid);

                                SPUtil.setObject(mContext, "messageSelect", ms);

                                mViewPager.setCurrentItem(checks);
                            } else {
                                // A tab equal to tag is already the current one, so the tap opens
                                // the bottom dialog for that entry instead of switching pages; the
                                // dialog gets the list index checks - 1 and the entry's id.
                                if (tag == (checks)) {
                                    tag = checks;
                                    new showClassificationBottomDialog().BottomDialog(mContext, JxNavData, flags, atypes, checks - 1, JxNavData.get(checkId - 1).getId());
                                } else {
                                    // A different tab is first recorded in tag, and the new state
                                    // is stored before setCurrentItem so it is already saved when
                                    // the page changes; the pager's onPageSelected then rebuilds
                                    // and stores the same selection again.
                                    tag = checks;
                                    pg = 1;
                                    atype = JxNavData.get(checks - 1).getId();
                                    Log.d("atype2:", atype + "");
                                    if (atype.equals("1")) {
                                        //ppt
                                        MobclickAgent.onEvent(mContext, "homepptclassify");
                                    } else if (atype.equals("26")) {
                                        //word
                                        MobclickAgent.onEvent(mContext, "homewordclassify");
                                    } else if (atype.equals("33")) {
                                        //知识
                                        MobclickAgent.onEvent(mContext, "homeknowclassify");
                                    } else if (atype.equals("37")) {
                                        //软件
                                        MobclickAgent.onEvent(mContext, "homeRuanJianclassify");
                                    } else if (atype.equals("42")) {
                                        //游戏
                                        MobclickAgent.onEvent(mContext, "homegameclassify");
                                    }
                                    scid = String.valueOf(0);
                                    scid2 = String.valueOf(0);
                                    keywords = "";
                                    MessageSelect ms = new MessageSelect();
                                    ms.setFlag(flag);
                                    ms.setFlags(flags);
                                    ms.setAtype(atype);
                                    ms.setKeywords(keywords);
                                    ms.setPg(pg);
                                    ms.setScid2(scid2);
                                    ms.setScid(scid);

                                    SPUtil.setObject(mContext, "messageSelect", ms);

                                    mViewPager.setCurrentItem(checks);
                                }
                            }
                        } else {
                            // The dialog path exists in mode 0 only when the second child has its
                            // own child list; without it, every tap on a non-leading tab simply
                            // switches pages.
                            if (jxModel.size() > 1 && jxModel.get(1).getChild() != null) {
                                Log.d("tag:", tag + "");
                                Log.d("tag1:", checks + "");
                                if (checks == 0) {
                                    tag = checks;
                                    atype = atypes;
                                    scid = String.valueOf(0);
                                    pg = 1;
                                    scid2 = String.valueOf(0);
                                    keywords = "";
                                    MessageSelect ms = new MessageSelect();
                                    ms.setFlag(flag);
                                    ms.setAtype(atype);
                                    ms.setFlags(flags);
                                    ms.setKeywords(keywords);
                                    ms.setPg(pg);
                                    ms.setScid2(scid2);
                                    ms.setScid(scid);
                                    SPUtil.setObject(mContext, "messageSelect", ms);
                                    mViewPager.setCurrentItem(checks);
                                } else {
                                    if (tag == (checks)) {
                                        tag = checks;
                                        // Passes the whole JxNavData list with the jxModel index
                                        // and the child id, so the dialog is opened with both the
                                        // top-level list and the selected child.
                                        new showClassificationBottomDialog().BottomDialog(mContext, JxNavData, flags, atypes, checks - 1, jxModel.get(checkId - 1).getId());
                                    } else {
                                        tag = checks;
                                        pg = 1;
                                        atype = atypes;
                                        scid = jxModel.get(checks - 1).getId();
                                        scid2 = String.valueOf(0);
                                        keywords = "";
                                        MessageSelect ms = new MessageSelect();
                                        ms.setFlag(flag);
                                        ms.setAtype(atype);
                                        ms.setFlags(flags);
                                        ms.setKeywords(keywords);
                                        ms.setPg(pg);
                                        ms.setScid2(scid2);
                                        ms.setScid(scid);
                                        SPUtil.setObject(mContext, "messageSelect", ms);
                                        mViewPager.setCurrentItem(checks);
                                    }
                                }
                            } else {
                                // With no dialog in this path, even a repeat tap on the current
                                // tab stores the state again and calls setCurrentItem for the page
                                // already shown.
                                if (checks == 0) {
                                    tag = checks;
                                    atype = atypes;
                                    scid = String.valueOf(0);
                                    pg = 1;
                                    scid2 = String.valueOf(0);
                                    keywords = "";
                                    MessageSelect ms = new MessageSelect();
                                    ms.setFlag(flag);
                                    ms.setAtype(atype);
                                    ms.setFlags(flags);
                                    ms.setKeywords(keywords);
                                    ms.setPg(pg);
                                    ms.setScid2(scid2);
                                    ms.setScid(scid);
                                    SPUtil.setObject(mContext, "messageSelect", ms);
                                    mViewPager.setCurrentItem(checks);
                                } else {
                                    tag = checks;
                                    pg = 1;
                                    atype = atypes;
                                    scid = jxModel.get(checks - 1).getId();
                                    scid2 = String.valueOf(0);
                                    keywords = "";
                                    MessageSelect ms = new MessageSelect();
                                    ms.setFlag(flag);
                                    ms.setAtype(atype);
                                    ms.setFlags(flags);
                                    ms.setKeywords(keywords);
                                    ms.setPg(pg);
                                    ms.setScid2(scid2);
                                    ms.setScid(scid);
                                    SPUtil.setObject(mContext, "messageSelect", ms);
                                    mViewPager.setCurrentItem(checks);
                                }
                            }
                        }
                    }
                });
            }
        });
    }
}
