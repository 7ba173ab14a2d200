/*
 * Keeps one shared store connection for the activities that observe it. The owners count makes the
 * first onCreate build and connect a client and the last onDestroy end it. After setup reports OK,
 * stateListener queries three in-app products and posts their details, keyed by product id, to
 * skusWithSkuDetails. Store purchase updates go to purchaseUpdateEvent. setInstance must run
 * before getInstance.
 */
package fm.app.moonbeam.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import fm.app.moonbeam.lifecycle.SingleLiveEvent
import timber.log.Timber

/**
 * Play billing client for the tip products. It connects while at least one observing activity is
 * alive and ends the connection when the last one is destroyed.
 */
class BillingClientLifecycle private constructor(private val app: Application) : DefaultLifecycleObserver {

    /**
     * Purchases reported by the store; each list is delivered once.
     */
    val purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()

    private val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()
    private var billingClient: BillingClient? = null
    /**
     * Number of live observing owners; only onCreate and onDestroy change it.
     */
    private var owners = 0

    fun getSkusWithSkuDetails(): LiveData<Map<String, SkuDetails>> = skusWithSkuDetails

    override fun onCreate(owner: LifecycleOwner) {
        // Compares the count before incrementing. With two activities, the first goes from 0 to 1
        // and builds the client, and the second goes from 1 to 2 and returns.
        if (owners++ > 0) return
        billingClient = BillingClient.newBuilder(app)
            .setListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    purchaseUpdateEvent.postValue(purchases)
                } else {
                    Timber.d("Billing: purchases not updated: ${result.responseCode} ${result.debugMessage}")
                }
            }
            .enablePendingPurchases()
            .build()
            .also { it.startConnection(stateListener) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Decrements first. A drop from 2 to 1 returns; a drop from 1 to 0 ends the connection and
        // drops the client, so the next onCreate builds a fresh one.
        if (--owners > 0) return
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Set up when the instance is built, so it exists before any onCreate passes it to
     * startConnection.
     */
    private val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            Timber.d("Billing: setup finished: ${result.responseCode} ${result.debugMessage}")
            // Product details are queried only after a successful setup.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) querySkuDetails()
        }

        override fun onBillingServiceDisconnected() {
            Timber.d("Billing: service disconnected")
        }
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(listOf("1_usd", "5_usd", "10_usd"))
            .build()
        // A null client, as after the last onDestroy, skips the query.
        billingClient?.querySkuDetailsAsync(params) { result, skuDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null list gives an empty map, and if two entries share an id, associateBy
                // keeps the later one. postValue allows the callback's thread.
                skusWithSkuDetails.postValue(skuDetailsList.orEmpty().associateBy { it.sku })
            } else {
                Timber.e("Billing: sku details failed: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val result = billingClient?.launchBillingFlow(activity, params)
        // With no client the result is null, which also differs from OK and is logged.
        if (result?.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e("Billing: flow not launched: ${result?.responseCode} ${result?.debugMessage}")
        }
    }

    fun consumePurchase(purchaseToken: String) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // Does nothing without a client; the outcome is only logged.
        billingClient?.consumeAsync(params) { result, _ ->
            Timber.d("Billing: consume result: ${result.responseCode} ${result.debugMessage}")
        }
    }

    companion object {
        @Volatile
        private var instance: BillingClientLifecycle? = null

        /**
         * Each call replaces the held instance with one that has a zero owner count and no client.
         */
        fun setInstance(app: Application) {
            instance = BillingClientLifecycle(app)
        }

        /**
         * Throws NullPointerException if setInstance has not run yet.
         */
        fun getInstance(): BillingClientLifecycle = instance!!
    }
}
