/*
 * Builds prompt rows from operation states and binds each one as an icon, a title and a
 * description from resource ids fixed at construction. Factory.createList turns each
 * OperationState into one PromptItem, keeping input order. An idle state gets the premium prompt,
 * and an operation gets the resources for its optimization type through createFromOperation.
 * bindView only resolves the stored ids against the views' context, so the item holds no other
 * state.
 */
package com.melnovio.booster.ui.appitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.StringResourceIds
import com.melnovio.booster.ui.binding.ItemPromptBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class PromptItem(val prompt: OperationState, @DrawableRes private val iconRes: Int, @StringRes private val titleRes: Int, @StringRes private val descRes: Int) : AbstractBindingItem<ItemPromptBinding>() {
    override val type = LayoutIds.item_prompt

    private fun bindDescription(binding: ItemPromptBinding) {
        // Each string is read from the view's own context at bind time, so the text follows that
        // context's resources.
        binding.tvDesc.text = binding.tvDesc.context.getString(descRes)
    }

    private fun bindIcon(binding: ItemPromptBinding) {
        binding.imgIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.imgIcon.context, iconRes)
        )
    }

    private fun bindTitle(binding: ItemPromptBinding) {
        binding.tvTitle.text = binding.tvTitle.context.getString(titleRes)
    }

    override fun bindView(binding: ItemPromptBinding, payloads: List<Any>) {
        bindIcon(binding)
        bindTitle(binding)
        bindDescription(binding)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemPromptBinding {
        return ItemPromptBinding.inflate(inflater, parent, false)
    }

    companion object Factory {
        /**
         * An empty input gives an empty list. A single battery operation anywhere in the input
         * makes the whole call throw from createFromOperation.
         */
        fun createList(models: List<OperationState>): List<PromptItem> = models.map { operation ->
            when (operation) {
                is OperationState.Operation -> createFromOperation(operation)
                is OperationState.Idle -> PromptItem(
                        operation,
                        DrawableResources.ic_prompt_premium,
                        StringResourceIds.prompt_premium_title,
                        StringResourceIds.prompt_premium_desc
                )
            }
        }

        private fun createFromOperation(operation: OperationState.Operation): PromptItem {
            // The Triple is destructured in icon, title, description order, which must match the
            // constructor's argument order below. For example, CLEAN gives ic_prompt_clean, then
            // the clean title, then the clean description.
            val (iconRes, titleRes, descRes) = when (operation.model) {
                OptimizationType.CLEAN -> Triple(
                        DrawableResources.ic_prompt_clean,
                        StringResourceIds.prompt_operation_clean_title,
                        StringResourceIds.prompt_operation_clean_desc
                )

                OptimizationType.BOOST -> Triple(
                        DrawableResources.ic_prompt_boost,
                        StringResourceIds.prompt_operation_boost_title,
                        StringResourceIds.prompt_operation_boost_desc
                )

                OptimizationType.COOLER -> Triple(
                        DrawableResources.ic_prompt_cpu,
                        StringResourceIds.prompt_operation_cpu_title,
                        StringResourceIds.prompt_operation_cpu_desc
                )

                OptimizationType.OPTIMIZATION -> Triple(
                        DrawableResources.ic_prompt_optimize,
                        StringResourceIds.prompt_operation_optimize_title,
                        StringResourceIds.prompt_operation_optimize_desc
                )

                // Battery operations have no prompt resources, so error() throws an
                // IllegalStateException here instead of returning a Triple.
                OptimizationType.BATTERY -> error("OperationModel.Battery can't be prompt")
            }

            return PromptItem(operation, iconRes, titleRes, descRes)
        }
    }
}
