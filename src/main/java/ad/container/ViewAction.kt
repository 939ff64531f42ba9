/*
 * Wraps one MraidView operation as a no-argument callback; kind selects the operation, and its
 * input comes from the AdMessage data.
 */
package ad.container

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewAction(@JvmField val view:MraidView,
	@JvmField val params:AdMessage, @JvmField val kind: Int
):Lambda<Unit>(0),Function0<Unit> {
	fun runAction() {
		// Any kind outside 0–2 falls through to setTransparent.
		when(kind) {
			0 -> view.runJavascript(params.data.getString("custom_js"))
			1 -> view.setVisible(params)
			2 -> view.setBounds(params)
			else -> view.setTransparent(
				params.data.getBoolean("transparent"))
		}
	}
	/**
	 * Every kind runs the same action and returns Unit.
	 */
	override fun invoke(): Unit = when (kind) {
		0 -> { runAction(); Unit }
		1 -> { runAction(); Unit }
		2 -> { runAction(); Unit }
		else -> { runAction(); Unit }
	}
}
