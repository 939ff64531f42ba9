/*
 * Acts as a zero-argument function that ViewModel setup calls for defaults: kind 0 returns
 * CreationExtras, and any other kind returns a ViewModelProvider.Factory. Both paths read
 * lazyOwner.value, which creates the owner on first use.
 */
package app.greetings.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Supplies default creation extras (kind 0) or the default factory for a lazily resolved store owner.
class ViewModelDefaults(
    val source: Any?,
    val lazyOwner: Lazy<*>,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * For kind 0, extras from the source producer win. A null producer or null result falls back
     * to the owner's defaults, or to CreationExtras.Empty when the owner lacks
     * HasDefaultViewModelProviderFactory.
     */
    override operator fun invoke(): Any? {
        var extras: CreationExtras? = null
        when (kind) {
            0 -> {
                val producer = source as Function0<*>?
                if (producer != null) {
                    extras = producer.invoke() as CreationExtras?
                    if (extras != null) return extras
                }
                val value = lazyOwner.value as ViewModelStoreOwner
                val lazyObjValue =
                    value as? HasDefaultViewModelProviderFactory
                val owner = lazyObjValue

                extras = if (owner != null) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                return extras
            }

            else -> {
                // The owner's default factory comes first. Otherwise source must be a Fragment,
                // and its default factory is used.
                val value = lazyOwner.value as ViewModelStoreOwner
                val lazyObjValue =
                    value as? HasDefaultViewModelProviderFactory
                val owner = lazyObjValue
                var factory: ViewModelProvider.Factory? = null
                if (owner != null) factory = owner.defaultViewModelProviderFactory
                if (factory != null) return factory
                factory = (source as Fragment).defaultViewModelProviderFactory
                return factory
            }
        }
    }
}
