package mvi

import app.billing2.ErrorState
import app.billing2.MessageState
import app.billing2.PageStatus
import app.ui.WebPages
import app.upgrade.mvi.EffectSink
import app.upgrade.mvi.InAppUpdateMapper
import app.upgrade.mvi.StatusMapper
import app.upgrade.mvi.StatusSink
import app.upgrade.mvi.UpgradeCommand
import app.upgrade.mvi.UpgradeEffect
import app.upgrade.mvi.UpgradeEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import outcome.Outcome
import subscriptions.purchase.ui.SubscriptionLinker

/**
 * The main screen's view model: turns MainActivity's events into effects for it to carry out.
 */
class MainViewModel internal constructor(
    private val subscriptionLinker: SubscriptionLinker,
) : BaseViewModel<UpgradeCommand, UpgradeEffect>(UpgradeCommand.ResetState.INSTANCE), EffectSink, StatusSink {
    private var url: String = ""
    private var webCookies: Map<*, *> = emptyMap<String, String>()

    fun dispatch(event: UpgradeEvent) {
        when (event) {
            is UpgradeEvent.ViewCreated -> {
                // The update check starts with the screen; a deep link opens its page.
                send(UpgradeEffect.Dismiss.INSTANCE)
                event.parameters?.let { send(UpgradeEffect.ForceLoadPage(it.url)) }
            }
            is UpgradeEvent.NotificationUrlReceived -> send(UpgradeEffect.ForceLoadPage(event.url))
            is UpgradeEvent.ForceRedirectedToUrl -> send(UpgradeEffect.ForceLoadPage(event.url))
            is UpgradeEvent.RedirectedToUrl -> send(UpgradeEffect.LoadPage(event.url, false))
            is UpgradeEvent.RedirectedToMediaPost -> send(UpgradeEffect.NavigateToMediaPost(event.url))
            is UpgradeEvent.RedirectedToExternalApp -> send(UpgradeEffect.NavigateToExternalApp(event.url))
            is UpgradeEvent.RedirectedToDiscordIntegration -> send(UpgradeEffect.NavigateToDiscordIntegration(event.url))
            is UpgradeEvent.RedirectedToManageSubscriptionScreen ->
                send(UpgradeEffect.NavigateToManageSubscriptionScreen(event.parameters))
            // The OAuth code goes back to the site's integration callback.
            is UpgradeEvent.ExchangeAuthorizationCode ->
                send(UpgradeEffect.ForceLoadPage(WebPages.mainUrl() + "/supporters/api/v1/integrations/discord/callback?code=" + event.code))
            is UpgradeEvent.TierSelected -> (event.result as? MessageState.StringResError)
                ?.let { send(UpgradeEffect.ShowMessage(it.messageStringRes)) }
            is UpgradeEvent.UnlockPostClicked -> unlockPost(event)
            is UpgradeEvent.SubscriptionUpgraded -> StatusMapper.handleUpgradeResult(this, event.result)
            is UpgradeEvent.InAppFlexibleUpdateStatusReceived -> InAppUpdateMapper.mapInAppUpdateState(this, event.currentState)
            is UpgradeEvent.InAppForceUpdateStatusReceived -> InAppUpdateMapper.mapForceUpdateState(this, event.currentState)
            is UpgradeEvent.UrlChanged -> url = event.url
            is UpgradeEvent.CookiesChanged -> webCookies = event.webCookies
            is UpgradeEvent.PullToRefresh -> {
                webCookies = event.webCookies
                send(UpgradeEffect.Refresh.INSTANCE)
            }
            is UpgradeEvent.Dismissed -> send(UpgradeEffect.Dismiss.INSTANCE)
            is UpgradeEvent.BackPressed -> send(UpgradeEffect.Back.INSTANCE)
            else -> Unit
        }
    }

    /**
     * BaseViewModel drops an effect that nothing collects: an effect of an event sent before the
     * activity collects waits for the collector.
     */
    private fun send(effect: UpgradeEffect) {
        viewModelScope.launch {
            (effects as MutableSharedFlow<*>).subscriptionCount.first { it > 0 }
            sendEffect(effect)
        }
    }

    /**
     * A locked post's unlock link: the user's subscription, linked to this account, and the tiers
     * that unlock the post decide between the upgrade sheet and the manage screen; the linker's
     * errors become messages.
     */
    @Suppress("UNCHECKED_CAST")
    private fun unlockPost(event: UpgradeEvent.UnlockPostClicked) {
        val cookies = event.webCookies as Map<String, String>
        viewModelScope.launch {
            subscriptionLinker.link(cookies, event.postId).collect { outcome ->
                when (outcome) {
                    is Outcome.Success -> StatusMapper.handlePageStatus(this@MainViewModel, cookies, outcome.value as PageStatus)
                    is Outcome.Failure -> StatusMapper.handleError(this@MainViewModel, outcome.value as ErrorState)
                }
            }
        }
    }

    override fun emitCommand(arg: UpgradeCommand) = setState(arg)

    override fun emitEffect(arg: UpgradeEffect) = send(arg)

    override fun emitStatus(arg: Map<*, *>, arg2: PageStatus.Loaded) = StatusMapper.handleLoadedStatus(this, arg, arg2)
}
