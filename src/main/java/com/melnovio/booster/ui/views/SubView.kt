/*
 * Renders a subscription offer card from the inflated SubBinding layout, styled once from XML
 * attributes and then driven by observable properties. Setting price fills the buy button and a
 * struck-through sale price from a micro-unit amount. isPurchased and isError replace those with a
 * status label and disable the view, while isHit toggles the highlight container. Disabling also
 * greys the background tint, and clicks reach only the buy button.
 */
package com.melnovio.booster.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.melnovio.booster.ui.ResStyleable
import com.melnovio.booster.ui.binding.SubBinding
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.properties.Delegates

class SubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes private val defStyleAttr: Int = 0,
    @StyleRes private val defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * This is inflated and attached before any other initializer runs, so every property observer
     * and setValuesFromAttrs can reach the child views.
     */
    val viewBinding = SubBinding.inflate(LayoutInflater.from(context), this, true)

    private fun formatCurrency(amount: String, currency: String): String {
        // Dots in the amount become commas. The symbol swaps apply only to the currency code, and
        // unknown codes pass through unchanged.
        return amount.replace(".", ",") + " " + currency
            .replace("EUR", "€")
            .replace("USD", "$")
            .replace("RUB", "₽")
    }

    // Converts a micro-unit amount to a decimal string, scaled by 100 / precision.
    private fun formatAmount(amountMicros: Long, scale: Int = 1, precision: Int = 2): String {
        // For 4_990_000 micros the amount is 4.99. Precision 2 gives a divisor of 50, so the
        // result doubles to 9.98, while precision 1 divides by 100 and keeps 4.99.
        val amount = BigDecimal(amountMicros).divide(BigDecimal(1_000_000), 8, RoundingMode.HALF_UP)
        val price = amount.multiply(BigDecimal(100), MathContext.DECIMAL128).divide(
            BigDecimal(100 / precision),
            MathContext.DECIMAL128
        )
        return price.setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * The observer runs only on assignment, not for the initial pair. The button shows the plain
     * amount and the sale price twice it, for example "4,99 €" and "9,98 €".
     */
    var price by Delegates.observable(0L to "") { _, _, (amount, currency) ->
        viewBinding.btnBuy.text = formatCurrency(formatAmount(amount, 2, 1), currency)
        viewBinding.tvSalePrice.text = formatCurrency(formatAmount(amount, 2), currency)
    }

    var isPurchased by Delegates.observable(false) { _, _, value ->
        viewBinding.btnBuy.isInvisible = value
        viewBinding.tvSalePrice.isInvisible = value
        viewBinding.tvPurchased.isInvisible = !value
        // The hit container is hidden only when it was shown through isHit.
        if (isHit) viewBinding.containerHit.isInvisible = value
        isEnabled = !value
    }
    var isHit by Delegates.observable(false) { _, _, value ->
        viewBinding.containerHit.isVisible = value
    }
    var isError by Delegates.observable(false) { _, _, value ->
        viewBinding.btnBuy.isInvisible = value
        viewBinding.tvSalePrice.isInvisible = value
        viewBinding.tvError.isInvisible = !value
        if (isHit) viewBinding.containerHit.isInvisible = value
        isEnabled = !value
    }

    private val subscriptionTitleRes = ResStyleable.SubView_subscriptionTitle
    private val subscriptionBackgroundRes = ResStyleable.SubView_subscriptionBackground
    private val subscriptionColorsRes = ResStyleable.SubView_subscriptionColors
    private val subscriptionIsHitRes = ResStyleable.SubView_subscriptionIsHit

    /**
     * This runs after the styleable index fields above are assigned; placed earlier, it would read
     * them before they are set.
     */
    init {
        attrs?.run {
            setValuesFromAttrs(this)
        }
    }

    private fun setValuesFromAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, ResStyleable.SubView, defStyleAttr, defStyleRes)

        val colors = a.getColor(subscriptionColorsRes, Color.parseColor("#01C489"))

        viewBinding.apply {
            tvTitle.apply {
                text = if (a.hasValue(subscriptionTitleRes)) a.getString(subscriptionTitleRes) else ""
                setTextColor(colors)
            }
            btnBuy.apply {
                setBackgroundColor(colors)
            }
            rootLayout.backgroundTintList = ColorStateList.valueOf(
                a.getColor(subscriptionBackgroundRes, Color.parseColor("#CCF6EB"))
            )
            tvSalePrice.paintFlags = tvSalePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            containerHit.isVisible = a.getBoolean(subscriptionIsHitRes, false)
        }

        a.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        if (!enabled)
            viewBinding.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#20AFAFAF"))

        super.setEnabled(enabled)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Only the buy button gets the listener, so taps elsewhere on the card do nothing.
        viewBinding.btnBuy.setOnClickListener(listener)
    }
}
