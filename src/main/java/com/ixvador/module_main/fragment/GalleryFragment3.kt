/*
 * Runs a looping gallery animation in which tap-marker pulses drive a scripted sequence of zooms,
 * fades and vertical slides. onResume waits for loadView to be laid out, works out the zoom offset
 * and calls startAnimator. After that, each animator's end listener starts the next step: pulse 1,
 * zoom in, then iv3 slides in, pulse 2 swaps iv3 for iv4, pulse 3 swaps iv4 for iv5, and pulse 4
 * zooms back out and fades iv6 in before the loop restarts. All listeners share the isCancel flag,
 * which onPause trips by cancelling every stored animator, so the chain stops.
 */
package com.ixvador.module_main.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.GalleryFragment3Binding
import com.ixvador.module_main.activity.GalleryActivity
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Hosted by GalleryActivity; the tvNext button asks that activity to show the next fragment.
 */
class GalleryFragment3 : BaseFragment<GalleryFragment3Binding, GeneralViewModel>(), CustomAdapt {
    override fun lazyLoadData() {

    }

    override fun onNetworkStateChanged() {

    }

    /**
     * With AutoSize, returning false from isBaseOnWidth makes this value the design height in dp
     * that the screen height is scaled to.
     */
    override fun getSizeInDp(): Float = 778f
    override fun isBaseOnWidth(): Boolean = false

    /**
     * Negative offset applied while loadView is zoomed; for a 500px tall loadView it is 500 * (1 -
     * 1.2) / 2 = -50px.
     */
    private var translateDistance = 0f
    /**
     * Once any listener sees a cancel this stays true, and every start or end callback returns
     * early. Android calls onAnimationEnd right after onAnimationCancel, so without this flag a
     * cancelled step would still start the next one.
     */
    private var isCancel = false
    override fun onResume() {
        super.onResume()
        // Posted so that loadView.height is measured; before layout it would be 0, which would
        // make translateDistance and the slide distances 0.
        binding.loadView.post {
            // The post may run after onPause has already cancelled everything, so the chain must
            // not restart on a fragment that is no longer resumed.
            if (!isResumed) return@post
            // Shift up by the growth of one side so the bottom edge stays in place at scale 1.2
            translateDistance = binding.loadView.height * (1f - 1.2f) / 2
            startAnimator()
        }
    }

    override fun init() {
        binding.tvNext.setOnClickListener {
            val activity = activity
            if (activity is GalleryActivity) {
                activity.jumpToNextFragment()
            }
        }
    }


    /**
     * Holds the set built by parentScaleAnimBig, and alphaImage holds its iv2 fade, so onPause can
     * cancel them.
     */
    private var alphaClickAnimBigSet: AnimatorSet ?= null
    private var alphaImage: ObjectAnimator ?= null

    /**
     * Holds the set built by parentScaleAnimSmall; alphaImage1 and alphaImage2 are its iv0
     * fade-out and iv6 fade-in.
     */
    private var parentScaleAnimBigSet: AnimatorSet ?= null
    private var alphaImage1: ObjectAnimator ?= null
    private var alphaImage2: ObjectAnimator ?= null

    /**
     * Only the most recent slide-out and slide-in are kept; outImage and inputImage are always
     * called as a pair, so each field has one live animator.
     */
    private var translateOutImage: ObjectAnimator ?= null
    private var translateInputImage: ObjectAnimator ?= null

    /**
     * Holds the pulse set built by alphaClick.
     */
    private var parentScaleAnimSmallSet: AnimatorSet ?= null

    /**
     * Puts the views back in their first-frame state (iv0 and iv1 shown, later images removed,
     * markers hidden but still laid out) and clears the cancel flag. This is needed because the
     * loop re-enters here after iv6 has faded in.
     */
    private fun startAnimator() {
        binding.iv0.visible()
        binding.iv1.visible()
        binding.iv2.gone()
        binding.iv3.gone()
        binding.iv4.gone()
        binding.iv5.gone()
        binding.iv6.gone()
        binding.ivClick1.invisible()
        binding.ivClick2.invisible()
        binding.ivClick3.invisible()
        binding.ivClick4.invisible()

        isCancel = false

       // Starts the chain; every later step is launched from a listener.
       alphaClick(binding.ivClick1)
    }

