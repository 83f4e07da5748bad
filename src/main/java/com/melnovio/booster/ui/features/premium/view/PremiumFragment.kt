/*
 * Shows the premium subscription screen and keeps it in sync with a PremiumViewModel. On view
 * creation it sets up the toolbar and subscribes to three LiveData streams. Each SKU list emission
 * rebinds the monthly and yearly cards and plays the scene to its end. Each loading flag shows or
 * hides the loading animation. A congratulation event replaces the whole navigation chain on the
 * primary router. The back arrow comes from the creation argument and exits through this
 * fragment's own router, not the primary one.
 */
package com.melnovio.booster.ui.features.premium.view

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.ui.BillingHelper
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.SkuInfo
import com.melnovio.booster.ui.binding.PremiumScreenBinding
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.router.RouterResolver
import com.melnovio.booster.ui.premium.PremiumViewModel
import com.github.terrakok.cicerone.Router
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class PremiumFragment : BaseFragment<PremiumViewModel>(
        LayoutIds.motion_fragment_premium
) {

    companion object {
        private const val ARG_IS_CAN_BACK = "ARG_IS_CAN_BACK"

        /**
         * The flag is stored in the arguments bundle rather than a field, so it survives the
         * fragment being recreated by the system.
         */
        fun newInstance(canGoBack: Boolean) =
                PremiumFragment().apply {
                    arguments = bundleOf(
                            ARG_IS_CAN_BACK to canGoBack
                    )
                }
    }

    private val viewBinding by viewBinding(PremiumScreenBinding::bind)
    override val viewModel: PremiumViewModel by viewModel()

    /**
     * Resolved from Koin while the fragment is being constructed, using the qualifier
     * Labeled.Primary.name, so that binding must already be registered before the fragment is
     * created.
     */
    private val mainRouter: Router = get(named(Labeled.Primary.name))

    /**
     * If the argument is absent the default is true, so the back arrow is shown; requireArguments
     * throws if the fragment has no arguments bundle at all.
     */
    private val isCanGoBack by lazy { requireArguments().getBoolean(ARG_IS_CAN_BACK, true) }

    /**
     * Runs on every skuList emission, so each card's listener and price are replaced with the
     * latest SkuInfo.
     */
    private fun bindSubscriptions(list: List<SkuInfo>) = with(viewBinding) {
        val monthlyInfo = with(BillingHelper) { list.bySku("monthly_sub") }
        subMonth.apply {
            if (monthlyInfo != null) {
                // Only the monthly card sets isHit to true; the yearly card explicitly sets it to
                // false.
                isHit = true
                isError = false
                // Passes the raw Play Billing micro amount with its currency code, so 4990000
                // paired with "USD" means 4.99 USD; the card formats it.
                price = monthlyInfo.details.priceAmountMicros to monthlyInfo.details.priceCurrencyCode
                // A card counts as owned if the product was really bought or if isMockActivated is
                // set.
                isPurchased = monthlyInfo.isPurchased || monthlyInfo.isMockActivated
                setOnClickListener {
                    BillingHelper.launchPurchaseFlow(requireActivity(), monthlyInfo)
                }
            } else {
                // In this branch only isError changes, so values from an earlier successful bind
                // stay on the card.
                isError = true
            }
        }

        val yearlyInfo = with(BillingHelper) { list.bySku("yearly_sub") }
        subYear.apply {
            if (yearlyInfo != null) {
                isHit = false
                isError = false
                price = yearlyInfo.details.priceAmountMicros to yearlyInfo.details.priceCurrencyCode
                isPurchased = yearlyInfo.isPurchased || yearlyInfo.isMockActivated
                setOnClickListener {
                    BillingHelper.launchPurchaseFlow(requireActivity(), yearlyInfo)
                }
            } else {
                isError = true
            }
        }

        // Runs after both cards are bound, even when both SKUs are missing and both cards are in
        // the error state.
        scenePremium.transitionToEnd()
    }

    private fun setupToolbar() = with(viewBinding) {
        toolbar.apply {
            // With no back allowed, the icon is null and no click listener is attached, so the
            // toolbar has no back action.
            navigationIcon =
                    if (isCanGoBack) ContextCompat.getDrawable(requireContext(), DrawableResources.ic_baseline_arrow_back_white_24) else null
            if (isCanGoBack) {
                setNavigationOnClickListener {
                    RouterResolver.getSelfRouter(this@PremiumFragment).exit()
                }
            }
        }
    }

    /**
     * Parcelable by name: writeToParcel writes the constant's name and CREATOR rebuilds it with
     * valueOf.
     */
    enum class CallFrom : Parcelable {

        PROMPT, ALERT;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        companion object CREATOR : Parcelable.Creator<CallFrom> {
            override fun createFromParcel(parcel: Parcel): CallFrom {
                // A null string fails on !!, and a name that matches no constant makes valueOf
                // throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CallFrom?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch a dead binding.
        viewModel.skuList.observe(viewLifecycleOwner, Observer {
            bindSubscriptions(it)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { if (it) onLoadingShown() else onLoadingHidden() })
        viewModel.congratulation.observe(viewLifecycleOwner, Observer {
            // newRootScreen clears the primary router's back stack, so back cannot return to this
            // screen after the purchase.
            mainRouter.newRootScreen(ScreenFactory.createCongratulationScreen())
        })
    }

    private fun onLoadingHidden() {
        viewBinding.animLoading.let { animLoading ->
            animLoading.isVisible = false
            // Pausing as well as hiding stops the animation from running while it cannot be seen;
            // onLoadingShown resumes it from the same point.
            animLoading.pauseAnimation()
        }
    }

    private fun onLoadingShown() {
        viewBinding.animLoading.let { animLoading ->
            animLoading.isVisible = true
            animLoading.resumeAnimation()
        }
    }
}
