/*
 * Builds a list of paths from the intent and feeds it to a ViewPager whose adapter creates one
 * page per path on demand. Three parts share state: the adapter, the page listener and onPause.
 * They share videos, which maps a position to its VideoView, filled as video pages are made and
 * emptied as they are destroyed. They also share current, the selected position, so only the
 * selected page's video plays.
 */
package com.elvora.activity

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.elvora.bean.DataListBean
import com.luck.picture.lib.entity.LocalMedia

/**
 * Full-screen media. Takes either "video_url" (one video, as a String or as the DataListBean whose
 * imgUrl it is) or "medias" (picked or posted media) with "select", the index to open at, and pages
 * through them: a video (.mp4) plays while its page is shown, an image is shown whole.
 */
class MediaPlayActivity : AppCompatActivity() {
    private val videos = SparseArray<VideoView>()
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DataListBean with a null imgUrl also yields null here, because the bean is not a
        // String, so the "medias" list is used instead.
        val url = intent.extras?.get("video_url").let { (it as? DataListBean)?.imgUrl ?: it as? String }
        // The grid's trailing add slot has no path and drops out; it is last, so indices hold.
        val paths = if (url != null) listOf(url) else
            intent.getParcelableArrayListExtra<LocalMedia>("medias").orEmpty().mapNotNull { it.realPath ?: it.path }
        val pager = ViewPager(this)
        pager.id = View.generateViewId()
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = paths.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = FrameLayout(this@MediaPlayActivity)
                val path = paths[position]
                // Any path containing ".mp4" gets a VideoView; every other path, including other
                // video formats, is loaded as an image.
                if (path.contains(".mp4")) {
                    val video = VideoView(this@MediaPlayActivity)
                    video.setMediaController(MediaController(this@MediaPlayActivity))
                    video.setVideoPath(path)
                    videos.put(position, video)
                    page.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                    // Neighbouring pages are built ahead of time, so only the selected position
                    // starts playing.
                    if (position == current) video.start()
                } else {
                    val image = ImageView(this@MediaPlayActivity)
                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide.with(this@MediaPlayActivity).load(path).into(image)
                    page.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The video is stopped and dropped from videos, so the listener and onPause never
                // reach a page that is gone.
                videos[position]?.stopPlayback()
                videos.remove(position)
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The previous page's video pauses before current moves on.
                videos[current]?.pause()
                current = position
                videos[position]?.start()
            }
        })
        setContentView(pager)
        // Pages are built at layout, after onCreate, so the first video is checked against the
        // final current. ViewPager clamps "select" into range and current reads the result back:
        // "select" 9 with 3 paths gives 2.
        pager.currentItem = intent.getIntExtra("select", 0)
        current = pager.currentItem
    }

    override fun onPause() {
        super.onPause()
        videos[current]?.pause()
    }
}
