/*
 * Task contract: a runnability check, an analysis that returns items, and a fix over supplied
 * items.
 */
package app.domain.tasks.base

import com.melnovio.booster.domain.models.FileSystemItem

interface TaskUseCase {
    suspend fun fix(list: List<FileSystemItem>)
    suspend fun analyse() : List<FileSystemItem>
    suspend fun canRun(): Boolean
}
