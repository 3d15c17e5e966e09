package app.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch
import javax.inject.Inject
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import mvi.UiEffect

/**
 * Base of the screens driven by a BaseViewModel: from onCreate until the activity is destroyed, every
 * effect the view model sends goes to onEffect, which hands it to handleEffect as the screen's effect
 * type. The view model keeps no effect for later, so collecting starts before a subclass's onCreate
 * sends its first intent.
 */
abstract class BaseActivity<E : UiEffect> : AppCompatActivity() {
    abstract val viewModel: BaseViewModel<*, *>

    /** The app-version kill switch, set by the activity component (BaseActivityInjector). */
    @Inject
    lateinit var supportedVersionChecker: AppVersionKillSwitch

    open fun handleEffect(effect: E) {
    }

    @Suppress("UNCHECKED_CAST")
    open fun onEffect(effect: UiEffect) {
        handleEffect(effect as E)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModel.effects.collect { onEffect(it) }
        }
    }
}

/** A BaseActivity under the name its subscription screens use. */
abstract class BaseViewModelActivity<E : UiEffect> : BaseActivity<E>()
