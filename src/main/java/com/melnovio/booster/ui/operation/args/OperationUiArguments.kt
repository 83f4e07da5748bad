package com.melnovio.booster.ui.operation.args

import androidx.fragment.app.Fragment
import com.melnovio.booster.ui.features.operation.model.OperationUi

/**
 * Ключ для хранения операции в аргументах фрагмента
 */
private const val ARG_OPERATION_UI = "ARG_OPERATION_UI"

/**
 * Shared key, so FixFragment.create writes the operation under the same key that
 * requiredOperationUi reads.
 */
internal val argumentKey get() = ARG_OPERATION_UI

/**
 * Извлекает [OperationUi] из аргументов фрагмента.
 *
 * @throws IllegalStateException если аргумент не найден
 */
internal val Fragment.requiredOperationUi: OperationUi
    get() = requireArguments().getParcelable(argumentKey)
        ?: error("OperationUi аргумент не найден")

/**
 * LazyDelegate для [OperationUi].
 *
 * ```
 * private val operation by operationUi()
 * ```
 */
internal fun Fragment.operationUi() = lazy { requiredOperationUi }
