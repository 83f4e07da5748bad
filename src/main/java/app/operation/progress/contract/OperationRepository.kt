package app.operation.progress.contract

import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.optimization.OptimizationType
import kotlinx.coroutines.flow.Flow

/**
 * контракт на репозиторий с данными для операций
 */
interface OperationRepository {

    /**
     * возвращает общую сводку
     */
    fun observeSummary(optimizationType: OptimizationType): Flow<ElementsState>

    /**
     * возвращает результат для переданных элементов
     */
    fun observeResults(optimizationType: OptimizationType, items: List<FileSystemItem>): Flow<ResetState>
}
