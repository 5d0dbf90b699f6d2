/*
 * Start screen whose toMain click handler opens the Main catalog viewer and finishes this screen;
 * Main's back key returns here.
 */
package co.jp.zentetec.rady.rady_catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Top extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top);
	}
	
	public void toMain(View view) {
		startActivity(new Intent(this, Main.class));
		finish();
	}
	
}
