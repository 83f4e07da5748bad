/*
 * Lists the stages an operation's UI can show; OperationUi entries start at HOME.
 */
package com.melnovio.booster.ui.features.operation.model

enum class OperationScreen {
    HOME,
    PROMPT,
    GREETING,
    TOOLKIT
}
