/*
 * Seek-bar listener that maps progress into three bands and highlights one of three TextViews. The
 * highlighted view gets a label, a white rounded background and a bold face, and the other two
 * show "|" on a flat color. Each change sends "17", "20" or "23" on tag_reset_dynamic_textsize.
 * setTextView must be called before the first progress change, because every view is dereferenced
 * with !!.
 */
package com.app.informationdelivery.ui.home.adpter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.SeekBar
import android.widget.TextView
import com.app.informationdelivery.R
import com.drake.channel.sendEvent

class FondSizeAdapter : SeekBar.OnSeekBarChangeListener {

    //最小
    val minFondSize: Int =0
    //标准
    var tvNormal: TextView?=null
    //大
    var tvBig: TextView?=null
    //特大
    var tvMostBig: TextView?=null
    //最大
    val maxFondSize: Int =20

    /**
     * Both typefaces are built once and reused on every progress change.
     */
    private val typefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    private val typefaceNORMAL = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

    /**
     * 当拖动条的滑块位置发生改变时触发该方法,在这里直接使用参数中的
     * progress也就是当前滑块的进度
     * fromUser参数如果为true，则意味着是用户拖动改变滑块，而不是其它程序(setProgress())改变的；
     * progress指当前滑块的进度值。
     *
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 to 10 selects the standard band. For example, progress 7 bolds tvNormal and
        // sends "17".
        if (progress<=10){
            tvNormal!!.setText("标准");
            tvBig!!.setText("|");
            tvMostBig!!.setText("|");

            tvNormal!!.setBackgroundResource(R.drawable.shape_rect_white_10dp)
            tvBig!!.setBackgroundColor(Color.parseColor("#F5F6FA"))
            tvMostBig!!.setBackgroundColor(Color.parseColor("#F5F6FA"))

            tvNormal!!.setTypeface(typefaceBold)
            tvBig!!.setTypeface(typefaceNORMAL)
            tvMostBig!!.setTypeface(typefaceNORMAL)

            sendEvent("17", "tag_reset_dynamic_textsize")
        }else if (progress <=20){
            tvNormal!!.setText("|");
            tvBig!!.setText("大");
            tvMostBig!!.setText("|");

            tvNormal!!.setBackgroundColor(Color.parseColor("#F5F6FA"))
            tvBig!!.setBackgroundResource(R.drawable.shape_rect_white_10dp)
            tvMostBig!!.setBackgroundColor(Color.parseColor("#F5F6FA"))

            tvNormal!!.setTypeface(typefaceNORMAL)
            tvBig!!.setTypeface(typefaceBold)
            tvMostBig!!.setTypeface(typefaceNORMAL)

            sendEvent("20", "tag_reset_dynamic_textsize")

        }else{
            tvNormal!!.setText("|");
            tvBig!!.setText("|");
            tvMostBig!!.setText("特大");

            tvNormal!!.setBackgroundColor(Color.parseColor("#F5F6FA"))
            tvBig!!.setBackgroundColor(Color.parseColor("#F5F6FA"))
            tvMostBig!!.setBackgroundResource(R.drawable.shape_rect_white_10dp)

            tvNormal!!.setTypeface(typefaceNORMAL)
            tvBig!!.setTypeface(typefaceNORMAL)
            tvMostBig!!.setTypeface(typefaceBold)

            sendEvent("23", "tag_reset_dynamic_textsize")
        }
    }

    /**
     * 表示用户开始拖动，回调此方法
     *
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * 表示用户拖动结束，回调此方法。
     *
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Stores the three views that onProgressChanged updates; the same instances are reused until
     * this is called again.
     */
    fun setTextView(tvNormal:TextView, tvBig: TextView, tvMostBig: TextView){
        this.tvNormal=tvNormal
        this.tvBig=tvBig
        this.tvMostBig=tvMostBig


    }

}
