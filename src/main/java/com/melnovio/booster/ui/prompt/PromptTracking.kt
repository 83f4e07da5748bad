/*
 * Builds analytics event names as strings from UI enums and domain values, so every call site
 * tracking the same thing gets the same key. Each key is a lambda joining a fixed prefix with an
 * enum's numeric code or its name, separated by underscores. Keys built from code stay stable if a
 * constant is renamed, while keys built from name change with it. No state is held.
 */
package com.melnovio.booster.ui.prompt

import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.ui.features.permission.model.PermissionUi

object PromptTracking {
    enum class AdType {
        INTER, NATIVE, BANNER
    }

    enum class Completion {
        COMPLETE
    }

    /**
     * Example: NotifAction.FIX gives SHOW_NOTIF_2.
     */
    val notifShowKey: (NotifAction) -> String = { "SHOW_NOTIF_${it.code}" }

    /**
     * The operation name comes before the stage code regardless of argument order, so
     * CleanupStage.DONE with an operation named X gives SHOW_X_4.
     */
    val showOperationKey: (CleanupStage, OptimizationType) -> String =
        { action, operation -> "SHOW_${operation.name}_${action.code}" }

    val permissionShowKey: (PermissionUi) -> String = { "SHOW_PERMISSION_${it.name}" }

    val gameBoosterShowKey: (GameBoosterAction) -> String = { "SHOW_GAME_BOOSTER_${it.code}" }

    val appsShowKey: (AppsAction) -> String = { "SHOW_APPLICATIONS_${it.code}" }

    val greetingClickKey: (PromptAction) -> String = { "CLICK_GREETING_${it.name}" }

    val homeClickKey: (OptimizationType) -> String = { "CLICK_HOME_${it.name}" }

    val notifListClickKey: (PromptAction) -> String = { "CLICK_NOTIF_LIST_${it.name}" }

    /**
     * NotifAction.ABOUT with PromptAction.CLOSE gives CLICK_NOTIF_1_CLOSE.
     */
    val notifClickKey: (NotifAction, PromptAction) -> String =
        { action, click -> "CLICK_NOTIF_${action.code}_${click.name}" }

    /**
     * Uses the name of the operation's model, not of the operation itself.
     */
    val promptClickKey: (OperationState.Operation) -> String = { "CLICK_PROMPT_${it.model.name}" }

    val clickKey: (CleanupStage, OptimizationType, PromptAction) -> String =
        { action, operation, click -> "CLICK_${operation.name}_${action.code}_${click.name}" }

    val permissionClickKey: (PermissionUi, PromptAction) -> String =
        { ui, click -> "CLICK_PERMISSION_${ui.name}_${click.name}" }

    val gameBoosterClickKey: (GameBoosterAction, PromptAction) -> String =
        { action, click -> "CLICK_GAME_BOOSTER_${action.code}_${click.name}" }

    val appsClickKey: (AppsAction, PromptAction) -> String =
        { action, click -> "CLICK_APPLICATIONS_${action.code}_${click.name}" }

    val gdprClickKey: (PromptAction) -> String = { "CLICK_GDRP_${it.name}" }

    /**
     * Ad keys use the AdType name, e.g. BANNER gives SHOW_AD_BANNER.
     */
    val showAdKey: (AdType) -> String = { "SHOW_AD_${it.name}" }

    val clickAdKey: (AdType) -> String = { "CLICK_AD_${it.name}" }

    val tryLoadAdKey: (AdType) -> String = { "TRY_LOAD_AD_${it.name}" }
    val loadAdKey: (AdType) -> String = { "LOAD_AD_${it.name}" }
    val loadedAdKey: (AdType) -> String = { "LOADED_AD_${it.name}" }
    val openedAdKey: (AdType) -> String = { "OPENED_AD_${it.name}" }
    val closeAdKey: (AdType) -> String = { "CLOSE_AD_${it.name}" }
    val errorAdKey: (AdType) -> String = { "ERROR_AD_${it.name}" }
    val errorShowAdKey: (AdType) -> String = { "ERROR_SHOW_AD_${it.name}" }

    /**
     * Here the operation is the first argument, unlike clickKey, but the string order matches:
     * stage FIX yields EVENT_X_3_COMPLETE.
     */
    val eventKey: (OptimizationType, CleanupStage, Completion) -> String =
        { operation, action, event -> "EVENT_${operation.name}_${action.code}_${event.name}" }
}
