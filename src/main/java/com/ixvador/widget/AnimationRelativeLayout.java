/*
 * Shows a row of tab titles for a ViewPager and animates them as pages scroll: the selected title
 * is drawn at full size, and every other title is scaled down to minTextSize/maxTextSize and
 * shifted down and sideways. setViewPager must be called once, after the pager has an adapter; it
 * builds one TextView per title, sets each title's starting margin and scale, and registers a page
 * listener. During a swipe, onPageScrolled grows one title while the next shrinks, both driven by
 * positionOffset. A tap on a title runs onTextViewClick, which puts every title between the
 * current page and the tapped one into its final state and then jumps the pager to the tapped
 * page.
 */
package com.ixvador.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;

import java.util.List;

public class AnimationRelativeLayout extends RelativeLayout  {

    private final String TAG = "AnimationRelativeLayout";

    private ViewPager mViewPager;
    /**
     * 未选中状态字体颜色
     */
    private int defaultColor;

    /**
     * 选中状态字体颜色
     */
    private int selectColor;

    /**
     * 未选中状态 字体样式
     */
    private Typeface defaultFontStyle;

    /**
     * 选中状态 字体样式
     * */
    private Typeface selectFontStyle;

    /**
     * 最大字体大小
     */
    private float maxTextSize;

    /**
     * 最小字体大小
     */
    private float minTextSize;

    /**
     * 最小字体与最大字体之比
     */
    private float scale;

    /**
     * TextView 左间距(dp)  可负数
     */
    private int childMargin;

    public AnimationRelativeLayout(Context context) {
        this(context,null);
    }


    public AnimationRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * 构造方法
     * @param context {@link Context}
     * @param attrs {@link AttributeSet}
     * @param defStyleAttr int
     * */
    public AnimationRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

