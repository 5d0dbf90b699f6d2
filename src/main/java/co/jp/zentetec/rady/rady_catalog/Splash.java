/*
 * Shows the splash layout without a title bar, then after 1000 ms a Handler runs SplashExitTask,
 * which moves on to Top.
 */
package co.jp.zentetec.rady.rady_catalog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class Splash extends Activity {
	
	/**
	 * Kept so onDestroy can cancel the pending task.
	 */
	private Handler hdl;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		
		//Activityを切り替えるためHandleを使う
		hdl = new Handler();
		
		//Splash画面表示後にSplashExitTaskを呼び出す
		hdl.postDelayed(new SplashExitTask(this), 1000);
	}
	
    @Override
    public void onDestroy() {
		// 回転や戻るで破棄されたSplashからはTopを起動しない
		hdl.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
