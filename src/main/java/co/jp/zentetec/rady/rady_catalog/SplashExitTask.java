/*
 * Runs on the Splash handler: opens Top with a fade transition and finishes the splash, so it is
 * gone from the back stack.
 */
package co.jp.zentetec.rady.rady_catalog;

import android.content.Intent;

//Splash表示後、呼び出され、Activityを切り替えする
final class SplashExitTask implements Runnable {
	
	final Splash splash;
	
	SplashExitTask(Splash splash) {
		this.splash = splash;
	}
	
	@Override
	public final void run() {
		//トップ画面へのintentのオブジェクト作成
		Intent startTopActivityIntent = new Intent(splash.getApplication(), Top.class);
		
		//トップ画面へ遷移
		splash.startActivity(startTopActivityIntent);
		splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		splash.finish();
	}
}
