/*
 * Gives a progress event a display name taken from its item.
 */
package app.usecase.action

import com.melnovio.booster.domain.models.FileElement
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.junk.JunkItem

data class ProgressNotification(val element: FileSystemItem) {
    val displayName: String
        get() = when (element) {
            is ApplicationInfoModel -> element.packageApp
            is JunkItem.LogItem -> element.name
            is JunkItem.ApkItem -> element.fileName
            is FileElement -> element.path
            else -> ""
        }
}
