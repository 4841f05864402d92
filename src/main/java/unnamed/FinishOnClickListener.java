/*
 * Click listener that closes the Main activity it was built with.
 */
package unnamed;

import android.view.View;

import de.calrator.realreboot.Main;

public final class FinishOnClickListener implements View.OnClickListener {
	final Main main;

	public FinishOnClickListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View view) {
		main.finish();
	}
}
