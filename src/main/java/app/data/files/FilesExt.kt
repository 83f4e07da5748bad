/*
 * Two helpers over java.io.File. One deletes a tree while swallowing any exception. The other
 * walks a directory tree depth-first and collects files whose extension is in a given list. For
 * every entry it visits, it sends a progress notification to
 * ProgressNotifications.progressChannel.
 */
package app.data.files

import app.usecase.action.ProgressNotifications
import app.usecase.action.toNotification
import com.melnovio.booster.domain.models.toElement
import java.io.File
import kotlinx.coroutines.CancellationException

/**
 * Any exception from deleteRecursively is swallowed, so callers get no signal that the delete
 * failed.
 */
fun File.deleteRecursivelySafe() = try {
    deleteRecursively()
} catch (e: Exception) {
    Unit
}

suspend fun File.findByExt(extensions: List<String>): List<File> {
    val result = mutableListOf<File>()
    try {
        // listFiles returns null when this is not a directory or cannot be read, and the walk then
        // yields an empty list.
        val files = listFiles() ?: return result
        // Each entry, directory or file, is reported on the channel before it is examined.
        files.forEach { file ->
            ProgressNotifications.progressChannel
                .send(file.toElement().toNotification())
            if (file.isDirectory) {
                // Each recursive call has its own try, so a failure deep in a subtree only ends
                // that subtree's walk.
                result.addAll(file.findByExt(extensions))
            } else {
                // The match is exact against the text after the last dot, without the dot: "a.txt"
                // matches listOf("txt") but not listOf(".txt") or listOf("TXT").
                if (extensions.contains(file.extension)) {
                    result.add(file)
                }
            }
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        //ignore
    }
    // After an exception other than cancellation, the files found before it are still returned.
    return result
}
