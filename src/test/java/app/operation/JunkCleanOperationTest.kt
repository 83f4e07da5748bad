/*
 * Tests an operation below the UI. The repository finds junk and applies fixes. The progress
 * interactor steps an operation through its phases. Each run calls setMode, then completeStep with
 * the analysis, then, for modes that have a prepare phase, completeStep with the user's selection.
 * After each step, getOutData returns the data of the following phase. Real files are written to
 * Robolectric's external storage, so the scan and the deletion are checked on disk.
 */
package app.operation

import android.os.Environment
import app.core.KoinGraph
import app.operation.progress.contract.OperationProgressInteractor
import app.operation.progress.contract.OperationRepository
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.junk.JunkItem
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.optimization.Phase
import com.melnovio.booster.domain.models.optimization.ProgressState
import com.melnovio.booster.domain.models.optimization.Stage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkCleanOperationTest {
    private val koin = KoinGraph.start()
    private val operations: OperationRepository = koin.get()
    private val progress: OperationProgressInteractor = koin.get()

    @After
    fun tearDown() = KoinGraph.stop()

    /**
     * The parent folders are created first because writeText fails when they are missing. The text
     * only makes the file non-empty.
     */
    private fun junk(name: String) = File(Environment.getExternalStorageDirectory(), name).apply {
        parentFile!!.mkdirs()
        writeText("junk $name")
    }

    @Test
    fun cleanFindsApkAndLogFilesAndDeletesOnlyTheSelectedOnes() = runBlocking {
        val apk = junk("Download/old.apk")
        val log = junk("logs/crash.log")
        // keep.apk is found like any other apk but is left out of the selection. notes.txt must
        // never be found.
        val kept = junk("keep.apk")
        val other = junk("notes.txt")

        progress.setMode(OptimizationType.CLEAN)
        // The cast expects the first summary to be the Elements case. Any other state fails the
        // test here.
        val found = operations.observeSummary(OptimizationType.CLEAN).first() as ElementsState.Elements
        val paths = found.elements.filterIsInstance<JunkItem.ApkItem>().map { it.path } +
            found.elements.filterIsInstance<JunkItem.LogItem>().map { it.path }
        // Apks are found at the storage root and in subfolders alike, and a .txt file is not
        // reported.
        assertEquals(setOf(apk.path, log.path, kept.path), paths.toSet())

        progress.completeStep(Stage.Analyse(found.elements, 0))
        // For CLEAN, finishing the analysis leads to PREPARE, whereas BATTERY below goes straight
        // to FIX.
        assertEquals(Phase.PREPARE, progress.stepStateFlow.value)
        val prepare: ProgressState.Prepare = progress.getOutData(Phase.PREPARE)
        // The selection drops keep.apk and every AdsItem and keeps all the other found items.
        val selected = prepare.elements.filter { (it as? JunkItem.ApkItem)?.path != kept.path && it !is JunkItem.AdsItem }
        progress.completeStep(Stage.Prepare(selected))
        val fix: ProgressState.Fix = progress.getOutData(Phase.FIX)

        // The files are checked only after observeResults has emitted Reset.
        assertEquals(ResetState.Reset, operations.observeResults(OptimizationType.CLEAN, fix.elements).first())
        assertFalse(apk.exists())
        assertFalse(log.exists())
        assertTrue(kept.exists())
        assertTrue(other.exists())
    }

    @Test
    fun batterySkipsPrepareAndNothingFoundIsSafe() = runBlocking {
        progress.setMode(OptimizationType.BATTERY)
        progress.completeStep(Stage.Analyse(listOf(JunkItem.AdsItem(10)), 10))
        // BATTERY skips PREPARE, and its FIX data carries the analysed elements unchanged.
        assertEquals(Phase.FIX, progress.stepStateFlow.value)
        val fix: ProgressState.Fix = progress.getOutData(Phase.FIX)
        assertEquals(listOf(JunkItem.AdsItem(10)), fix.elements)

        // A new operation starts without the last one's steps.
        progress.setMode(OptimizationType.CLEAN)
        progress.completeStep(Stage.Analyse(listOf(JunkItem.AdsItem(20)), 20))
        val prepare: ProgressState.Prepare = progress.getOutData(Phase.PREPARE)
        // AdsItem(20) rather than AdsItem(10) shows that the earlier BATTERY elements did not
        // carry over.
        assertEquals(listOf(JunkItem.AdsItem(20)), prepare.elements)

        // An analysis that finds nothing ends the operation as safe.
        progress.setMode(OptimizationType.BOOST)
        progress.completeStep(Stage.Analyse(emptyList(), 0))
        assertEquals(Phase.SAFE, progress.stepStateFlow.value)
    }

    @Test
    fun fixingAnEmptySelectionFinishes() = runBlocking {
        // For every OptimizationType, fixing an empty list ends with Reset as the first emission.
        for (type in OptimizationType.values()) {
            assertEquals(ResetState.Reset, operations.observeResults(type, emptyList()).first())
        }
    }
}
