/*
 * Covers the app's resources in three ways. The first reads every static int field of the listed
 * id holder classes by reflection, checking each against the resource table's entry name, type and
 * value. The second inflates each binding class against the layout mapped to it, under AppTheme.
 * The third binds one list row twice to check that it loads its size again.
 */
package com.melnovio.booster.ui

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.resources.DrawableRes
import app.resources.LayoutRes
import app.resources.StringRes
import com.melnovio.booster.ui.binding.*
import app.core.KoinGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.ui.appitems.ApplicationInfoItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * Taken from Robolectric's environment, not AppDriver.app, since these checks need only
     * resources and inflation.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = KoinGraph.stop()

    /** Each id that the code holds names the resource of its own name and type, and that has a value. */
    @Test
    fun heldIdsResolveToTheirResources() {
        // Each holder class is mapped to the resource type that its ids must have.
        val holders = mapOf(
            StringResourceIds::class.java to "string", StringRes::class.java to "string",
            DrawableResources::class.java to "drawable", DrawableRes::class.java to "drawable",
            RawResources::class.java to "raw", LayoutRes::class.java to "layout", LayoutIds::class.java to "layout",
            ViewIds::class.java to "id", StyleIds::class.java to "style"
        )
        for ((holder, type) in holders) for (field in holder.declaredFields) {
            // Only static int fields are ids; any other field is skipped, such as one holding an
            // instance.
            if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
            // getInt(null) reads a static field without an instance.
            val id = field.getInt(null)
            // For example, a field named btnBoost must hold the id whose entry name is btnBoost.
            // An id unknown to the table makes getResourceEntryName throw.
            assertEquals(field.name, app.resources.getResourceEntryName(id))
            // The field name is the failure message, so a wrong type names the field.
            assertEquals(field.name, type, app.resources.getResourceTypeName(id))
            // getValue with resolveRefs true follows references and throws if nothing resolves.
            // Ids and styles are checked by name and type only.
            if (type != "id" && type != "style") app.resources.getValue(id, TypedValue(), true)
        }
    }

    /** Each hand-written binding inflates its layout on the app theme and finds its views. */
    @Test
    fun bindingsInflateTheirLayouts() {
        // Themed attributes in the layouts resolve only under the app theme.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Gives the inflated roots their layout params; false keeps them unattached, so one parent
        // serves every binding.
        val parent = FrameLayout(context)
        for ((binding, layout) in bindings) {
            // A binding is looked for with a static inflate taking three arguments, matched by
            // name and count alone.
            val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
            val result = inflate?.invoke(null, inflater, parent, false)
                ?: binding.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, parent, false))
            // The cast fails if the result isn't a ViewBinding, and the message names the binding.
            assertNotNull(binding.simpleName, (result as ViewBinding).root)
        }
    }

    /** A list row that scrolls away and back loads its size again. */
    @Test
    fun aRowBoundAgainLoadsAgain() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val item = ApplicationInfoItem(ApplicationInfoModel(1, "Notes", "com.example.notes", 0, 2048, 0))
        val first = AppOperationItemBinding.inflate(inflater, null, false)
        // Bound with an empty payload list, as a full bind.
        item.bindView(first, emptyList())
        // Unbinding plays the row scrolling away.
        item.unbindView(first)
        val again = AppOperationItemBinding.inflate(inflater, null, false)
        // A new binding for the same item plays the row coming back.
        item.bindView(again, emptyList())
        // Passes only if this second bind fills the size itself, instead of relying on work begun
        // for the first binding.
        assertTrue(AppDriver.idleUntil(5) { again.tvSize.text.isNotEmpty() })
    }

    /** Each binding and the layout that its screen inflates. */
    private val bindings = mapOf(
        AboutBinding::class.java to R.layout.fragment_about,
        AdmobNativeBinding::class.java to R.layout.view_admob_native,
        AdvantageItemBinding::class.java to R.layout.item_advantage,
        AnimationCardBinding::class.java to R.layout.fragment_analyse,
        AnimationDoneBinding::class.java to R.layout.fragment_notification_task_done,
        AnimationFixBinding::class.java to R.layout.fragment_fix,
        AnimationPromptBinding::class.java to R.layout.fragment_operation_done,
        AnimationPromptDialogBinding::class.java to R.layout.fragment_not_need,
        AppDeleteItemBinding::class.java to R.layout.item_app_delete,
        AppInfoActionBinding::class.java to R.layout.fragment_prepare,
        AppInfoBinding::class.java to R.layout.fragment_prepare_applications,
        AppNotificationItemBinding::class.java to R.layout.item_app_notification,
        AppOperationItemBinding::class.java to R.layout.item_app_operation,
        ApplyDialogBinding::class.java to R.layout.dialog_spam_blocker,
        ApplyPromptBinding::class.java to R.layout.fragment_permission,
        AppsListBinding::class.java to R.layout.fragment_prepare_game,
        BatterySettingsBinding::class.java to R.layout.fragment_settings_notification,
        BoostPanelBinding::class.java to R.layout.fragment_home_master,
        CongratulationDialogBinding::class.java to R.layout.fragment_congratulation,
        ConsentBinding::class.java to R.layout.dialog_agreement,
        FixBinding::class.java to R.layout.fragment_notification_fix,
        FixItemBinding::class.java to R.layout.fragment_notification_task_about,
        FragmentHostBinding::class.java to R.layout.fragment_operation_master,
        FragmentHostDialogBinding::class.java to R.layout.fragment_notification_task_master,
        GameItemBinding::class.java to R.layout.item_app_game,
        GarbageItemBinding::class.java to R.layout.item_garbage,
        HeaderSizeItemBinding::class.java to R.layout.item_header_size,
        ItemPromptBinding::class.java to R.layout.item_prompt,
        MainBinding::class.java to R.layout.activity_main,
        MainContainerBinding::class.java to R.layout.fragment_task_holder,
        MainNavigationBinding::class.java to R.layout.fragment_main_navigation,
        NotificationManagerItemBinding::class.java to R.layout.item_app_notification_manager,
        NotificationsFragmentBinding::class.java to R.layout.fragment_application_notification_list,
        NotificationsSettingsBinding::class.java to R.layout.fragment_settings_master,
        OnboardingBinding::class.java to R.layout.dialog_premium,
        PremiumScreenBinding::class.java to R.layout.motion_fragment_premium,
        RatingDialogBinding::class.java to R.layout.dialog_rating,
        ScanProgressBinding::class.java to R.layout.fragment_greeting,
        SettingsBinding::class.java to R.layout.fragment_more_master,
        SpamBlockerBinding::class.java to R.layout.fragment_notification_manager_settings,
        SplashBinding::class.java to R.layout.activity_splash,
        SubBinding::class.java to R.layout.view_sub
    )
}
