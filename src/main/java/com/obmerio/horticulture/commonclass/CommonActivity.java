package com.obmerio.horticulture.commonclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.obmerio.horticulture.R;

/**
 * Base of the app's activities: a FragmentActivity that can ask before it closes.
 */
public class CommonActivity extends FragmentActivity
{
	/**
	 * Asks whether to exit. Yes finishes the activity; No only closes the question.
	 */
	public void exitAlert()
	{
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}
}
