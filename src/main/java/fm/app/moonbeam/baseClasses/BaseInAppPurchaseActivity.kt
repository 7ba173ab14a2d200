package fm.app.moonbeam.baseClasses

import android.os.Bundle
import androidx.activity.viewModels
import fm.app.moonbeam.billing.BillingClientLifecycle
import fm.app.moonbeam.data.viewmodels.TipViewModel

/**
 * This is the base activity for the other activities which need to handle in app purchase.
 */
open class BaseInAppPurchaseActivity : BaseActivity() {
    protected val tipViewModel: TipViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the billing client to this activity's lifecycle so it follows create and destroy
        // of the screen.
        lifecycle.addObserver(BillingClientLifecycle.getInstance())
        // Purchase updates go to the activity's TipViewModel and are delivered only while this
        // activity is active.
        BillingClientLifecycle.getInstance().purchaseUpdateEvent.observe(this,tipViewModel.purchaseListener)
    }
}