         final int STYLE_REGULAR = 0,
                STYLE_MEDIUM = 1,
                STYLE_BOLD = 2,
                STYLE_HEAVY = 3;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimationRelativeLayout);

        // Attributes are read by their position in R.styleable.AnimationRelativeLayout, so each
        // index must match that array's order; a size left unset reads as 0.
        maxTextSize = typedArray.getFloat(3,0f);

        minTextSize = typedArray.getFloat(4,0f);

        childMargin = typedArray.getInteger(0,0);

        defaultColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.theme_black));

        selectColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.theme_black));

        // Values 0 to 3 choose regular, medium, bold or heavy; any other value leaves that
        // typeface null, and the later setTypeface calls are skipped so the TextView keeps its own
        // font.
        int defaultStyle = typedArray.getInt(2, STYLE_REGULAR);
        int selectStyle = typedArray.getInt(6, STYLE_MEDIUM);

        // If loading a font throws, the error is printed and any typeface not yet assigned stays
        // null, which is handled like an unknown style.
        try {
            switch (defaultStyle) {
                case STYLE_REGULAR:
                    defaultFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_regular);
                    break;
                case STYLE_MEDIUM:
                    defaultFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_medium);
                    break;
                case STYLE_BOLD:
                    defaultFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_bold);
                    break;
                case STYLE_HEAVY:
                    defaultFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_heavy);
                    break;
            }

            switch (selectStyle) {
                case STYLE_REGULAR:
                    selectFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_regular);
                    break;
                case STYLE_MEDIUM:
                    selectFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_medium);
                    break;
                case STYLE_BOLD:
                    selectFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_bold);
                    break;
                case STYLE_HEAVY:
                    selectFontStyle = ResourcesCompat.getFont(getContext(), R.font.sanscn_heavy);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        typedArray.recycle();

        // For example, max 20 and min 14 give scale 0.7, which is the size a non-selected title is
        // drawn at. If maxTextSize is unset this divides by zero; setViewPager throws before the
        // value is used.
        scale = minTextSize / maxTextSize;
    }


    /**
     * 添加子view  TextView
     *
     * @param titles List<CharSequence>
     * */
    private void addTextView(List<CharSequence> titles) {
        // Child i must match title i, since the RIGHT_OF rule and all later getChildAt calls use
        // the same index, so the layout is expected to start with no children.
        for (int i = 0; i < titles.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(titles.get(i));
            // TextView.setTextSize(float) takes sp, so every title starts at full size; the
            // smaller size is reached later through scaleX and scaleY, not through text size.
            textView.setTextSize(maxTextSize);
            // A generated id is needed because the next title is placed RIGHT_OF this view's id.
            textView.setId(generateViewId());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i == 0) {

                if(selectFontStyle!=null) textView.setTypeface(selectFontStyle);

                textView.setTextColor(selectColor);


            } else {
                layoutParams.addRule(RelativeLayout.RIGHT_OF,getChildAt(i-1).getId());

                if (defaultFontStyle!=null) textView.setTypeface(defaultFontStyle);

                textView.setTextColor(defaultColor);
            }


            // Bottom-aligning every title makes them share a baseline edge, so a shrunken title
            // sits lower only by its translationY.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(textView, layoutParams);
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values; for example, 8dp at density 2.0 gives
        // 16.5, which truncates to 16px.
        return (int) (dpValue * scale + 0.5f);

    }


    /**
     * 从左至右动画
     *
     * @param view             TextView
     * @param positionOffset   float
     */
    private void leftBottomAnimation(TextView view, float positionOffset) {
        // 缩放
        view.setScaleX(1 - ((maxTextSize - minTextSize) / maxTextSize) * positionOffset);
        // Scale goes from 1 at offset 0 down to scale at offset 1; with max 20 and min 14, offset
        // 1 gives 1 − 0.3 = 0.7.
        view.setScaleY(1 - ((maxTextSize - minTextSize) / maxTextSize) * positionOffset);
        // Y轴位移
        float translationY = (maxTextSize - minTextSize) / 2 * positionOffset;
        // Drops the title by half the size difference; with max 20 and min 14 that is 3sp at
        // offset 1, converted to whole pixels.
        view.setTranslationY(spToPx(translationY));

        // 让view居中
        float translationX = (1 - scale) * -view.getTextSize() * view.length() / 2 * positionOffset;
        // Moves the title left by half the width it loses when shrunk, using text length ×
        // getTextSize() (px) as a width estimate; for example, 0.3 × 60px × 2 chars / 2 = 18px at
        // offset 1.
        view.setTranslationX(translationX);

    }


    /**
     * 从右至左动画
     *
     * @param view             TextView
     * @param positionOffset   float 偏移量 0-1
     */
    private void rightBottomAnimation(TextView view, float positionOffset) {
        // This is the mirror of leftBottomAnimation: offset 0 gives the shrunken, lowered,
        // right-shifted state, and offset 1 gives full size with no translation.
        float minScaleX = minTextSize / maxTextSize;
        // minScaleX + scaleX = 1
        float scaleX = (maxTextSize - minTextSize) / maxTextSize;

        // 缩放
        view.setScaleX(minScaleX + scaleX * positionOffset);
        view.setScaleY(minScaleX + scaleX * positionOffset);

        // Y轴位移
        float translationY = (maxTextSize - minTextSize) / 2 * (1 - positionOffset);
        // sp 转 px
        view.setTranslationY(spToPx(translationY));


        // 让view居中
        float translationX = (1 - scale) * view.getTextSize() * view.length() / 2 * (1 - positionOffset);
        view.setTranslationX(translationX);


    }

    private int spToPx(float translationY) {
        // Converts sp to px with the display's scaled density and truncates the result toward
        // zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, translationY, getResources().getDisplayMetrics());
    }

    /**
     * 添加事件
     * */
    private void setChildOnclickListener() {
        // finalI copies the loop index so each listener reports its own position.
        for (int i = 0; i < getChildCount(); i++) {
            final int finalI = i;
            View child = getChildAt(i);

            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTextViewClick(finalI);
                }
            });
        }
    }


    /**
     * TextView 的点击事件
     * */
    public void onTextViewClick(int index){

        // 当前
        int currentItem = mViewPager.getCurrentItem();
        // 点击的position 等于 当前position 返回
        if (currentItem == index) return;

        // Moving forward: the current title takes the fully shrunk left state, titles in between
        // are set, and the target takes offset 1 of rightBottomAnimation, which is full size with
        // no offset.
        if (currentItem < index) { // 动画方向 rightBottomAnimation 当前动画为 leftBottomAnimation

            leftBottomAnimation((TextView) getChildAt(currentItem),1);

            for (int i = index-1; i > currentItem; i--) {
                rightBottomAnimation((TextView) getChildAt(i),1);
                leftBottomAnimation((TextView) getChildAt(i),1);
            }

            rightBottomAnimation((TextView) getChildAt(index),1);

        }else if (currentItem > index){ // 动画方向 leftBottomAnimation 当前动画为 rightBottomAnimation

            // Moving backward: rightBottomAnimation at 0 shrinks the current title, and
            // leftBottomAnimation at 0 gives the target full size.
            rightBottomAnimation((TextView) getChildAt(currentItem),0);

            for (int i = currentItem-1; i > index; i--) {
                leftBottomAnimation((TextView) getChildAt(i),0);
                rightBottomAnimation((TextView) getChildAt(i),0);
            }

            leftBottomAnimation((TextView) getChildAt(index),0);

        }

        //切换fragment显示
        mViewPager.setCurrentItem(index, false);
    }

    public void setViewPager(ViewPager viewPager, List<CharSequence> titles) {
        mViewPager = viewPager;
        // Must be checked before scale is used, because a zero maxTextSize makes scale NaN or
        // infinite.
        if(maxTextSize<=0){
            throw new IllegalStateException("AnimationRelativeLayout的 maxTextSize 必须设置 且必须 > 0");
        }
        // The counts must match because the listeners index children by page position;
        // getAdapter() must be non-null here.
        if(titles.size() != mViewPager.getAdapter().getCount()){
            throw new IllegalStateException("viewPager的fragment数量 与 titles长度不一致");
        }
        addTextView(titles);
        for (int i = 0; i < getChildCount(); i++) {
            // 初始化 让文本全部居中
            if (i == 0){
                setMarginLeft(getChildAt(i),dip2px(childMargin));
            }else {

                // Pulls later titles left by the width lost when the title before them shrinks,
                // estimated from text length. For example, 2 chars × 20 × 0.3 = 12sp, which is
                // converted to px and subtracted from the dp margin.
                float spToPx = ((TextView) getChildAt(i)).length() * maxTextSize * (1 - scale);

                setMarginLeft(getChildAt(i),dip2px(childMargin) - spToPx(spToPx));

            }
            // 设置初始状态 缩小并下移
            if (i > 0) {
                // Every title except the first starts shrunk and shifted, matching page 0 being
                // selected.
                rightBottomAnimation((TextView) getChildAt(i), 0);
            }

        }
        // 监听viewpager滑动
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The last page has no following title, so position+1 would be out of range;
                // scrolling from it is ignored.
                if (position < mViewPager.getAdapter().getCount() - 1) {
                    // Colour and typeface change over at the halfway point; for example, offset
                    // 0.3 still shows the left title as selected.
                    if (positionOffset < 0.5) {
                        if(selectFontStyle!=null) ((TextView) getChildAt(position)).setTypeface(selectFontStyle);

                        ((TextView) getChildAt(position)).setTextColor(selectColor);
                        if (defaultFontStyle!=null) ((TextView) getChildAt(position + 1)).setTypeface(defaultFontStyle);
                        ((TextView) getChildAt(position + 1)).setTextColor(defaultColor);


                    } else {
                        if(defaultFontStyle!=null) ((TextView) getChildAt(position)).setTypeface(defaultFontStyle);
                        ((TextView) getChildAt(position)).setTextColor(defaultColor);
                        if (selectFontStyle!=null) ((TextView) getChildAt(position + 1)).setTypeface(selectFontStyle);
                        ((TextView) getChildAt(position + 1)).setTextColor(selectColor);
                    }

                    // 从左至右动画
                    leftBottomAnimation((TextView) getChildAt(position), positionOffset);
                    // 从右至左动画
                    rightBottomAnimation((TextView) getChildAt(position + 1), positionOffset);


                }
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every title so exactly one, the selected page, has the select colour
                // and typeface.
                for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                    TextView child = (TextView) getChildAt(i);
                    if (i == position) {
                        if(selectFontStyle!=null) child.setTypeface(selectFontStyle);
                        child.setTextColor(selectColor);
                    } else {
                        if (defaultFontStyle!=null) child.setTypeface(defaultFontStyle);
                        child.setTextColor(defaultColor);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 让子view 有点击事件
        setChildOnclickListener();

        // 默认选中第一项
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                onTextViewClick(0);
            }
        });

    }

    /**
     * 设置组件左间距
     *
     * @param v          {@link View} 组件
     * @param px         int 间距
     */
    private void setMarginLeft(View v, int px) {
        // Only margin-capable params are changed; setMargins also resets top, right and bottom to
        // 0. requestLayout makes the new margin take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(px, 0, 0, 0);
            v.requestLayout();
        }


    }

}
