// Stand-in for androidx.activity:activity-ktx (not served by Maven Central at a version that fits
// activity 1.1.0 and lifecycle 2.2.0): only the members this app calls.
package androidx.activity

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's ViewModel of type [VM], made on first use by the activity's default factory and
 * kept in its ViewModelStore, so it outlives configuration changes.
 */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(VM::class.java) }
