package ad.container

import jg.a_2
import kotlin.jvm.internal.l_2
import xf.m_2

class ViewAction(@JvmField val view:MraidView,
	@JvmField val params:AdMessage, @JvmField val kind: Int
):l_2<m_2>(0),a_2<m_2> {
	/**
	 * Any kind other than 0 to 2 sets transparency.
	 */
	fun runAction() {
		when(kind) {
			0 -> view.runJavascript(params.args.getString("custom_js"))
			1 -> view.setVisible(params)
			2 -> view.setBounds(params)
			else -> view.setTransparent(
				params.args.getBoolean("transparent"))
		}
	}
	/**
	 * Every kind runs the same action and returns m_2.a.
	 */
	override fun invoke(): m_2 = when (kind) {
		0 -> { runAction(); m_2.a }
		1 -> { runAction(); m_2.a }
		2 -> { runAction(); m_2.a }
		else -> { runAction(); m_2.a }
	}
}
