/*
 * Runs a looping demo animation inside loadView: the container zooms in, a tap marker pulses over
 * the current image, that image slides out to the left while the next slides in from the right,
 * and a last image fades in before the cycle restarts. Each step starts the next from its
 * onAnimationEnd listener, in this order: parentScaleAnimBig, alphaClick(ivClick1), outImage(iv1)
 * with inputImage(iv2), parentScaleAnimSmall, alphaClick(ivClick2) and so on, then
 * alphaImage(iv5), then startAnimator again. The shared isCancel flag stops the chain once any
 * step is cancelled. onPause cancels every stored animator.
 */
package com.ixvador.module_main.fragment

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import app.ext.ViewVisibility

import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.GalleryFragment2Binding
import com.ixvador.module_main.activity.GalleryActivity

import me.jessyan.autosize.internal.CustomAdapt

class GalleryFragment2 : BaseFragment<GalleryFragment2Binding, GeneralViewModel>(), CustomAdapt {
    // loadView 放大 1.2 倍时保持底部不动所需的 Y 偏移
    var bottomBase: Float = 0f
    /**
     * Set to true by any step's onAnimationCancel and checked in the listeners before the next
     * step starts, so one cancellation stops the whole chain. Only startAnimator sets it back to
     * false.
     */
    var isCancel = false
    /**
     * Each animator field holds only the most recently created instance, and that instance is the
     * one onPause cancels. Earlier instances are not kept.
     */
    var parentScaleAnimBigSet: AnimatorSet? = null
    var parentScaleAnimSmallSet: AnimatorSet? = null
    var alphaImage: ObjectAnimator? = null
    var translateOutImage: ObjectAnimator? = null
    var translateInputImage: ObjectAnimator? = null
    var translateAlphaImage: ObjectAnimator? = null
    var alphaClickAnimBigSet: AnimatorSet? = null

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): GalleryFragment2Binding {
        return GalleryFragment2Binding.inflate(inflater, container, false)
    }

    override fun onNetworkStateChanged() {

    }


    override fun onClick(v: View) {

    }

    /**
     * Together with isBaseOnWidth returning false, AutoSize scales the layout by screen height
     * against a design height of 778.
     */
    override fun getSizeInDp(): Float {
        return 778f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun init() {

        // The button acts only when the host is a GalleryActivity. With any other host, or with no
        // attached activity, the tap does nothing.
        binding.tvNext.setOnClickListener {
            val activity = activity
            if (activity != null) {
                if (activity is GalleryActivity) {
                    activity.jumpToNextFragment()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting waits until loadView has been laid out, so the height used for bottomBase is the
        // measured value.
        binding.loadView.post {
            // The fragment may be paused before this block runs. Starting at that point would
            // leave a chain running that no onPause will cancel.
            if (!isResumed) return@post
            // Example: a height of 500 gives 500 × (1 − 1.2) / 2 = −50. This moves the view up by
            // the 50 px it grows below its centre when scaled 1.2 about the default centre pivot.
            bottomBase = binding.loadView.height * (1 - 1.2f) / 2
            startAnimator()
        }
    }

    override fun onPause() {
        // Drops any pending startAnimator restart posted by alphaImage, so the loop cannot resume
        // while the fragment is paused.
        mHandler.removeCallbacksAndMessages(null)
        // Cancelling a running animator calls onAnimationCancel, which sets isCancel before
        // onAnimationEnd runs. As a result, no end listener starts another step.
        parentScaleAnimBigSet?.cancel()
        parentScaleAnimSmallSet?.cancel()
        alphaImage?.cancel()
        translateOutImage?.cancel()
        translateInputImage?.cancel()
        translateAlphaImage?.cancel()
        alphaClickAnimBigSet?.cancel()
        // With a single value, each animator runs from loadView's current scale and offset back to
        // the resting state over the default duration. This undoes a zoom that was cut off
        // partway.
        ObjectAnimator.ofFloat(binding.loadView, "scaleX", 1f).start()
        ObjectAnimator.ofFloat(binding.loadView, "scaleY", 1f).start()
        ObjectAnimator.ofFloat(binding.loadView, "translationY", 0f).start()
        // Kept out of view until parentScaleAnimBig shows it again on the next cycle.
        ViewVisibility.gone(binding.loadView)
        super.onPause()
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    override fun addOnclickListener() {

    }

    /**
     * 切图
     */
    fun outImage(b: View) {
        // A single target value makes the view slide from its current translationX to one full
        // loadView width to the left.
        translateOutImage =
            ObjectAnimator.ofFloat(b, "translationX", -1.0f * binding.loadView.width)
        translateOutImage?.setDuration(666)
        translateOutImage?.setInterpolator(AccelerateDecelerateInterpolator())
        translateOutImage?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd still fires after a cancel, so this flag keeps a cancelled slide
                // from starting the next step.
                if (!isCancel) {
                    ViewVisibility.hide(b)
                    // The next step depends on which image left: iv1 leads to the zoom-out, iv2 to
                    // the third tap marker, and iv3 to fading in iv5.
                    if (b == binding.iv1) {
                        parentScaleAnimSmall()
                    } else if (b == binding.iv2) {
                        alphaClick(binding.ivClick3)
                    } else if (b == binding.iv3) {
                        alphaImage(binding.iv5)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        translateOutImage?.start()
    }

    /**
     * Plays a three-step tap pulse on b, then starts the matching image slide. Which marker is
     * pulsed decides which images move.
     */
    fun alphaClick(b: View) {
        alphaClickAnimBigSet = AnimatorSet()
        val animation_click_0 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.7f)
        val animation_click_1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.7f)
        // The alpha holder has one value, so it goes from the current alpha to 0. With a duration
        // of 0, this step resets the marker to 0.7 scale and makes it invisible before it is
        // shown.
        val animation_click_2 = PropertyValuesHolder.ofFloat("alpha", 0f)
        val animSet_click_big_1 =
            ObjectAnimator.ofPropertyValuesHolder(b, animation_click_0, animation_click_1, animation_click_2)
        animSet_click_big_1.setDuration(0)

        // The pulse shrinks from 0.7 to 0.5 while fading in to 0.6 over 250 ms. It then grows from
        // 0.5 to 1.2 while fading out over 250 ms, for 500 ms in total.
        val animation_click_big_0 = PropertyValuesHolder.ofFloat("scaleX", 0.7f, 0.5f)
        val animation_click_big_1 = PropertyValuesHolder.ofFloat("scaleY", 0.7f, 0.5f)
        val animation_click_big_2 = PropertyValuesHolder.ofFloat("alpha", 0f, 0.6f)
        val animSet_click_big_2 = ObjectAnimator.ofPropertyValuesHolder(
            b,
            animation_click_big_0,
            animation_click_big_1,
            animation_click_big_2
        )
        animSet_click_big_2.setDuration(250)
        animSet_click_big_2.setInterpolator(AccelerateDecelerateInterpolator())

        val animation_click_big_3 = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.2f)
        val animation_click_big_4 = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.2f)
        val animation_click_big_5 = PropertyValuesHolder.ofFloat("alpha", 0.6f, 0f)
        val animSet_click_big_3 = ObjectAnimator.ofPropertyValuesHolder(
            b,
            animation_click_big_3,
            animation_click_big_4,
            animation_click_big_5
        )
        animSet_click_big_3.setDuration(250)
        animSet_click_big_3.setInterpolator(AccelerateDecelerateInterpolator())
        alphaClickAnimBigSet?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!isCancel) ViewVisibility.show(b)
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isCancel) {
                    ViewVisibility.gone(b)
                    // Each marker slides the current image out and the next image in at the same
                    // time, so both 666 ms translations run together.
                    if (b == binding.ivClick1) {
                        outImage(binding.iv1)
                        inputImage(binding.iv2)
                    } else if (b == binding.ivClick2) {
                        outImage(binding.iv2)
                        inputImage(binding.iv3)
                    } else if (b == binding.ivClick3) {
                        outImage(binding.iv3)
                        inputImage(binding.iv4)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The first marker follows the zoom-in after 333 ms. The later markers wait 1000 ms so the
        // newly arrived image rests on screen first.
        if (b == binding.ivClick1) {
            alphaClickAnimBigSet?.setStartDelay(333)
        } else {
            alphaClickAnimBigSet?.setStartDelay(1000)
        }
        alphaClickAnimBigSet?.playSequentially(animSet_click_big_1, animSet_click_big_2, animSet_click_big_3)
        alphaClickAnimBigSet?.start()
    }

    /**
     * 输入图
     */
    fun inputImage(b: View) {
        // Starts one loadView width to the right and slides to 0, so the result does not depend on
        // where an earlier cycle left the view.
        translateInputImage = ObjectAnimator.ofFloat(b, "translationX", 1f * binding.loadView.width, 0f)
        translateInputImage?.setDuration(666)
        translateInputImage?.setInterpolator(AccelerateDecelerateInterpolator())
        translateInputImage?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!isCancel) {
                    ViewVisibility.show(b)
                }
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        translateInputImage?.start()
    }

    /**
     * Last step of a cycle: fades b in from 0, then uses mHandler to schedule startAnimator 1333
     * ms later. onPause clears that pending call.
     */
    fun alphaImage(b: View) {
        translateAlphaImage = ObjectAnimator.ofFloat(b, "alpha", 0f, 1f)
        translateAlphaImage?.setDuration(666)
        translateAlphaImage?.setInterpolator(AccelerateDecelerateInterpolator())
        translateAlphaImage?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!isCancel) {
                    ViewVisibility.show(b)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isCancel) {
                    mHandler.postDelayed({ startAnimator() }, 1333)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        translateAlphaImage?.start()
    }

    /**
     * Start of each cycle: after a 666 ms delay, iv0 becomes fully opaque at once. loadView then
     * zooms to 1.2 while moving by bottomBase, so its bottom edge stays in place.
     */
    fun parentScaleAnimBig() {
        // outImage left iv1 one width to the left during the previous cycle, so it is moved back
        // before being shown again.
        binding.iv1.translationX = 0f
        parentScaleAnimBigSet = AnimatorSet()
        val andAlpha = ObjectAnimator.ofPropertyValuesHolder(binding.iv0, PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
        andAlpha.setDuration(0)
        // bottomBase is read when this animator is built, so onResume must compute it before
        // startAnimator runs.
        val andClickAnim = ObjectAnimator.ofPropertyValuesHolder(
            binding.loadView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f),
            PropertyValuesHolder.ofFloat("translationY", 0f, bottomBase)
        )
        andClickAnim.setDuration(666)
        andClickAnim.setInterpolator(AccelerateDecelerateInterpolator())
        parentScaleAnimBigSet?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!isCancel) {
                    ViewVisibility.show(binding.loadView)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isCancel) {
                    alphaClick(binding.ivClick1)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        parentScaleAnimBigSet?.setStartDelay(666)
        parentScaleAnimBigSet?.playSequentially(andAlpha, andClickAnim)
        parentScaleAnimBigSet?.start()
    }


    /**
     * Reverses the zoom of parentScaleAnimBig over 666 ms while iv0 fades out, then pulses the
     * second tap marker.
     */
    fun parentScaleAnimSmall() {
        parentScaleAnimSmallSet = AnimatorSet()
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f)
        val translateY = PropertyValuesHolder.ofFloat("translationY", bottomBase, 0f)
        val animSet_click_big_0 = ObjectAnimator.ofPropertyValuesHolder(binding.loadView, scaleX, scaleY, translateY)
        animSet_click_big_0.setDuration(666)
        parentScaleAnimSmallSet?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!isCancel) {
                    // The fade is started from the set's start listener instead of being added to
                    // the set, so it runs alongside the zoom-out. Storing it in the alphaImage
                    // field lets onPause cancel it.
                    alphaImage = ObjectAnimator.ofFloat(binding.iv0, "alpha", 1f, 0f)
                    alphaImage?.setDuration(666)
                    alphaImage?.start()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isCancel) {
                    alphaClick(binding.ivClick2)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        parentScaleAnimSmallSet?.playSequentially(animSet_click_big_0)
        parentScaleAnimSmallSet?.start()
    }

    /**
     * Restores the first frame: shows iv0 and iv1 and hides iv2–iv5 and the tap markers. It then
     * clears isCancel, which must happen before parentScaleAnimBig because that method's listeners
     * check the flag.
     */
    fun startAnimator() {
        ViewVisibility.show(binding.iv0)
        ViewVisibility.show(binding.iv1)
        ViewVisibility.hide(binding.iv2)
        ViewVisibility.hide(binding.iv3)
        ViewVisibility.hide(binding.iv4)
        ViewVisibility.hide(binding.iv5)
        ViewVisibility.gone(binding.ivClick1)
        ViewVisibility.gone(binding.ivClick2)
        ViewVisibility.gone(binding.ivClick3)
        isCancel = false
        parentScaleAnimBig()
    }
}
