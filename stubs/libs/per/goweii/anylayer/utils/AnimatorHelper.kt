// Stand-in for the AnyLayer library's AnimatorHelper (not served by any registry): slide-in and slide-out animators from the bottom edge.
package per.goweii.anylayer.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

object AnimatorHelper {
    @JvmStatic
    fun createBottomInAnim(target: View): Animator =
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.height.toFloat(), 0f)

    @JvmStatic
    fun createBottomOutAnim(target: View): Animator =
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, target.height.toFloat())
}
