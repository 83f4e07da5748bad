/*
 * Runs the splash flow. onCreate logs the visit, stores the join time and fades the layout in.
 * When the fade ends, the view model's ad check may emit an ad event, which opens the agreement
 * dialog. Accepting it records AppLovin consent and notifies the view model; its greeting event
 * then initializes the SDKs and starts the view model. Status updates refresh the loading text.
 * Either the main event or STATUS_5 opens MainActivity and finishes the splash. The stored join
 * time also lets restartIfStale send other activities back through this flow.
 */
package com.melnovio.booster.ui.features.splash.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.applovin.sdk.AppLovinPrivacySettings
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.SdkInitializer
import com.melnovio.booster.ui.binding.SplashBinding
import com.melnovio.booster.ui.features.main.view.MainActivity
import com.melnovio.booster.ui.agreement.AgreementDialogFragment
import com.melnovio.booster.ui.splash.viewmodel.SplashStatus
import com.melnovio.booster.ui.splash.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity(), AgreementDialogFragment.Listener {

    companion object {
        private const val KEY_LAST_JOIN = "KEY_LAST_JOIN"

        private fun getStorage(context: Context) =
                context.getSharedPreferences("SplashStorage", Context.MODE_PRIVATE)

        private fun saveJoinTime(context: Context) =
                getStorage(context).edit().apply {
                    // The outer apply is the Kotlin scope function returning the editor; the final
                    // apply() writes asynchronously.
                    putLong(KEY_LAST_JOIN, System.currentTimeMillis())
                }.apply()

        private fun minutesSinceJoin(context: Context) =
                with(getStorage(context)) {
                    // With no saved value join is 0, so pass equals the whole epoch time and the
                    // result is far above 60, which forces a restart.
                    val join = getLong(KEY_LAST_JOIN, 0)
                    val pass = System.currentTimeMillis() - join
                    TimeUnit.MILLISECONDS.toMinutes(pass)
                }

        fun restartIfStale(activity: AppCompatActivity) {
            // For example, a join saved 90 minutes ago gives 90, so the activity is replaced by a
            // fresh splash; at 59 minutes nothing happens.
            if (minutesSinceJoin(activity) >= 60) {
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent("SHOW_SPLASH")

        setContentView(viewBinding.root)

        // Saved on every splash start, so the 60-minute window in restartIfStale is counted from
        // the latest splash.
        saveJoinTime(this)

        animateIn()

        viewModel.getStatus().observe(this, Observer {
            applyStatus(it)
        })
        viewModel.getAdEvent().observe(this, Observer {
            showConsentDialog()
        })
        viewModel.getGreetingEvent().observe(this, Observer {
            // viewModel.start is passed as the completion callback, so it runs only after
            // SdkInitializer reports it has finished.
            SdkInitializer.initialize(this@SplashActivity) { viewModel.start() }
        })
        viewModel.getMainEvent().observe(this, Observer {
            openMain()
        })
    }

    override fun onApply() {
        // Consent is recorded before the view model is notified.
        AppLovinPrivacySettings.setHasUserConsent(true, applicationContext)
        viewModel.onGreetingAccepted()
    }

    private val viewModel: SplashViewModel by viewModel()
    /**
     * Lazy, so using it in onCreate above its declaration still inflates the layout once, on first
     * access.
     */
    private val viewBinding by lazy { SplashBinding.inflate(LayoutInflater.from(this)) }

    private fun applyStatus(status: SplashStatus) {
        viewBinding.loadingText.text = getString(status.value)
        // Reaching STATUS_5 opens main, as the main event does; both paths call finish.
        if (status == SplashStatus.STATUS_5) {
            openMain()
        }
    }

    private fun showConsentDialog() {
        AgreementDialogFragment.newInstance().show(supportFragmentManager, null)
    }

    private fun openMain() {
        startActivity(MainActivity.newIntent(applicationContext))
        finish()
    }

    private fun animateIn() = with(viewBinding.layout) {
        // Alpha is zeroed before the layout becomes visible, so it never flashes at full opacity
        // before the 1500 ms fade.
        alpha = 0f
        isVisible = true
        ViewCompat.animate(this)
                .alpha(1f)
                .setDuration(1500L)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View?) {

                    }

                    override fun onAnimationEnd(view: View?) {
                        clearAnimation()
                        // The ad check starts only after the fade fully ends, and the whole
                        // consent and main flow waits on it.
                        viewModel.checkAdsAllowed()
                    }

                    // A cancelled fade does nothing here, so checkAdsAllowed is not called on that
                    // path.
                    override fun onAnimationCancel(view: View?) {

                    }
                })
    }

}
