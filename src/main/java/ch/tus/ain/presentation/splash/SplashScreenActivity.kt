/*
 * Shows a launch screen that fades in the icon, waits one second, then opens MainActivity and
 * closes itself. The system splash is installed before super.onCreate runs. On Android 12 and
 * later, the splash view is removed at once on exit instead of being animated.
 */
package ch.tus.ain.presentation.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.animation.AnimationUtils

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.databinding.ActivitySplashScreenBinding
import ch.tus.ain.presentation.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity<ActivitySplashScreenBinding>() {

    override fun provideViewBinding(): ActivitySplashScreenBinding =
        ActivitySplashScreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {

        installSplashScreen()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashController = splashScreen

            // Removing the view at once skips the system exit animation, so only the icon fade
            // below is seen.
            splashController.setOnExitAnimationListener { splashScreenView ->
                splashScreenView.remove()
            }
        }

        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            //Icon Animation
            viewBinding.imgIcon.startAnimation(
                AnimationUtils.loadAnimation(
                    this@SplashScreenActivity,
                    R.anim.fade_in_icon_splash_screen
                )
            )
            // Gives the fade-in one second before navigating; the coroutine runs in
            // lifecycleScope, so it is cancelled if the activity is destroyed first.
            delay(1000)

            // Go to main activity
            startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
            overridePendingTransition(R.anim.nothing, R.anim.nothing)

            // Finishing takes the splash off the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }
    }
}