    /**
     * Plays one pulse on a tap marker and, when it ends, starts the step linked to that marker, so
     * which marker is passed decides where the sequence goes next.
     */
    private fun alphaClick(clickView: View) {
        parentScaleAnimSmallSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofPropertyValuesHolder(
            clickView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.7f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.7f),
            PropertyValuesHolder.ofFloat("alpha", 0f)
        )
        // Zero duration snaps the marker to 0.7 scale and alpha 0 at once. The next two steps
        // shrink it to 0.5 while fading it up to 0.6, then grow it to 1.2 while fading it out,
        // taking 500ms in total.
        animator1.duration = 0
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(
            clickView,
            PropertyValuesHolder.ofFloat("scaleX", 0.7f, 0.5f),
            PropertyValuesHolder.ofFloat("scaleY", 0.7f, 0.5f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 0.6f)
        )
        animator2.duration = 250
        animator2.interpolator = AccelerateDecelerateInterpolator()
        val animator3 = ObjectAnimator.ofPropertyValuesHolder(
            clickView,
            PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.2f),
            PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.2f),
            PropertyValuesHolder.ofFloat("alpha", 0.6f, 0f)
        )
        animator3.duration = 250
        animator3.interpolator = AccelerateDecelerateInterpolator()
        parentScaleAnimSmallSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isCancel) {
                    return
                }
                // loadView is made visible here because onPause leaves it invisible.
                binding.loadView.visible()
                clickView.visible()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isCancel) {
                    return
                }
                // Hidden rather than removed so the marker keeps its layout space for the next
                // loop.
                clickView.invisible()
                if (clickView == binding.ivClick1) {
                    parentScaleAnimBig()
                } else if (clickView == binding.ivClick2) {
                    outImage(binding.iv3)
                    inputImage(binding.iv4)
                } else if (clickView == binding.ivClick3) {
                    outImage(binding.iv4)
                    inputImage(binding.iv5)
                } else if (clickView == binding.ivClick4) {
                    parentScaleAnimSmall()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        if (clickView == binding.ivClick1) {
            // The first pulse follows the reset quickly; each later pulse waits a full second
            // after the previous slide has finished.
            parentScaleAnimSmallSet?.startDelay = 333
        } else {
            parentScaleAnimSmallSet?.startDelay = 1000
        }
        parentScaleAnimSmallSet?.playSequentially(animator1, animator2, animator3)
        parentScaleAnimSmallSet?.start()
    }

    /**
     * Slides a view up into place from one full loadView height below. When it finishes, it starts
     * the marker pulse that belongs to that view.
     */
    private fun inputImage(startView: View) {
        // The start offset is read when the animator is built, so it depends on loadView already
        // having been laid out.
        translateInputImage = ObjectAnimator.ofFloat(startView, "translationY", binding.loadView.height * 1f, 0f);
        translateInputImage?.duration = 666
        translateInputImage?.interpolator = AccelerateDecelerateInterpolator()
        translateInputImage?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isCancel) {
                    return
                }
                startView.visible()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isCancel) {
                    return
                }
                if (startView == binding.iv3) {
                    alphaClick(binding.ivClick2)
                } else if (startView == binding.iv4) {
                    alphaClick(binding.ivClick3)
                } else if (startView == binding.iv5) {
                    alphaClick(binding.ivClick4)
                }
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
     * Slides a view down by one loadView height and then removes it. Nothing is chained from here,
     * because the paired inputImage call drives the sequence.
     */
    private fun outImage(outView: View) {
        translateOutImage = ObjectAnimator.ofFloat(outView, "translationY", 0f, binding.loadView.height * 1f);
        translateOutImage?.duration = 666
        translateOutImage?.interpolator = AccelerateDecelerateInterpolator()
        translateOutImage?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (isCancel) {
                    return
                }
                outView.gone()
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
     * Zooms loadView to 1.2 while shifting it up by translateDistance. When the zoom ends, iv2
     * fades in and iv3 slides up at the same time.
     */
    private fun parentScaleAnimBig() {
        alphaClickAnimBigSet = AnimatorSet()
        val animatorAlpha = ObjectAnimator.ofPropertyValuesHolder(
            binding.iv0,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        // Zero duration makes iv0 fully opaque at once, undoing the fade-out from the previous
        // loop's zoom-out.
        animatorAlpha.duration = 0
        val animatorScaleZoom = ObjectAnimator.ofPropertyValuesHolder(
            binding.loadView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f),
            PropertyValuesHolder.ofFloat("translationY", 0f, translateDistance)
        )
        animatorScaleZoom.duration = 666
        animatorScaleZoom.interpolator = AccelerateDecelerateInterpolator()
        alphaClickAnimBigSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isCancel) {
                    return
                }
                binding.loadView.visible()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isCancel) {
                    return
                }
                alphaImage = ObjectAnimator.ofFloat(binding.iv2, "alpha", 0f, 1f);
                alphaImage?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (isCancel) {
                            return
                        }
                        binding.iv2.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isCancel = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                alphaImage?.duration = 666
                alphaImage?.start()
                inputImage(binding.iv3)
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        alphaClickAnimBigSet?.playSequentially(animatorAlpha, animatorScaleZoom)
        alphaClickAnimBigSet?.start()
    }

    /**
     * Reverses the zoom from parentScaleAnimBig while fading iv0 out. It then fades iv6 in and
     * schedules the next loop.
     */
    private fun parentScaleAnimSmall() {
        parentScaleAnimBigSet = AnimatorSet()
        val animatorScaleZoomOut = ObjectAnimator.ofPropertyValuesHolder(
            binding.loadView,
            PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f),
            PropertyValuesHolder.ofFloat("translationY", translateDistance, 0f)
        )
        animatorScaleZoomOut.duration = 666
        parentScaleAnimBigSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isCancel) {
                    return
                }
                // Started from onAnimationStart, so the iv0 fade runs alongside the 666ms zoom-out
                // instead of after it.
                alphaImage1 = ObjectAnimator.ofFloat(binding.iv0, "alpha", 1f, 0f);
                alphaImage1?.duration = 666
                alphaImage1?.start()

            }

            override fun onAnimationEnd(animation: Animator) {
                if (isCancel) {
                    return
                }
                alphaImage2 = ObjectAnimator.ofFloat(binding.iv6, "alpha", 0f, 1f);
                alphaImage2?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (isCancel) {
                            return
                        }
                        binding.iv6.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (isCancel) {
                            return
                        }
                        // Loop the whole sequence again
                        mHandler.post { startAnimator() }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isCancel = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                alphaImage2?.duration = 666
                alphaImage2?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // A single-animator set is used so that the listener and the cancel handling work the same
        // way as in the other steps.
        parentScaleAnimBigSet?.playSequentially(animatorScaleZoomOut)
        parentScaleAnimBigSet?.start()
    }

    override fun createObserver() {

    }

    override fun addOnclickListener() = Unit

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GalleryFragment3Binding = GalleryFragment3Binding.inflate(inflater, container, false)

    override fun onClick(v: View) {

    }


    /**
     * Removing handler callbacks drops a posted startAnimator, so the loop cannot restart while
     * the fragment is paused. Each stored animator is then cancelled, which sets isCancel through
     * its listener.
     */
    override fun onPause() {
        mHandler.removeCallbacksAndMessages(null)
        alphaClickAnimBigSet?.cancel()
        alphaImage?.cancel()
        parentScaleAnimBigSet?.cancel()
        alphaImage1?.cancel()
        alphaImage2?.cancel()
        translateOutImage?.cancel()
        translateInputImage?.cancel()
        parentScaleAnimSmallSet?.cancel()

        // Each single-value animator moves from the current value back to its rest value, undoing
        // a zoom that was cut off partway. loadView is then hidden until the next pulse shows it
        // again.
        ObjectAnimator.ofFloat(binding.loadView, "scaleX", 1f).start()
        ObjectAnimator.ofFloat(binding.loadView, "scaleY", 1f).start()
        ObjectAnimator.ofFloat(binding.loadView, "translationY", 0f).start()
        binding.loadView.invisible()
        super.onPause()
    }
}
