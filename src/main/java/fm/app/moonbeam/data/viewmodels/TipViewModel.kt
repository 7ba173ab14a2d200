/*
 * Starts a Google Play purchase for a tip on the current podcast and reports each completed
 * purchase to the server. startTippingFlow looks up the cached SKU details and posts billing
 * parameters for the screen to launch. The podcast id and title travel inside the purchase's
 * account and profile identifiers. purchaseListener must observe the purchase stream; it hands
 * each purchase to tipPodcast, which consumes it only after the server accepts the tip.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.billing.BillingClientLifecycle
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.network.TipResponse
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.lifecycle.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class TipViewModel : BaseViewModel() {

    private val _tipBillingParam = SingleLiveEvent<BillingFlowParams>()
    val tipBillingParam: LiveData<BillingFlowParams>
        get() = _tipBillingParam

    /**
     * Map of SKU to details held by the billing singleton; it is read when a tip starts, so a SKU
     * not yet loaded gives no flow.
     */
    private val skusWithSkuDetails = BillingClientLifecycle.getInstance().getSkusWithSkuDetails()

    var podcast: Podcast? = null

    /**
     * When the map is unloaded or lacks the SKU, nothing is posted and only an error is logged.
     */
    fun startTippingFlow(sku: String) {
        val skuDetails = skusWithSkuDetails.value?.get(sku)
        skuDetails?.let {
            // The podcast id and title are placed here so tipPodcast can read them back from the
            // Purchase; with no podcast set, both are empty strings.
            val billingParams = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(it)
                    .setObfuscatedAccountId(podcast?.id ?: "")
                    .setObfuscatedProfileId(podcast?.title ?: "")
                    .build()
            // postValue lets this run off the main thread.
            _tipBillingParam.postValue(billingParams)
        } ?: run {
            Timber.e("Billing: Could not find SkuDetails to make purchase.")
        }
    }

    /**
     * Every purchase in each emitted list goes to tipPodcast on its own.
     */
    val purchaseListener = Observer<List<Purchase>> { purchases ->
        purchases.forEach { tipPodcast(it) }
    }

    private fun tipPodcast(purchase: Purchase) {
        // Pending purchases are neither reported nor consumed here.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) return

        // The podcast id and title were stored in the account identifiers when the billing flow started
        val podcastId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
        val podcastName = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
        viewModelScope.launch {
            mShowLoader.value = true
            // A missing user is sent as id 0, and the amount comes from getPrice.
            val result = PodcastRepository.getInstance().tipPodcast(
                    mapOf("user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                            "podcast" to podcastId,
                            "region" to "US",
                            "amount" to getPrice(purchase)))

            if (result.success && result.data != null) {
                // Consuming only after server success leaves failed purchases unconsumed.
                BillingClientLifecycle.getInstance().consumePurchase(purchase.purchaseToken)
                setErrorMessage("You have successfully tipped $${(result.data as TipResponse).amount} to $podcastName.")
            } else {
                setErrorMessage("There was some server error verifying your tip. Your tip will be refunded after 3 days.")
            }
            mShowLoader.value = false
        }
    }

    private fun getPrice(purchase: Purchase): String {
        // Only the first SKU decides the amount, e.g. "5_usd" gives "5" and any unknown SKU gives
        // "0".
        return when (purchase.skus[0]) {
            "1_usd" -> "1"
            "5_usd" -> "5"
            "10_usd" -> "10"
            else -> "0"
        }
    }
}
