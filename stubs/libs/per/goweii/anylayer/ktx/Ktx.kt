// Stand-in for the AnyLayer library's Kotlin helpers (not served by any registry): swipe-to-dismiss, content animator and click-to-dismiss on a dialog layer.
package per.goweii.anylayer.ktx

import androidx.annotation.IdRes
import per.goweii.anylayer.DialogLayer
import per.goweii.anylayer.Layer

/** [direction] holds side bits (1 left, 2 top, 4 right, 8 bottom); a drag towards the bottom closes the layer. */
fun <T : DialogLayer> T.setSwipeDismiss(direction: Int): T = apply { swipeDirection = direction }

fun <T : DialogLayer> T.setContentAnimator(creator: Layer.AnimatorCreator): T = apply { animator = creator }

fun <T : DialogLayer> T.doOnClickToDismiss(@IdRes vararg ids: Int): T = apply { dismissIds += ids.toList() }
