/*
 * Checks app start and the Top button. The launcher activity is expected to start nothing at
 * first, then, after the main looper moves on one second, to start Top with the fade_in enter
 * animation and finish. A splash rotated while showing starts Top only once, and one left with
 * Back starts none. Top's content view opens Main.
 */
package co.jp.zentetec.rady.rady_catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowActivity;

/**
 * アプリの起動（README の start）と Top ボタン。
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	// ランチャーと同じく、パッケージのlaunch intentからアプリを起動する
	@Test
	public void launch() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(pkg);
		// The class comes from the resolved launch intent, so the test follows whatever activity
		// the manifest marks as launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("started " + launcher.getSimpleName() + " from the launch intent of " + pkg);

		// peek leaves the queue untouched, so the later get still sees the first start.
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		ShadowActivity shadow = shadowOf(splash);
		Intent next = shadow.getNextStartedActivity();
		assertEquals(Top.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertTrue(splash.isFinishing());
		System.out.println("after 1 s SplashExitTask started " + next.getComponent().getShortClassName()
				+ " and finished " + launcher.getSimpleName());
	}

	// 表示中の回転では Top は一度だけ、戻るキーで離れたら起動しない
	@Test
	public void splashLeftOrRotatedStartsTopOnce() {
		ActivityController<Splash> rotated = Robolectric.buildActivity(Splash.class).setup();
		// A copy of the current configuration is enough to make the controller recreate the
		// activity.
		rotated.configurationChange(new Configuration(RuntimeEnvironment.getApplication()
				.getResources().getConfiguration()));
		ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		// One idle covers the timers of both splash instances.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The application queue collects starts from every activity, so exactly one Top followed
		// by null proves that only one start happened.
		assertEquals(Top.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertEquals(null, app.getNextStartedActivity());
	}

	@Test
	public void topButtonOpensMain() {
		Top top = Robolectric.buildActivity(Top.class).setup().get();
		((ViewGroup) top.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(Main.class.getName(),
				shadowOf(top).getNextStartedActivity().getComponent().getClassName());
		assertTrue(top.isFinishing());
	}
}
