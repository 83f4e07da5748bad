/*
 * Wraps any file-system item in a ProgressNotification.
 */
package app.usecase.action

import com.melnovio.booster.domain.models.FileSystemItem

fun FileSystemItem.toNotification(): ProgressNotification = ProgressNotification(this)
