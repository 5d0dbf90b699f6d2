/*
 * A ViewFlipper subclass that adds only the two-argument constructor needed to inflate it from
 * layout XML.
 */
package co.jp.zentetec.rady.rady_catalog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

// main.xmlのflipper。webview1〜webview3を切り替える
public class CustomeViewFlipper extends ViewFlipper {

	public CustomeViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
