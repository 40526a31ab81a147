// Stand-in for the Baidu mobile-ads SDK's AdView (not the vendor's code): a plain, empty banner view.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
