package app.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch
import javax.inject.Inject
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import mvi.UiEffect

/**
 * Base of the screens driven by a BaseViewModel: while the activity is started, every effect the
 * view model sends goes to onEffect, which hands it to handleEffect as the screen's effect type.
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
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { onEffect(it) }
            }
        }
    }
}

/** A BaseActivity under the name its subscription screens use. */
abstract class BaseViewModelActivity<E : UiEffect> : BaseActivity<E>()
