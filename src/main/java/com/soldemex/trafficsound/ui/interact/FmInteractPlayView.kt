/*
 * Extends the JzvdStd player view to adjust touch handling. On the video surface, lifting a finger
 * restarts the control-hide timer and, during a seek drag, moves the bottom progress bar to the
 * seek target. On the seek bar, pressing cancels that timer and lifting restarts it. Every event
 * is then passed to the parent's handler, and false is returned.
 */
package com.soldemex.trafficsound.ui.interact

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.jzvd.JzvdStd
import com.soldemex.trafficsound.R

class FmInteractPlayView : JzvdStd {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            R.id.surface_container -> {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        //触摸屏幕抬起时候调用
                        startDismissControlViewTimer()
                        if (mChangePosition) {
                            val duration: Long = duration
                            // Gives the seek target as a percentage of the duration, with a zero
                            // duration treated as 1 to avoid dividing by zero. For example, a seek
                            // to 30000 over 120000 gives 25.
                            val progress = mSeekTimePosition * 100 / if (duration == 0L) 1L else duration
                            bottomProgressBar.progress = progress.toInt()
                        }
                        // The tap toggle (not while moving or changing volume) is left to the
                        // parent's gesture detector, reached through super.onTouch below.
                    }
                }
            }

            R.id.bottom_seek_progress -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> cancelDismissControlViewTimer()
                    MotionEvent.ACTION_UP -> startDismissControlViewTimer()
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        super.onTouch(v, event)
        return false
    }

}
